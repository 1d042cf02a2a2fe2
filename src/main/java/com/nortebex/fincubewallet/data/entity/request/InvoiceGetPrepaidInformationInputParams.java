/*
 * Pairs a corporation code with a phone number in a BaseRequestEntity subclass. Both are strings
 * stored exactly as given, so any formatting of the number, such as a prefix, is left to the
 * caller.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceGetPrepaidInformationInputParams extends BaseRequestEntity {

    private String corporationCode;
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }
}
