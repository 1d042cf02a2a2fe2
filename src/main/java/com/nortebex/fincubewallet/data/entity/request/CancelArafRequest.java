/*
 * Carries one long reference number; as a primitive it reads 0 until setRefNumber is called.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CancelArafRequest extends BaseRequestEntity {

    private long refNumber;

    public long getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(long refNumber) {
        this.refNumber = refNumber;
    }

}
