/*
 * Reports a failed network request for the confirm-password operation. On a Volley error the
 * listener stores a networkError meta, with the error message and the request's procesRef, in the
 * confirmPasswordResult of the shared AccountResponseHolder and passes that result to the
 * callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.networkError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.confirmPassword;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ConfirmPasswordCallBack;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.ConfirmPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.OrderId;

class ConfirmPasswordErrorListener implements Response.ErrorListener {

    /**
     * Holds the result object that this listener overwrites and hands on to the callback.
     */
    final AccountResponseHolder accountResponseHolder;
    final ConfirmPasswordInputParams params;
    final ConfirmPasswordCallBack callback;

    ConfirmPasswordErrorListener(AccountResponseHolder accountResponseHolder, ConfirmPasswordInputParams params, ConfirmPasswordCallBack callback) {
        this.accountResponseHolder = accountResponseHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is recorded and the callback is skipped when Volley passes a null error.
        if (null != error) {
            Engine.logDebug(OrderId.decodeString("") + error.getMessage());
            accountResponseHolder.confirmPasswordResult.meta = MetaFactory.create(confirmPassword, networkError, null, error.getMessage(), params.procesRef);
            callback.onConfirmPasswordFinished(accountResponseHolder.confirmPasswordResult);
        }
    }
}
