/*
 * Wraps a single reference number for a top-up request on the shared request base; the value stays
 * null until it is set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class TopUpRequest extends BaseRequestEntity {
    private String refNumber;

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }
}
