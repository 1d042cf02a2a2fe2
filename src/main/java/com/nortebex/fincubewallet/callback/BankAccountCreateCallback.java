/*
 * Receiver called with BankAccountCreateOutputParams when a bank account creation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.BankAccountCreateOutputParams;

public interface BankAccountCreateCallback {
    void onBankAccountCreateFinished(BankAccountCreateOutputParams response);
}
