/*
 * Holds three strings in a BaseRequestEntity subclass: a corporation code, a debt inquiry
 * operation reference number and a payment amount. Each is stored and returned as given, and each
 * is null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceCalculateCommissionFeeInputParams extends BaseRequestEntity {
    private String corporationCode;
    private String debtInquiryOperationReferenceNumber;
    /**
     * paymentAmount is a String, not a number, so this class does no parsing or rounding; the
     * caller decides its format, such as the decimal separator.
     */
    private String paymentAmount;

    public String getDebtInquiryOperationReferenceNumber() {
        return debtInquiryOperationReferenceNumber;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public void setDebtInquiryOperationReferenceNumber(String debtInquiryOperationReferenceNumber) {
        this.debtInquiryOperationReferenceNumber = debtInquiryOperationReferenceNumber;
    }
}
