/*
 * Holds a single long refNumber on top of BaseEntity. Because the field is primitive, it reads 0
 * until setRefNumber is called.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InvoiceCollectOutputParams extends BaseEntity {
    private long refNumber;

    public InvoiceCollectOutputParams() {
    }

    public void setRefNumber(long refNumber) {
        this.refNumber = refNumber;
    }

    public long getRefNumber() {
        return refNumber;
    }

}
