/*
 * Holds one wallet's name, id, balance and currency id as strings with plain getters and setters,
 * and, like TxnList, offers a static XOR string transform keyed on the caller's stack frame.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class WalletListModel implements Serializable {
    /**
     * All four fields are strings with no defaults, so any of them may be null until set, and the
     * balance is never parsed here.
     */
    private String walletName;
    private String walletID;

    private String balance;
    private String currencyId;

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletName() {
        return walletName;
    }

    public String getBalance() {
        return balance;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    // Decodes a string by XOR with the caller's method and class name.
    public static String decodeString(String str) {
        // Frame 1 is the caller, so the result depends on which method calls this helper,
        // including the wrappers below.
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        StringBuffer stringBuffer = new StringBuffer();
        // The key is built by inserting at the front, class name first and method name second, so
        // it ends up as the method name followed by the class name, the reverse of the order used
        // in TxnList.
        stringBuffer.insert(0, stackTraceElement.getClassName());
        stringBuffer.insert(0, stackTraceElement.getMethodName());
        String key = stringBuffer.toString();
        char[] charArray = str.toCharArray();
        int index = charArray.length - 1;
        int keyIndex = key.length() - 1;
        while (index >= 0) {
            int next = index - 1;
            // Same walk as in TxnList, from the end in pairs sharing one key character, but with y
            // for the later character and 2 for the earlier one, so TxnList's helper cannot
            // reverse output made here.
            charArray[index] = (char) (charArray[index] ^ key.charAt(keyIndex) ^ 'y');
            if (next < 0) {
                break;
            }
            index = next - 1;
            charArray[next] = (char) (charArray[next] ^ key.charAt(keyIndex) ^ '2');
            keyIndex--;
            if (keyIndex < 0) {
                keyIndex = key.length() - 1;
            }
        }
        return new String(charArray);
    }

    /**
     * Both wrappers become the calling frame, so each keys on its own method name plus this class
     * name and they give different results for the same input.
     */
    public static String ALLATORIxDEMO(String s) { return decodeString(s); }
    public static String decode(String s) { return decodeString(s); }
}
