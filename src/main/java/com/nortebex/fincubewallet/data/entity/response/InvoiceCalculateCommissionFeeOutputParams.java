/*
 * Holds six amounts for one invoice payment, all as Strings on top of BaseEntity: early payment,
 * overdue, invoice, commission, total and BSMV. Nothing here computes totalAmount from the other
 * fields or checks that they agree. Each value is stored and returned exactly as set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InvoiceCalculateCommissionFeeOutputParams extends BaseEntity {
    /**
     * These amounts are text, not numbers, so parsing them and their format are up to the reader.
     * An unset amount is null, not zero.
     */
    private String earlyPaymentAmount;
    private String overdueAmount;
    private String invoiceAmount;
    private String commissionAmount;
    private String totalAmount;
    private String bsmvAmount;

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setEarlyPaymentAmount(String earlyPaymentAmount) {
        this.earlyPaymentAmount = earlyPaymentAmount;
    }

    public String getEarlyPaymentAmount() {
        return earlyPaymentAmount;
    }

    public String getBsmvAmount() {
        return bsmvAmount;
    }

    public void setBsmvAmount(String bsmvAmount) {
        this.bsmvAmount = bsmvAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }
}
