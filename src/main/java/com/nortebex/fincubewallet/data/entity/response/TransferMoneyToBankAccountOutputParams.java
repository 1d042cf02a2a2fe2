/*
 * Response payload for a transfer to a bank account, carrying the reference number as a primitive
 * long that reads 0 until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class TransferMoneyToBankAccountOutputParams extends BaseEntity {

    private long refNumber;

    public void setRefNumber(long refNumber) {
        this.refNumber = refNumber;
    }

    public long getRefNumber() {
        return refNumber;
    }
}
