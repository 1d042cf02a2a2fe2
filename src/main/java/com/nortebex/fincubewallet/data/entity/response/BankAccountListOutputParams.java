/*
 * Response listing saved bank account targets as TargetAccountList items; the setter stores and
 * the getter returns the same list reference, so changes made through one are seen by the other.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class BankAccountListOutputParams extends BaseEntity {
    private List<TargetAccountList> targetAccountList;

    public List<TargetAccountList> getTargetAccountList() {
        return targetAccountList;
    }

    public void setTargetAccountList(List<TargetAccountList> targetAccountList) {
        this.targetAccountList = targetAccountList;
    }
}
