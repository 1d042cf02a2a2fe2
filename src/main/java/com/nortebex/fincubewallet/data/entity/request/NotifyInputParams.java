/*
 * Request holder carrying one FCM message string on top of BaseRequestEntity. The value is stored
 * unchanged and returned as given.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class NotifyInputParams extends BaseRequestEntity {
    private String fcmMessage;

    public void setFcmMessage(String value) {
        this.fcmMessage = value;
    }

    public String getFcmMessage() {
        return this.fcmMessage;
    }
}
