/*
 * Response payload for sending money to the user's own account, carrying the reference number as a
 * String, unlike the long used by other transfer responses.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class SendMoneyToMyAccountOutputParams extends BaseEntity {
    private String refNumber;

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }
}
