/*
 * Request holder for collecting a payment against a transport card. On top of BaseRequestEntity it
 * carries the card reference number, invoice number, corporation code and title, collection type
 * code, debt inquiry reference, and the payment, commission and BSMV amounts. All are Strings with
 * plain accessors, so no value is checked and unset ones remain null.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceTransportCardCollectInputParams extends BaseRequestEntity {
    private String bsmvAmount;
    private String cardReferenceNumber;
    private String collectionTypeCode;
    private String commissionAmount;
    private String corporationCode;
    private String corporationTitle;
    /**
     * This field is read and written through getDebtInqOprRefNo and setDebtInqOprRefNo, not
     * through accessors named after the field. Code that reaches the property through its
     * accessors must use that name.
     */
    private String debtInquiryRefNo;
    private String invoiceNumber;
    /**
     * Amounts stay as strings, so the caller decides their format and no calculation happens in
     * this class.
     */
    private String paymentAmount;

    public String getCorporationTitle() {
        return this.corporationTitle;
    }

    public String getBsmvAmount() {
        return this.bsmvAmount;
    }

    public String getDebtInqOprRefNo() {
        return this.debtInquiryRefNo;
    }

    public void setBsmvAmount(String bsmvAmount) {
        this.bsmvAmount = bsmvAmount;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCorporationTitle(String corporationTitle) {
        this.corporationTitle = corporationTitle;
    }

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }

    public String getPaymentAmount() {
        return this.paymentAmount;
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getCardReferenceNumber() {
        return this.cardReferenceNumber;
    }

    public void setCardReferenceNumber(String cardReferenceNumber) {
        this.cardReferenceNumber = cardReferenceNumber;
    }

    public String getCommissionAmount() {
        return this.commissionAmount;
    }

    public String getCollectionTypeCode() {
        return this.collectionTypeCode;
    }

    public void setDebtInqOprRefNo(String debtInquiryRefNo) {
        this.debtInquiryRefNo = debtInquiryRefNo;
    }

    public String getCorporationCode() {
        return this.corporationCode;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
