/*
 * Pairs a corporation code and an invoice amount with a list of ReferenceList entries in a
 * BaseRequestEntity subclass.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

import java.util.List;

public class InvoiceGetDebtInfoInputParams extends BaseRequestEntity {

    /**
     * setReferenceList stores the caller's list itself, not a copy, and getReferenceList returns
     * it, so edits made through either side change the same list; null is accepted.
     */
    private List<ReferenceList> referenceList;
    /**
     * invoiceAmount is text and is never parsed here.
     */
    private String invoiceAmount;
    private String corporationCode;

    public void setReferenceList(List<ReferenceList> referenceList) {
        this.referenceList = referenceList;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public List<ReferenceList> getReferenceList() {
        return referenceList;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getCorporationCode() {
        return corporationCode;
    }
}
