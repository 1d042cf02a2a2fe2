/*
 * Single-method receiver that is handed the AddBalanceToWalletByVposOutputParams once that
 * operation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.AddBalanceToWalletByVposOutputParams;

public interface AddBalanceToWalletByVposCallback {
    void onAddBalanceToWalletByVposFinished(AddBalanceToWalletByVposOutputParams response);
}
