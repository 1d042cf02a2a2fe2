/*
 * Turns a failed renew-session request into a NETWORK_ERROR meta, with the error's message and no
 * procesRef, on the holder's renewSessionResult, then passes that object to the callback. Because
 * the holder is typed as AccountResponseHolder, WalletApiRepository can pass itself.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.RenewSessionCallBack;
import com.nortebex.fincubewallet.common.AppContext;

class RenewSessionErrorListener implements Response.ErrorListener {
    final AccountResponseHolder accountHolder;
    final RenewSessionCallBack callback;

    RenewSessionErrorListener(AccountResponseHolder accountHolder, RenewSessionCallBack callback) {
        this.accountHolder = accountHolder;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is dropped with no callback.
        if (error != null) {
            accountHolder.renewSessionResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.RENEW_SESSION, AppContext.ErrorCode.NETWORK_ERROR, null, error.getMessage(), null);
            callback.onRenewSessionFinished(accountHolder.renewSessionResult);
        }
    }
}
