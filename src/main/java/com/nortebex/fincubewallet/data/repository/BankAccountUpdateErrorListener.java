/*
 * Handles a failed bank-account update request. It logs the Volley error, stamps the repository's
 * shared updateResult with a VOLLEY_ERROR meta holding the error message and the request's process
 * reference, then hands updateResult to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountUpdateCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.CommonMessages;
import com.nortebex.fincubewallet.data.entity.request.BankAccountUpdateInputParams;

class BankAccountUpdateErrorListener implements Response.ErrorListener {

    final BankAccountRepository bankAccountRepository;
    final BankAccountUpdateInputParams params;
    final BankAccountUpdateCallback callback;

    BankAccountUpdateErrorListener(BankAccountRepository bankAccountRepository,
                                   BankAccountUpdateInputParams params,
                                   BankAccountUpdateCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // With a null error nothing happens, so the callback is never notified for that call.
        if (volleyError != null) {
            Engine.logDebug(CommonMessages.decode("") + volleyError.getMessage());
            // Only meta is replaced; any other state already held in updateResult is passed on as
            // it was.
            bankAccountRepository.updateResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_UPDATE,
                    AppContext.MetaConstants.ErrorCode.VOLLEY_ERROR, null, volleyError.getMessage(), params.procesRef);
            callback.onUpdateBankAccountFinished(bankAccountRepository.updateResult);
        }
    }
}
