/*
 * Serializable entry for one package. It holds a name, amount, currency code, game ID and debt
 * inquiry reference, all as strings. It also has a static decode helper whose key is built from
 * the names of whichever method and class call it.
 */
package com.nortebex.fincubewallet.data.entity.request;

import java.io.Serializable;

public class PackageItem implements Serializable {
    private String amount;
    private String currencyCode;
    private String debtInquiryRefNo;
    private String gameID;
    private String name;

    /**
     * The debt reference is reached through accessors named DebtInqOprRefNo, not through the
     * field's own name.
     */
    public String getDebtInqOprRefNo() {
        return this.debtInquiryRefNo;
    }

    public void setDebtInqOprRefNo(String debtInquiryRefNo) {
        this.debtInquiryRefNo = debtInquiryRefNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public String getName() {
        return this.name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getGameID() {
        return this.gameID;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    // Decodes a string XOR-ed with the calling method's and class's names, two characters per key character.
    public static String decode(String str) {
        // Frame 1 is the method that called decode, so the key depends on the caller. The same
        // input decoded from two different methods gives different output.
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        String key = new StringBuffer(stackTraceElement.getMethodName())
                .append(stackTraceElement.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        // An empty input skips the loop and returns an empty string. A null input fails at
        // str.length().
        int length = str.length();
        char[] chars = new char[length];
        // The loop runs from the last character backwards and handles one pair per step, using the
        // same key character for both. The later character is XOR-ed with 101 and the earlier one
        // with 119. For length 5 the pairs are indices 4 and 3, then 2 and 1, and then index 0
        // alone, after which the loop breaks.
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        while (index >= 0) {
            int previous = index - 1;
            chars[index] = (char) (str.charAt(index) ^ key.charAt(keyIndex) ^ 101);
            if (previous < 0) {
                break;
            }
            char c = (char) (str.charAt(previous) ^ key.charAt(keyIndex) ^ 119);
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            // Once the key index runs below zero it wraps back to the end of the key. Inputs
            // longer than twice the key length therefore reuse the key in a cycle.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }
}
