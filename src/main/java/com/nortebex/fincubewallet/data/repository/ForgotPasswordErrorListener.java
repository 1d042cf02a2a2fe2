/*
 * Turns a Volley network error for a forgot-password request into a NETWORK_ERROR meta on the
 * repository's forgotPasswordResult, and reports that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ForgotPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ForgotPasswordInputParams;

class ForgotPasswordErrorListener implements Response.ErrorListener {
    final WalletApiRepository walletApiRepository;
    final ForgotPasswordInputParams params;
    final ForgotPasswordCallBack callback;

    ForgotPasswordErrorListener(WalletApiRepository walletApiRepository, ForgotPasswordInputParams params, ForgotPasswordCallBack callback) {
       this.callback = callback;
        this.walletApiRepository = walletApiRepository;
        this.params = params;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error leaves the result unchanged, and the callback is not called at all.
        if (error != null) {
            Engine.logDebug(LogTags.decode("") + error.getMessage());
            // procesRef from the input params is copied into the meta, so the failure carries the
            // same reference as the request.
            walletApiRepository.forgotPasswordResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.FORGOT_PASSWORD, AppContext.Codes.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onForgotPasswordFinished(walletApiRepository.forgotPasswordResult);
        }
    }
}
