/*
 * Collects the inputs of a money transfer from a wallet to a bank account as plain fields on the
 * shared request base. The target can be given by targetAccountId or by targetIban with
 * targetFullName. The class does not check that either form is complete or that the two agree.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class TransferMoneyToBankAccountInputParams extends BaseRequestEntity {
    private String targetIban;
    private String description;
    private String accountName;
    private String targetFullName;
    /**
     * Primitive fields read as 0, 0.0 or false when their setters are never called, so an unset
     * targetAccountId reads as 0 rather than absent.
     */
    private double amount;
    private boolean saveAccount;
    private long sourceWalletId;
    private long targetAccountId;

    public String getTargetIban() {
        return targetIban;
    }

    public String getDescription() {
        return description;
    }

    public void setTargetIban(String targetIban) {
        this.targetIban = targetIban;
    }

    public void setTargetAccountId(long targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

    public void setTargetFullName(String targetFullName) {
        this.targetFullName = targetFullName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isSaveAccount() {
        return saveAccount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getSourceWalletId() {
        return sourceWalletId;
    }

    public void setSourceWalletId(long sourceWalletId) {
        this.sourceWalletId = sourceWalletId;
    }

    public String getTargetFullName() {
        return targetFullName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTargetAccountId() {
        return targetAccountId;
    }

    public void setSaveAccount(boolean saveAccount) {
        this.saveAccount = saveAccount;
    }
}
