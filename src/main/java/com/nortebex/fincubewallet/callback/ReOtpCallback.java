/*
 * Receiver called with ReOtpOutputParams when a ReOtp request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ReOtpOutputParams;

public interface ReOtpCallback {
    void onReOtpFinished(ReOtpOutputParams response);
}
