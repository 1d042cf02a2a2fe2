/*
 * Response payload for password login, carrying an msisdn trigger and an unblock date-time on top
 * of BaseEntity; both stay raw strings, and no parsing of the date-time happens in this class.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class LoginWithPasswordOutputParams extends BaseEntity {
    private String msisdnTrigger;
    private String unblockDatetime;

    public String getUnblockDatetime() {
        return unblockDatetime;
    }

    public void setMsisdnTrigger(String msisdnTrigger) {
        this.msisdnTrigger = msisdnTrigger;
    }

    public String getMsisdnTrigger() {
        return msisdnTrigger;
    }

    public void setUnblockDatetime(String unblockDatetime) {
        this.unblockDatetime = unblockDatetime;
    }
}
