/*
 * Request holder for sending money that carries a list of CustomerInputList entries on top of
 * BaseRequestEntity. The setter stores the given list reference itself, so the getter returns that
 * same list object.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

import java.util.List;

public class SendMoneyInputParams extends BaseRequestEntity {
    private List<CustomerInputList> customerInputList;

    public List<CustomerInputList> getCustomerInputList() {
        return this.customerInputList;
    }

    public void setCustomerInputList(List<CustomerInputList> customerInputList) {
        this.customerInputList = customerInputList;
    }
}
