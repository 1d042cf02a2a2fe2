/*
 * Request holder for moving money from a wallet to one of the user's bank accounts. On top of
 * BaseRequestEntity it carries the account name and number, bank and branch codes, IBAN, amount
 * and description as strings. It also holds a save-account flag and long source wallet and target
 * account IDs. The accessors only store and return values, with no validation.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SendMoneyToMyAccountInputParams extends BaseRequestEntity {
    private String accountName;
    private String accountNumber;
    /**
     * The amount is a String, so its format is set by the caller and no rounding or parsing
     * happens here.
     */
    private String amount;
    private String bankCode;
    private String branchCode;
    private String description;
    /**
     * The IBAN is read and written through getIBAN and setIBAN, so property lookups by accessor
     * name see "IBAN".
     */
    private String iban;
    /**
     * Defaults to false and is read through getSaveAccount rather than an is-prefixed getter.
     */
    private boolean saveAccount;
    /**
     * Both IDs are primitive longs, so an ID that is never set reads as 0 rather than null.
     */
    private long sourceWalletID;
    private long targetAccountID;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public long getSourceWalletID() {
        return this.sourceWalletID;
    }

    public String getDescription() {
        return this.description;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getIBAN() {
        return this.iban;
    }

    public long getTargetAccountID() {
        return this.targetAccountID;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public boolean getSaveAccount() {
        return this.saveAccount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIBAN(String iban) {
        this.iban = iban;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setSaveAccount(boolean saveAccount) {
        this.saveAccount = saveAccount;
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setSourceWalletID(long sourceWalletID) {
        this.sourceWalletID = sourceWalletID;
    }

    public void setTargetAccountID(long targetAccountID) {
        this.targetAccountID = targetAccountID;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
