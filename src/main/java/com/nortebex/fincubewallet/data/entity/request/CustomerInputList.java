/*
 * Holds five strings in a BaseRequestEntity subclass: target customer number, receiver phone,
 * description, order id and amount. They are filled through the five-argument constructor and can
 * be changed afterward through setters. Amount is kept as text, so no parsing or range check
 * happens here.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CustomerInputList extends BaseRequestEntity {
    private String targetCustomerNo;
    private String description;
    private String orderId;
    private String amount;
    /**
     * The empty-string initializer is always overwritten by the only constructor, so receiverPhone
     * ends up holding whatever the caller passes, including null.
     */
    private String receiverPhone = "";

    /**
     * The parameter order is amount, orderId, description, targetCustomerNo, receiverPhone, which
     * differs from the field order. Since all five are strings, swapped arguments still compile,
     * so check the order at each call site.
     */
    public CustomerInputList(String amount, String orderId, String description, String targetCustomerNo, String receiverPhone) {
        this.orderId = orderId;
        this.amount = amount;
        this.targetCustomerNo = targetCustomerNo;
        this.description = description;
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public void setTargetCustomerNo(String targetCustomerNo) {
        this.targetCustomerNo = targetCustomerNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTargetCustomerNo() {
        return targetCustomerNo;
    }

    public String getOrderId() {
        return orderId;
    }
}
