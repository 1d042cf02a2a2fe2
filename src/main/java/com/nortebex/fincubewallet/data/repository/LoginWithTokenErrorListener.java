/*
 * Reports a failed token-login request on the output object the caller supplied, not on a
 * repository field. It logs a fixed decoded text, sets a VOLLEY_ERROR meta from
 * AppContext.MetaConstants with the error's message and no procesRef, and calls
 * onLoginWithPasswordFinished. The stored repository reference is never read.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;
import com.nortebex.fincubewallet.view.CardInfo;

class LoginWithTokenErrorListener implements Response.ErrorListener {

    final LoginWithPasswordOutputParams params;
    final WalletApiRepository walletApiRepository;
    final LoginWithPasswordCallBack callback;

    LoginWithTokenErrorListener(WalletApiRepository walletApiRepository,
                                   LoginWithPasswordOutputParams params,
                                   LoginWithPasswordCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null error yields no log line, no meta change and no callback.
        if (volleyError != null) {
            // The error text is not logged here; it reaches the caller only through the meta.
            Engine.logDebug(CardInfo.decode(""));
            params.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.LOGIN_WITH_PASSWORD,
                    AppContext.MetaConstants.ErrorCode.VOLLEY_ERROR, null, volleyError.getMessage(), null);
            callback.onLoginWithPasswordFinished(params);
        }
    }
}
