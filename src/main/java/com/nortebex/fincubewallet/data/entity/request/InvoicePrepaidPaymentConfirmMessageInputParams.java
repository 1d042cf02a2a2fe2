/*
 * Request holder for confirming a prepaid payment message. On top of BaseRequestEntity it carries
 * the corporation code and title, collection type code, package code, phone number, inquiry
 * reference, counter and STAN number, plus the payment, commission and BSMV amounts. Every value
 * is a String that the accessors only store and return: nothing is parsed, trimmed or validated,
 * and an unset field reads as null.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoicePrepaidPaymentConfirmMessageInputParams extends BaseRequestEntity {
    /**
     * The amounts are kept as text, so their format (decimal separator, number of digits) is
     * whatever the caller passes in. No arithmetic or comparison is done on them here.
     */
    private String bsmvAmount;
    private String collectionTypeCode;
    private String commissionAmount;
    private String corporationCode;
    private String corporationTitle;
    private String counter;
    private String inquiryRef;
    private String packageCode;
    private String paymentAmount;
    private String phoneNumber;
    private String stanNo;

    public String getPackageCode() {
        return this.packageCode;
    }

    public String getCollectionTypeCode() {
        return this.collectionTypeCode;
    }

    public String getStanNo() {
        return this.stanNo;
    }

    public String getPaymentAmount() {
        return this.paymentAmount;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public void setCorporationTitle(String corporationTitle) {
        this.corporationTitle = corporationTitle;
    }

    /**
     * The accessors for the commissionAmount field are named setCommisionAmount and
     * getCommisionAmount. Any caller, or anything that maps properties by accessor name, has to
     * use that spelling.
     */
    public void setCommisionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setBsmvAmount(String bsmvAmount) {
        this.bsmvAmount = bsmvAmount;
    }

    public String getCounter() {
        return this.counter;
    }

    public String getCorporationCode() {
        return this.corporationCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getBsmvAmount() {
        return this.bsmvAmount;
    }

    public String getInquiryRef() {
        return this.inquiryRef;
    }

    public String getCommisionAmount() {
        return this.commissionAmount;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCorporationTitle() {
        return this.corporationTitle;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setInquiryRef(String inquiryRef) {
        this.inquiryRef = inquiryRef;
    }
}
