package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Identifies the account to delete only by targetAccountId, which is null until set.
 */
public class BankAccountDeleteInputParams extends BaseEntity2 {

    private String targetAccountId;

    public String getTargetAccountId() {
        return targetAccountId;
    }

    public void setTargetAccountId(String targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

}
