/*
 * Pairs an amount with a bin number as the input of an expense calculation, each with a plain
 * getter and setter.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CalculateExpenseInputParams extends BaseRequestEntity {

    /**
     * A primitive double, so an unset amount reads 0.0 rather than null.
     */
    private double amount;
    private String binNumber;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public double getAmount() {
        return amount;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

}
