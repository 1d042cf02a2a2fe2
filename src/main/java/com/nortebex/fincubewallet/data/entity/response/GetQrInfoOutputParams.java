/*
 * Flat holder for payment details: amount and currency, terminal and merchant data, bank and
 * acquirer ids, transaction and reference numbers, flow, payment and transaction types, several
 * text flags, and a return code with its description. Every field is written and read only through
 * its own setter and getter, with no checks, conversion or links between fields. It extends
 * BaseEntity, so it also carries whatever that base holds.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetQrInfoOutputParams extends BaseEntity {
    /**
     * A primitive int, so a code that was never set reads as 0 rather than null. returnCode and
     * returnDesc are separate fields, and nothing here keeps them in step.
     */
    private int returnCode;
    /**
     * Held as a double, so a decimal amount such as 10.10 is stored as the nearest binary value
     * rather than exactly. An unset amount reads as 0.0.
     */
    private double amount;
    private String terminalId;
    private String terminalType;
    /**
     * Held as text, so no numeric range or digit format is enforced, and leading zeros are kept as
     * given.
     */
    private String merchantTaxIdentityNumber;
    /**
     * referenceNumber is a String while transactionNumber is a long, so the two numbers are
     * handled by different types.
     */
    private String referenceNumber;
    private String flowType;
    private String merchantName;
    private String bankName;
    private String currencyCode;
    private String merchantId;
    private String merchantCityName;
    private String merchantCustomerNumber;
    private String paymentType;
    private String enParaFlag;
    private String acquirerId;
    private String transactionType;
    /**
     * Primitive long, so an unset transaction number reads as 0.
     */
    private long transactionNumber;
    /**
     * isOnUs, isStatic and enParaFlag are Strings, not booleans, so callers compare the text
     * themselves, and any flag left unset is null. Their accessors keep the field names, for
     * example getIsOnUs and setIsStatic.
     */
    private String isOnUs;
    private String isStatic;
    private String mcc;
    private String bkmId;
    private String returnDesc;

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public double getAmount() {
        return amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMerchantCityName() {
        return merchantCityName;
    }

    public String getMerchantCustomerNumber() {
        return merchantCustomerNumber;
    }

    public void setMerchantTaxIdentityNumber(String merchantTaxIdentityNumber) {
        this.merchantTaxIdentityNumber = merchantTaxIdentityNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantTaxIdentityNumber() {
        return merchantTaxIdentityNumber;
    }

    public String getIsOnUs() {
        return isOnUs;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getEnParaFlag() {
        return enParaFlag;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setEnParaFlag(String enParaFlag) {
        this.enParaFlag = enParaFlag;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTransactionNumber(long transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getFlowType() {
        return flowType;
    }

    public long getTransactionNumber() {
        return transactionNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setMerchantCityName(String merchantCityName) {
        this.merchantCityName = merchantCityName;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBkmId() {
        return bkmId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Stores the raw text with no check or normalization, so null or any other string is kept as
     * passed.
     */
    public void setIsOnUs(String isOnUs) {
        this.isOnUs = isOnUs;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBkmId(String bkmId) {
        this.bkmId = bkmId;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setMerchantCustomerNumber(String merchantCustomerNumber) {
        this.merchantCustomerNumber = merchantCustomerNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setIsStatic(String isStatic) {
        this.isStatic = isStatic;
    }

    public String getIsStatic() {
        return isStatic;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getReturnDesc() {
        return returnDesc;
    }
}
