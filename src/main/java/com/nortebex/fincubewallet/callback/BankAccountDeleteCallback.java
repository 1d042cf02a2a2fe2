/*
 * Receiver called with BankAccountDeleteOutputParams when a bank account deletion finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.BankAccountDeleteOutputParams;

public interface BankAccountDeleteCallback {
    void onBankAccountDeleteFinished(BankAccountDeleteOutputParams response);
}
