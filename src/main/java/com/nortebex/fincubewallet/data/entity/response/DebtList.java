/*
 * Holds one unpaid invoice as eight Strings defaulting to "", with a caller-keyed XOR decode
 * helper. The helper uses a while loop with explicit index handling.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class DebtList implements Serializable {

    /**
     * Both a raw and a formatted payment date and a masked name are stored side by side. This
     * class derives none of them from another.
     */
    private String invoiceNumber = "",
            invoiceAmount = "",
            lastPaymentDate = "",lastPaymentDateFormatted = "",
            subscriberFullName = "",
            maskedSubscriberFullName = "",
            invoiceCurrencyCode = "",
            debtInqOprRefNo = "";


    public DebtList() {
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getSubscriberFullName() {
        return subscriberFullName;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setLastPaymentDateFormatted(String lastPaymentDateFormatted) {
        this.lastPaymentDateFormatted = lastPaymentDateFormatted;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setInvoiceCurrencyCode(String invoiceCurrencyCode) {
        this.invoiceCurrencyCode = invoiceCurrencyCode;
    }

    public String getMaskedSubscriberFullName() {
        return maskedSubscriberFullName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDebtInqOprRefNo() {
        return debtInqOprRefNo;
    }

    public void setDebtInqOprRefNo(String debtInqOprRefNo) {
        this.debtInqOprRefNo = debtInqOprRefNo;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getInvoiceCurrencyCode() {
        return invoiceCurrencyCode;
    }

    public void setSubscriberFullName(String subscriberFullName) {
        this.subscriberFullName = subscriberFullName;
    }

    public String getLastPaymentDateFormatted() {
        return lastPaymentDateFormatted;
    }

    public void setMaskedSubscriberFullName(String maskedSubscriberFullName) {
        this.maskedSubscriberFullName = maskedSubscriberFullName;
    }

    // XOR-decodes a string with a key built from the caller's method and class names.
    public static String decode(String string) {
        // The key is the caller's method name followed by its class name. Through decrypt, key or
        // lookup, the frame is that wrapper, so each gives a different key.
        String enckey = new StringBuffer(new RuntimeException().getStackTrace()[1].getMethodName()).append(new RuntimeException().getStackTrace()[1].getClassName()).toString();
        int elen = enckey.length();
        int dlen = string.length();
        char[] result = new char[dlen];
        int i = dlen - 1;
        int k = elen - 1;
        // For a 3-character input, i=2 uses mask 'g' and i2=1 uses 'V', both with key[elen-1].
        // Then i becomes -1 and the loop ends, so index 0 is never written.
        while (i >= 0) {
            result[i] = (char) ((string.charAt(i) ^ enckey.charAt(k)) ^ 'g');
            int i2 = i - 1;
            // An odd-length tail has no partner. The break leaves after the single character,
            // without moving k.
            if (i2 < 0) {
                break;
            }
            result[i2] = (char) ((string.charAt(i2) ^ enckey.charAt(k)) ^ 'V');
            i = i2 - 1;
            k--;
            // Wraps k straight to the last key index, which matches the for-loop variants' reset
            // to elen followed by a decrement.
            if (k < 0) {
                k = elen - 1;
            }
        }
        return new String(result);
    }

    /**
     * All three wrappers run the same decode, but the differing caller name makes their output
     * differ.
     */
    public static String decrypt(String s) { return decode(s); }
    public static String key(String s) { return decode(s); }
    public static String lookup(String s) { return decode(s); }
}
