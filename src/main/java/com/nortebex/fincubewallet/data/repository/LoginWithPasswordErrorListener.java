/*
 * Handles a failed password-login request. It sets a GENERIC_ERROR meta, built through
 * AppContext.Codes rather than AppContext.MetaConstants, on the holder's loginResult and passes
 * loginResult to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams;

class LoginWithPasswordErrorListener implements Response.ErrorListener {

    /**
     * The holder, not a repository, owns loginResult, so whatever object the holder exposes is
     * what the callback receives.
     */
    final AccountResponseHolder holder;
    final LoginWithPasswordInputParams inputParams;
    final LoginWithPasswordCallBack callback;


    LoginWithPasswordErrorListener(AccountResponseHolder holder, LoginWithPasswordInputParams inputParams, LoginWithPasswordCallBack callback) {
        this.holder = holder;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Nothing is done for a null error, so the callback never fires in that case.
        if (error != null) {

            Engine.logDebug(CorpOperationParams.decrypt("") + error.getMessage());

            // The error's message becomes the meta's message, with no stack trace, and the process
            // reference ties the failure to the login attempt.
            holder.loginResult.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.LOGIN_WITH_PASSWORD,
                    AppContext.Codes.ErrorCode.GENERIC_ERROR,
                    null,
                    error.getMessage(),
                    inputParams.procesRef
            );


            callback.onLoginWithPasswordFinished(holder.loginResult);
        }
    }
}
