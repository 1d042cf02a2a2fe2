/*
 * Carries only the id of the target account for a delete request, held as a String that reads null
 * until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class BankAccountDeleteInputParams extends BaseRequestEntity {

    private String targetAccountId;

    public String getTargetAccountId() {
        return targetAccountId;
    }

    public void setTargetAccountId(String targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

}
