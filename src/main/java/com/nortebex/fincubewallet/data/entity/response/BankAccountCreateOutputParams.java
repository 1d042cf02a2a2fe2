/*
 * Response of creating a bank account target, carrying its targetAccountID as a String, whereas
 * the transfer request takes targetAccountId as a long.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class BankAccountCreateOutputParams extends BaseEntity {
    private String targetAccountID;

    public void setTargetAccountID(String targetAccountID) {
        this.targetAccountID = targetAccountID;
    }

    public String getTargetAccountID() {
        return targetAccountID;
    }
}
