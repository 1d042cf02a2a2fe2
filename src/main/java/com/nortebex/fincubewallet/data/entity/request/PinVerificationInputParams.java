/*
 * Request holder that adds a PIN and a Kassa client app value to BaseRequestEntity. The PIN
 * accessors are named getPIN and setPIN, and both values are stored exactly as given.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class PinVerificationInputParams extends BaseRequestEntity {
    private String kassaClientApp;
    private String pin;

    public String getKassaClientApp() {
        return this.kassaClientApp;
    }

    public String getPIN() {
        return this.pin;
    }

    public void setPIN(String pin) {
        this.pin = pin;
    }

    public void setKassaClientApp(String kassaClientApp) {
        this.kassaClientApp = kassaClientApp;
    }
}
