/*
 * Holds the result of a debt lookup for one subscriber. It carries the corporation name, a
 * subscriber reference, the subscriber's full name in plain and masked form, an inquiry reference
 * number, two collection-mode values, display labels for invoice number, amount, subscriber name
 * and last payment date, and a list of DebtList entries. Every field except the list is a String,
 * and each is stored and returned as set on top of BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceGetDebtInfoOutputParams extends BaseEntity {
    /**
     * partialCollectionAllowed and invoiceBasedCollection are text flags, not booleans. No default
     * applies, so both are null until set.
     */
    private String partialCollectionAllowed;
    /**
     * Kept as a String, whereas refNumber in InvoiceCollectOutputParams is a long, so the two
     * reference values are not directly comparable without conversion.
     */
    private String debtInqOprRefNo;
    private String corporationName;
    /**
     * Four label fields hold caption text separate from any value. Only subscriberFullNameLabel
     * has a matching value field in this class, namely subscriberFullName.
     */
    private String invoiceNumberLabel;
    private String invoiceAmountLabel;
    private String subscriberFullNameLabel;
    private String subscriberFullName;
    private String lastPaymentDateLabel;
    private String subscriberReference;
    /**
     * The plain and masked names are kept side by side, and nothing here derives one from the
     * other. Setting subscriberFullName does not update maskedSubscriberFullName.
     */
    private String maskedSubscriberFullName;
    private String invoiceBasedCollection;
    /**
     * The list reference is shared with the setter's caller, and a null list stays null.
     */
    private List<DebtList> debtList;

    public void setSubscriberFullName(String subscriberFullName) {
        this.subscriberFullName = subscriberFullName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPartialCollectionAllowed(String partialCollectionAllowed) {
        this.partialCollectionAllowed = partialCollectionAllowed;
    }

    public String getSubscriberReference() {
        return subscriberReference;
    }

    public String getPartialCollectionAllowed() {
        return partialCollectionAllowed;
    }

    public String getInvoiceAmountLabel() {
        return invoiceAmountLabel;
    }

    public String getLastPaymentDateLabel() {
        return lastPaymentDateLabel;
    }

    public String getInvoiceBasedCollection() {
        return invoiceBasedCollection;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setInvoiceBasedCollection(String invoiceBasedCollection) {
        this.invoiceBasedCollection = invoiceBasedCollection;
    }

    public void setSubscriberFullNameLabel(String subscriberFullNameLabel) {
        this.subscriberFullNameLabel = subscriberFullNameLabel;
    }

    public void setDebtInqOprRefNo(String debtInqOprRefNo) {
        this.debtInqOprRefNo = debtInqOprRefNo;
    }

    public void setLastPaymentDateLabel(String lastPaymentDateLabel) {
        this.lastPaymentDateLabel = lastPaymentDateLabel;
    }

    public void setSubscriberReference(String subscriberReference) {
        this.subscriberReference = subscriberReference;
    }

    public void setInvoiceNumberLabel(String invoiceNumberLabel) {
        this.invoiceNumberLabel = invoiceNumberLabel;
    }

    public String getDebtInqOprRefNo() {
        return debtInqOprRefNo;
    }

    public String getMaskedSubscriberFullName() {
        return maskedSubscriberFullName;
    }

    public List<DebtList> getDebtList() {
        return debtList;
    }

    public String getInvoiceNumberLabel() {
        return invoiceNumberLabel;
    }

    public void setDebtList(List<DebtList> debtList) {
        this.debtList = debtList;
    }

    public void setMaskedSubscriberFullName(String maskedSubscriberFullName) {
        this.maskedSubscriberFullName = maskedSubscriberFullName;
    }

    public String getSubscriberFullNameLabel() {
        return subscriberFullNameLabel;
    }

    public void setInvoiceAmountLabel(String invoiceAmountLabel) {
        this.invoiceAmountLabel = invoiceAmountLabel;
    }

    public String getSubscriberFullName() {
        return subscriberFullName;
    }
}
