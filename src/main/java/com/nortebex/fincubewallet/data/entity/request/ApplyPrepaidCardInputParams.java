/*
 * Bundles a card application: a request id, a birth place, an int card type and a nested Address,
 * each with a plain getter and setter.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ApplyPrepaidCardInputParams extends BaseRequestEntity {

    /**
     * The setter stores the Address reference itself, so later changes to that Address object show
     * through getAddress.
     */
    private Address address;
    private String requestId;
    private String birthPlace;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int applyCardType;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Address getAddress() {
        return address;
    }

    public void setApplyCardType(int applyCardType) {
        this.applyCardType = applyCardType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public int getApplyCardType() {
        return applyCardType;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

}
