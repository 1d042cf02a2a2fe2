/*
 * Carries the same four fields, with the same types, as CheckOnlinePaymentLimitInputParam, but as
 * a separate BaseRequestEntity subclass. The two classes share no code, so a change to one must be
 * repeated by hand in the other.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CheckOnlinePaymentLimitV2InputParam extends BaseRequestEntity {

    private String binNumber;
    /**
     * expenseAmount and amount default to 0.0, while binNumber and userValidationType stay null
     * until set.
     */
    private double expenseAmount;
    private String userValidationType;
    private double amount;

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setUserValidationType(String userValidationType) {
        this.userValidationType = userValidationType;
    }

    public double getAmount() {
        return amount;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public String getUserValidationType() {
        return userValidationType;
    }
}
