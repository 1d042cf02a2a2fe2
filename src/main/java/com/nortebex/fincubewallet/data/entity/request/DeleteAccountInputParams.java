/*
 * Carries a single account id string in a BaseRequestEntity subclass; it is null until
 * setAccountId is called.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class DeleteAccountInputParams extends BaseRequestEntity {
    private String accountId;
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
