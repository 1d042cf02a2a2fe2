/*
 * Carries the code string of an OTP verification request; it is passed on unchecked and stays null
 * until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class VerifyOTPInputParams extends BaseRequestEntity {
    private String otpCode;

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
