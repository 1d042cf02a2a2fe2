/*
 * Reports a Volley failure of the re-OTP request to a ReOtpCallback as a connection error. On
 * error it sets holder.reOtpResult.meta and passes that result to the callback; a null error is
 * skipped.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ReOtpCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.RuntimeConstants;

class ReOtpErrorListener implements Response.ErrorListener {
    final AccountResponseHolder holder;
    final ReOtpCallback callback;

    ReOtpErrorListener(AccountResponseHolder holder, ReOtpCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(RuntimeConstants.decode("") + error.getMessage());

            // No process reference is passed, so the meta carries only the operation type, the
            // connection error code and the Volley message.
            holder.reOtpResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.RE_OTP, AppContext.Types.ErrorCode.CONNECTION_ERROR, null, error.getMessage(), null);

            // invoke callback function
            callback.onReOtpFinished(holder.reOtpResult);
        }
    }
}
