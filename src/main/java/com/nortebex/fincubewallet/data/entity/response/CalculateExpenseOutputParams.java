/*
 * Response of an expense calculation carrying a description, a rate and three amounts (expense,
 * net and total) as independent doubles, each 0.0 until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CalculateExpenseOutputParams extends BaseEntity {
    private String expenseDescription;
    /**
     * The class stores the numbers as given and never derives one from another, so netAmount,
     * expenseAmount and totalAmount need not agree here. Any check of how they relate has to be
     * done by the caller.
     */
    private double expenseRate;
    private double expenseAmount;
    private double netAmount;
    private double totalAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public void setExpenseRate(double expenseRate) {
        this.expenseRate = expenseRate;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public double getExpenseRate() {
        return expenseRate;
    }
}
