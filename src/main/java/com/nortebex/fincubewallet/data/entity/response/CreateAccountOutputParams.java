/*
 * A BaseEntity response that adds the id of a created account.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CreateAccountOutputParams extends BaseEntity {

    /**
     * An opaque String with no format checks; it is null until set.
     */
    private String accountId;

    public CreateAccountOutputParams() {
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
