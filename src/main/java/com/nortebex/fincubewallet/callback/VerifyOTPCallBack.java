/*
 * Single-method listener that receives a VerifyOTPOutputParams response through
 * onVerifyOTPFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.VerifyOTPOutputParams;

public interface VerifyOTPCallBack {
    void onVerifyOTPFinished(VerifyOTPOutputParams response);
}
