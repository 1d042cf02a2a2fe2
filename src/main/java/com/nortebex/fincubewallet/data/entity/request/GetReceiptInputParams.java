/*
 * Pairs an action type string with a reference number in a BaseRequestEntity subclass.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetReceiptInputParams extends BaseRequestEntity {

    private String actionType;
    /**
     * refNumber is a primitive long, so it reads back as 0 if never set, whereas actionType reads
     * back as null.
     */
    private long refNumber;


    public long getRefNumber() {
        return refNumber;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setRefNumber(long refNumber) {
        this.refNumber = refNumber;
    }
}
