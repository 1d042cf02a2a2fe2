/*
 * Turns a failed bank account delete request into a network-error result and hands it to the
 * caller's callback. The listener keeps three things: the repository whose shared deleteResult it
 * fills, the input params that supply the process reference, and the callback to notify.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountDeleteCallback;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.common.StringDecoder;
import com.nortebex.fincubewallet.data.entity.request.BankAccountDeleteInputParams;

class BankAccountDeleteErrorListener implements Response.ErrorListener {
    final BankAccountRepository bankAccountRepository;
    final BankAccountDeleteInputParams params;
    final BankAccountDeleteCallback callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a non-null error fills the meta and notifies the callback. The meta records
        // NETWORK_ERROR, the error's message and the request's process reference.
        if (error != null) {
            Engine.logDebug(StringDecoder.decode("") + error.getMessage());
            bankAccountRepository.deleteResult.meta = Constants.Meta.MetaFactory.create(
                    Constants.Meta.OperationType.BANK_ACCOUNT_DELETE, Constants.Meta.ErrorCode.NETWORK_ERROR, null,
                    error.getMessage(), params.procesRef);
            callback.onBankAccountDeleteFinished(bankAccountRepository.deleteResult);
        }
    }

    BankAccountDeleteErrorListener(BankAccountRepository bankAccountRepository,
                                   BankAccountDeleteInputParams params, BankAccountDeleteCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.params = params;
        this.callback = callback;
    }
}
