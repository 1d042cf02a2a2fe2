/*
 * Holds four strings in a BaseRequestEntity subclass: counter, amount, corporation code and phone
 * number. Each is stored and returned unchanged.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceGetPrepaidPrequeryMessageInputParams extends BaseRequestEntity {

    /**
     * counter and amount are strings, so no numeric range or increment is enforced here; whatever
     * text the caller sets is what the getters return.
     */
    private String counter;
    private String amount;
    private String corporationCode;
    private String phoneNumber;

    public String getCounter() {
        return counter;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getAmount() {
        return amount;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
