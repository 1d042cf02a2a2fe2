/*
 * Receiver called with BankAccountListOutputParams when the bank account list request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.BankAccountListOutputParams;

public interface BankAccountListCallback {
    void onBankAccountListFinished(BankAccountListOutputParams response);
}
