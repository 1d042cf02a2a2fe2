/*
 * Handles a failed bank-account list request by recording a VOLLEY_ERROR meta, carrying the
 * error's message, on the repository's shared listResult and passing that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountListCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

class BankAccountListErrorListener implements Response.ErrorListener {

    final BankAccountListCallback callback;
    final BankAccountRepository bankAccountRepository;

    BankAccountListErrorListener(BankAccountRepository bankAccountRepository
            , BankAccountListCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null error is ignored entirely, so no meta is set and the callback is not called.
        if (volleyError != null) {
            Engine.logDebug(DebtList.decode("") + volleyError.getMessage());
            // The last argument is null because this listener holds no input params to take a
            // process reference from.
            bankAccountRepository.listResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_LIST,
                    AppContext.MetaConstants.ErrorCode.VOLLEY_ERROR, null, volleyError.getMessage(), null);
            callback.onBankAccountListFinished(bankAccountRepository.listResult);
        }
    }
}
