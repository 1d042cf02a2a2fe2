/*
 * Carries an update to an existing bank account: the same eight fields as the create request plus
 * targetAccountId, which names the record to change. Every field is a String passed through its
 * getter and setter unchanged, with no validation.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class BankAccountUpdateInputParams extends BaseRequestEntity {

    private String bankCode;
    private String iban;
    /**
     * A String flag, so an unset value reads null rather than false.
     */
    private String isDefaultBankAccount;
    private String targetFullName;
    /**
     * targetAccountId is the one field the create request lacks. It is not checked against the
     * other fields and reads null when not set.
     */
    private String targetAccountId;
    private String accountName;
    private String accountNumber;
    private String branchCode;
    private String currency;

    public String getTargetFullName() {
        return targetFullName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setTargetFullName(String targetFullName) {
        this.targetFullName = targetFullName;
    }

    public void setIsDefaultBankAccount(String isDefaultBankAccount) {
        this.isDefaultBankAccount = isDefaultBankAccount;
    }

    public String getTargetAccountId() {
        return targetAccountId;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getIsDefaultBankAccount() {
        return isDefaultBankAccount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setTargetAccountId(String targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

}
