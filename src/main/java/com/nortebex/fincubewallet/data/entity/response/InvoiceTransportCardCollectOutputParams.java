/*
 * Response payload for a transport card collection, carrying a reference number as a primitive
 * long that reads 0 until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InvoiceTransportCardCollectOutputParams extends BaseEntity {
    private long refNumber;

    public void setRefNumber(long refNumber) {
        this.refNumber = refNumber;
    }

    public long getRefNumber() {
        return refNumber;
    }
}
