/*
 * Volley error listener for password login. It writes a NETWORK_ERROR meta into the output object
 * it was given and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

class LoginErrorListener implements Response.ErrorListener {
    final WalletApiRepository repository;
    final LoginWithPasswordOutputParams output;
    final LoginWithPasswordCallBack callback;

    LoginErrorListener(WalletApiRepository repository, LoginWithPasswordOutputParams output, LoginWithPasswordCallBack callback) {
        this.repository = repository;
        this.output = output;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error skips the callback entirely, so the caller gets no result for that request.
        if (error != null) {

            Engine.logDebug(SendMoneyResultModel.decode(""));
            // Volley's error message becomes the meta message, and the process reference is left
            // null.
            output.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.LOGIN_WITH_PASSWORD, AppContext.Constants.ErrorCode.NETWORK_ERROR, null, error.getMessage(), null);
            callback.onLoginWithPasswordFinished(output);
        }
    }
}
