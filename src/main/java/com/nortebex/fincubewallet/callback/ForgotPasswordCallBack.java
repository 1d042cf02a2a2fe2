/*
 * Receiver called with ForgotPasswordOutputParams when a forgot password request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ForgotPasswordOutputParams;

public interface ForgotPasswordCallBack {
    void onForgotPasswordFinished(ForgotPasswordOutputParams response);
}
