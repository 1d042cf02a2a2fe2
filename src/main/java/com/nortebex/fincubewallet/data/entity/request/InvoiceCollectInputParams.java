/*
 * Collects eight string values in a BaseRequestEntity subclass: collection type code, corporation
 * code and title, reference value, debtInqOprRefNo, and payment, commission and bsmv amounts.
 * Setters store each value as passed and getters return it, with no conversion.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceCollectInputParams extends BaseRequestEntity {

    /**
     * Every field is null until its setter runs; nothing here requires all eight to be set.
     */
    private String collectionTypeCode;
    /**
     * All three amounts are strings, so no sum or check ties commissionAmount, paymentAmount and
     * bsmvAmount together; any relation among them must be kept by the caller.
     */
    private String commissionAmount;
    private String paymentAmount;
    private String bsmvAmount;
    private String corporationCode;
    private String referenceValue;
    private String corporationTitle;
    /**
     * This holds the same kind of value as debtInquiryOperationReferenceNumber in
     * InvoiceCalculateCommissionFeeInputParams, but under a different name, so code copying
     * between the two classes must map it by hand.
     */
    private String debtInqOprRefNo;

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public void setCorporationTitle(String corporationTitle) {
        this.corporationTitle = corporationTitle;
    }

    public void setBsmvAmount(String bsmvAmount) {
        this.bsmvAmount = bsmvAmount;
    }

    public String getCorporationTitle() {
        return corporationTitle;
    }

    public String getCollectionTypeCode() {
        return collectionTypeCode;
    }

    public void setReferenceValue(String referenceValue) {
        this.referenceValue = referenceValue;
    }

    public void setDebtInqOprRefNo(String debtInqOprRefNo) {
        this.debtInqOprRefNo = debtInqOprRefNo;
    }

    public String getBsmvAmount() {
        return bsmvAmount;
    }

    public String getDebtInqOprRefNo() {
        return debtInqOprRefNo;
    }

    public String getReferenceValue() {
        return referenceValue;
    }
}
