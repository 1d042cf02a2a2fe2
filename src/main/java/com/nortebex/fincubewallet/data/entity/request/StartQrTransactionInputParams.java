/*
 * Request holder for starting a QR transaction. On top of BaseRequestEntity it carries the QR
 * code, acquirer ID, card token, reference number, terminal type, transaction type, validation
 * type and amount. The accessors only store and return values, so unset strings stay null and no
 * combination of fields is checked.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class StartQrTransactionInputParams extends BaseRequestEntity {
    private String acquirerId;
    /**
     * Unlike the string amounts in the other request holders, this is a primitive double. It reads
     * 0.0 until set and uses binary floating point, so a value such as 0.1 is not stored exactly.
     */
    private double amount;
    private String cardToken;
    private String qrCode;
    private String referenceNumber;
    private String terminalType;
    private String transactionType;
    /**
     * Kept as free text: the setter accepts any string and nothing here limits it to a fixed set
     * of values.
     */
    private String validationType;

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getCardToken() {
        return this.cardToken;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public String getValidationType() {
        return this.validationType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    public String getAcquirerId() {
        return this.acquirerId;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
