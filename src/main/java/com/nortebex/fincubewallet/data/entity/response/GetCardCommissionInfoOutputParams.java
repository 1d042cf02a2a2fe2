/*
 * Wraps a single list of CommissionList items on top of BaseEntity. The setter stores the given
 * reference and the getter returns it as is, so a null list stays null.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class GetCardCommissionInfoOutputParams extends BaseEntity {
    private List<CommissionList> commissionLists;

    public List<CommissionList> getCommissionLists() {
        return commissionLists;
    }

    public void setCommissionLists(List<CommissionList> commissionLists) {
        this.commissionLists = commissionLists;
    }
}
