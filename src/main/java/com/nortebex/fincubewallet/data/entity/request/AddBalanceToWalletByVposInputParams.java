/*
 * Holds the inputs for a card-funded balance top-up: card number, cardholder name, expiry month
 * and year, CVV, an amount and an expense amount. The setters and getters store and return values
 * as given, with no validation.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class AddBalanceToWalletByVposInputParams extends BaseRequestEntity {

    /**
     * expenseAmount is a primitive double while amount is a String. An unset expenseAmount reads
     * 0.0 and cannot be told apart from a real zero, whereas an unset amount reads null.
     */
    private double expenseAmount;
    private String cardNumber;
    private String cvv;
    private String cardholderName;
    private String expiryMonth;
    private String amount;
    private String expiryYear;

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getCvv() {
        return cvv;
    }

    public String getAmount() {
        return amount;
    }

}
