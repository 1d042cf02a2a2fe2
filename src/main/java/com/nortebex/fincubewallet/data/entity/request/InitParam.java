/*
 * Gathers setup values in a BaseRequestEntity subclass: an Android Context, a client random
 * number, environment info, a logging switch, an app id and an fcmID. Each setter stores its value
 * unchanged, and nothing here checks that all of them are set before use.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InitParam extends BaseRequestEntity {
    private android.content.Context context;
    private String clientRandomNumber;
    private String environmentInfo;
    /**
     * runLogger is a boxed Boolean, so it starts as null rather than false. Unboxing
     * getRunLogger() into a boolean before setRunLogger runs throws a NullPointerException.
     */
    private Boolean runLogger;
    private String appID;
    private String fcmID;

    public String getAppID() {
        return appID;
    }

    public String getEnvironmentInfo() {
        return environmentInfo;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setRunLogger(Boolean runLogger) {
        this.runLogger = runLogger;
    }

    public void setClientRandomNumber(String clientRandomNumber) {
        this.clientRandomNumber = clientRandomNumber;
    }

    public String getFcmID() {
        return fcmID;
    }

    public void setFcmID(String fcmID) {
        this.fcmID = fcmID;
    }

    public android.content.Context getContext() {
        return context;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    public String getClientRandomNumber() {
        return clientRandomNumber;
    }

    public void setEnvironmentInfo(String environmentInfo) {
        this.environmentInfo = environmentInfo;
    }

    public Boolean getRunLogger() {
        return runLogger;
    }
}
