/*
 * Turns a failed create-account network request into a result. It logs the error message, stores a
 * NETWORK_ERROR meta tagged CREATE_ACCOUNT, with the request's procesRef, on the repository's
 * createAccountResult, and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreateAccountCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CreateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

class CreateAccountErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final CreateAccountInputParams params;
    final CreateAccountCallBack callback;

    CreateAccountErrorListener(WalletRepository walletRepository, CreateAccountInputParams params, CreateAccountCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error produces no log, no meta change and no callback.
        if (error != null){
            Engine.logDebug(SendMoneyResultModel.decode("") + error.getMessage());
            // Only the meta of the shared result object is replaced; any other fields already set
            // on createAccountResult are left as they were. The stack-trace slot is null because a
            // network failure carries only its message.
            walletRepository.createAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.CREATE_ACCOUNT,
                    AppContext.Constants.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The callback receives the repository's own object, not a copy built for this
            // failure.
            callback.onCreateAccountFinished(walletRepository.createAccountResult);
        }
    }
}
