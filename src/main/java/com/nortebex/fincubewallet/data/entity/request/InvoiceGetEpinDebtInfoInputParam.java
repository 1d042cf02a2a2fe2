/*
 * Pairs a corporation code with a list of ReferanceValue items in a BaseRequestEntity subclass.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

import java.util.List;

public class InvoiceGetEpinDebtInfoInputParam extends BaseRequestEntity {

    private String corporationCode;
    /**
     * The field is named referenceList, but its elements are ReferanceValue, not the ReferenceList
     * type used by InvoiceGetDebtInfoInputParams. The list is kept by reference.
     */
    private List<ReferanceValue> referenceList;

    public String getCorporationCode() {
        return corporationCode;
    }

    public List<ReferanceValue> getReferenceList() {
        return referenceList;
    }

    public void setReferenceList(List<ReferanceValue> referenceList) {
        this.referenceList = referenceList;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }
}
