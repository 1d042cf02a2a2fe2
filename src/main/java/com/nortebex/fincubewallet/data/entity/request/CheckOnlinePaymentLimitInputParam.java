/*
 * Holds four values in a BaseRequestEntity subclass: a bin number string, an expense amount, a
 * user validation type and an amount. Each setter stores its argument unchanged and each getter
 * returns the stored field, with no checks or conversions.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CheckOnlinePaymentLimitInputParam extends BaseRequestEntity {

    private String binNumber;
    /**
     * Both amounts are primitive doubles, so an unset one reads back as 0.0 rather than null, and
     * a caller cannot tell an unset amount from a zero one.
     */
    private double expenseAmount;
    private String userValidationType;
    private double amount;

    public String getUserValidationType() {
        return userValidationType;
    }

    public void setUserValidationType(String userValidationType) {
        this.userValidationType = userValidationType;
    }

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public String getBinNumber() {
        return binNumber;
    }
}
