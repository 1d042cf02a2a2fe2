/*
 * Response payload for a prepaid prequery message, holding an inquiry reference and a stan number
 * as plain strings on top of BaseEntity; both start null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InvoiceGetPrepaidPrequeryMessageOutputParams extends BaseEntity {
    private String inquiryRef;
    private String stanNo;

    public String getStanNo() {
        return stanNo;
    }

    public void setInquiryRef(String inquiryRef) {
        this.inquiryRef = inquiryRef;
    }

    public String getInquiryRef() {
        return inquiryRef;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }
}
