package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

/**
 * A BaseEntity response that adds one field, an unblock time.
 */
public class ConfirmPasswordOutputParams extends BaseEntity {

    /**
     * Kept as the raw String it was given, with no parsing; it is null until set.
     */
    private String unblockDatetime;

    public ConfirmPasswordOutputParams() {
    }

    public void setUnblockDatetime(String unblockDatetime) {
        this.unblockDatetime = unblockDatetime;
    }

    public String getUnblockDatetime() {
        return unblockDatetime;
    }
}
