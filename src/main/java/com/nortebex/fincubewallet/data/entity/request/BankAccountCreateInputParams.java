/*
 * Carries the details for creating a bank account record: bank and branch codes, account number
 * and name, IBAN, currency, holder name and a default-account flag. All eight fields are Strings
 * stored and returned unchanged, with no format or consistency checks; for example, nothing ties
 * the IBAN to the bank code or account number.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class BankAccountCreateInputParams extends BaseRequestEntity {

    private String bankCode;
    /**
     * The default flag is a String rather than a boolean, so it holds any text the caller sets and
     * reads null, not false, until set.
     */
    private String isDefaultBankAccount;
    private String accountName;
    private String targetFullName;
    private String accountNumber;
    private String branchCode;
    private String iban;
    private String currency;

    public void setIsDefaultBankAccount(String isDefaultBankAccount) {
        this.isDefaultBankAccount = isDefaultBankAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setTargetFullName(String targetFullName) {
        this.targetFullName = targetFullName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getTargetFullName() {
        return targetFullName;
    }

    public String getIsDefaultBankAccount() {
        return isDefaultBankAccount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIban() {
        return iban;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

}
