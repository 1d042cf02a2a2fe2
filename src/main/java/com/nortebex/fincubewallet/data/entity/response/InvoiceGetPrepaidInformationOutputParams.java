/*
 * Response payload for a prepaid information query, holding a stan number, an inquiry reference
 * and a list of PrepaidInfoList rows on top of whatever BaseEntity carries; every field stays null
 * until its setter runs.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceGetPrepaidInformationOutputParams extends BaseEntity {

    private String stanNo;
    private String inquiryRef;
    private List<PrepaidInfoList> prepaidInfoList;

    public String getStanNo() {
        return stanNo;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPrepaidInfoList.
     */
    public void setPrepaidInfoList(List<PrepaidInfoList> prepaidInfoList) {
        this.prepaidInfoList = prepaidInfoList;
    }

    public List<PrepaidInfoList> getPrepaidInfoList() {
        return prepaidInfoList;
    }

    public void setInquiryRef(String inquiryRef) {
        this.inquiryRef = inquiryRef;
    }

    public String getInquiryRef() {
        return inquiryRef;
    }
}
