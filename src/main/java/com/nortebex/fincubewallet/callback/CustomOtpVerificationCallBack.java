/*
 * Receiver called with CustomOtpVerificationOutputParams when a custom OTP verification finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CustomOtpVerificationOutputParams;

public interface CustomOtpVerificationCallBack {
    void onCustomOtpVerificationFinished(CustomOtpVerificationOutputParams response);
}
