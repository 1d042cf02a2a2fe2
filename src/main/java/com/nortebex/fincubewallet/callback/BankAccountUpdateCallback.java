/*
 * Receiver for BankAccountUpdateOutputParams; its method is named onUpdateBankAccountFinished, not
 * onBankAccountUpdateFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.BankAccountUpdateOutputParams;

public interface BankAccountUpdateCallback {
    void onUpdateBankAccountFinished(BankAccountUpdateOutputParams response);
}
