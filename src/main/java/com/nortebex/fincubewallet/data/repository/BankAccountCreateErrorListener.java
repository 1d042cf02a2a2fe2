/*
 * Handles the error side of a bank account create request. When the request layer reports a
 * failure, it writes a network-error meta into the repository's shared create result and hands
 * that same result object to the caller's callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.NETWORK_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.MetaBuilder.buildMeta;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ServiceType.BANK_ACCOUNT_CREATE;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountCreateCallback;
import com.nortebex.fincubewallet.data.entity.EntityStrings;
import com.nortebex.fincubewallet.data.entity.request.BankAccountCreateInputParams;

/**
 * Reports a failed bank account create request as a network error.
 */

class BankAccountCreateErrorListener implements Response.ErrorListener {
    /**
     * Owns createResult, the object this listener writes into; the callback receives that same
     * instance.
     */
    final BankAccountRepository bankAccountRepository;
    /**
     * Only procesRef is read from it, so the failure meta can be matched to the request that
     * caused it.
     */
    final BankAccountCreateInputParams params;
    final BankAccountCreateCallback callback;

    BankAccountCreateErrorListener(BankAccountRepository bankAccountRepository, BankAccountCreateInputParams params,
                                   BankAccountCreateCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error ends the method without touching the result or calling the callback.
        if (error != null) {
            Engine.logDebug(EntityStrings.decode("") + error.getMessage());
            // The meta has to be set before the callback runs, because the callback is given this
            // same result object.
            bankAccountRepository.createResult.meta
                    = buildMeta(BANK_ACCOUNT_CREATE, NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onBankAccountCreateFinished(bankAccountRepository.createResult);
        }
    }
}
