/*
 * Carries the QR data string in a BaseRequestEntity subclass unchanged; it is not parsed here.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetQrInfoInputParams extends BaseRequestEntity {

    private String qrData;

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public String getQrData() {
        return qrData;
    }
}
