/*
 * Reports a failed set-password request. It logs the Volley error message, stores a NETWORK_ERROR
 * meta tagged SET_PASSWORD, with the request's procesRef, on the API repository's
 * setPasswordResult, and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SetPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;
import com.nortebex.fincubewallet.data.entity.request.SetPasswordInputParams;

class SetPasswordErrorListener implements Response.ErrorListener {
    final WalletApiRepository walletApiRepository;
    final SetPasswordInputParams params;
    final SetPasswordCallBack callback;

    SetPasswordErrorListener(WalletApiRepository walletApiRepository, SetPasswordInputParams params, SetPasswordCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error leaves setPasswordResult untouched and calls nothing, so the caller is not
        // told of the failure.
        if (error != null){
            Engine.logDebug(ReferanceValue.decode("") + error.getMessage());
            // Only the meta field is replaced, so any other data already on setPasswordResult
            // stays in place. The stack-trace argument is null because a network error supplies
            // only its message.
            walletApiRepository.setPasswordResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.SET_PASSWORD,
                    AppContext.Constants.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The callback receives the repository-owned setPasswordResult, not a fresh object.
            callback.onSetPasswordFinished(walletApiRepository.setPasswordResult);
        }
    }
}
