/*
 * Handles a failed change-password request sent through Volley. On a non-null error it logs the
 * message, writes a REQUEST_FAILED meta into the change-password result held by the shared
 * AccountResponseHolder, and hands that result to the ChangePasswordCallBack. The meta carries the
 * error text and the caller's process reference.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ChangePasswordCallBack;
import com.nortebex.fincubewallet.data.entity.request.ChangePasswordInputParams;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.view.XorStringDecoder;

class ChangePasswordErrorListener implements Response.ErrorListener {

    /**
     * instance of response holder
     */
    final AccountResponseHolder holder;

    /**
     * instance of ChangePasswordInputParams
     */
    final ChangePasswordInputParams params;

    /**
     * instance of ChangePasswordCallBack
     */
    final ChangePasswordCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error skips everything, so the callback is not invoked at all in that case.
        if (error != null) {
            Engine.logDebug(XorStringDecoder.decode("") + error.getMessage());
            //build a meta object with error data and send callback with output params
            holder.changePasswordResult.meta = AppContext.constants.MetaFactory.buildMeta(
                    AppContext.constants.OperationType.CHANGE_PASSWORD,
                    AppContext.constants.ErrorCode.REQUEST_FAILED,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The callback gets the holder's own result object, so any fields already set on it
            // stay next to the new failure meta.
            callback.onChangePasswordFinished(holder.changePasswordResult);
        }
    }

    /**
     * The params are only read when an error arrives, so they must still be non-null then because
     * procesRef is taken from them.
     */
    ChangePasswordErrorListener(AccountResponseHolder holder, ChangePasswordInputParams params, ChangePasswordCallBack callback) {
        this.holder = holder;
        this.params = params;
        this.callback = callback;
    }
}
