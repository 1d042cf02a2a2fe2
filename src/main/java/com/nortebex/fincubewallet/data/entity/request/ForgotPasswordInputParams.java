/*
 * Holds one string, tcknSeriSira, in a BaseRequestEntity subclass. It is stored and returned with
 * no format or length check.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ForgotPasswordInputParams extends BaseRequestEntity {
    private String tcknSeriSira;

    public String getTcknSeriSira() {
        return tcknSeriSira;
    }

    public void setTcknSeriSira(String tcknSeriSira) {
        this.tcknSeriSira = tcknSeriSira;
    }
}
