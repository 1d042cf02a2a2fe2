/*
 * Response of adding a customer, carrying only the new accountId as a String that stays null until
 * set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class AddCustomerOutputParams extends BaseEntity {
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
