/*
 * Serializable description of one target bank account, with the holder's full name, an account id,
 * IBAN, bank and branch codes, account name, number and currency, all as strings. The
 * default-account marker is a String too, so callers compare text rather than a boolean. A static
 * stack-keyed decoder is exposed through decodeString and lookup.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class TargetAccountList implements Serializable {

    private String targetFullName;
    private String targetAccountID;
    private String iban;
    /**
     * Kept as a String rather than a boolean; the class does no parsing, so its allowed values
     * come from whatever sets it.
     */
    private String isDefaultBankAccount;
    private String branchCode;
    private String bankCode;
    private String accountName;
    private String accountNumber;
    private String currency;

    public String getBankCode() {
        return bankCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getTargetFullName() {
        return targetFullName;
    }

    public void setIsDefaultBankAccount(String isDefaultBankAccount) {
        this.isDefaultBankAccount = isDefaultBankAccount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTargetAccountID() {
        return targetAccountID;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getIsDefaultBankAccount() {
        return isDefaultBankAccount;
    }

    public void setTargetFullName(String targetFullName) {
        this.targetFullName = targetFullName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIban() {
        return iban;
    }

    public void setTargetAccountID(String targetAccountID) {
        this.targetAccountID = targetAccountID;
    }

    // Decodes a string, keyed by the calling method and class names.
    public static String decode(String encoded) {
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // The key is built from method name then class name, so the wrapper's name, decodeString
        // or lookup, becomes part of the key whenever decode is reached through one of them.
        String key = new StringBuffer(caller.getMethodName()).append(caller.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Walks from the end two chars per key char, XORing with 0x36 at index and 9 at index
        // minus one; e.g. length 3 decodes indexes 2 and 1 with the last key char and index 0
        // alone with the one before it, using 0x36.
        while (index >= 0) {
            int nextIndex = index - 1;
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x36);
            if (nextIndex < 0) {
                break;
            }
            char next = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 9);
            index = nextIndex - 1;
            keyIndex--;
            decoded[nextIndex] = next;
            // Wrapping to the last key char lets decode handle input of any length with a key of
            // fixed size.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    public static String decodeString(String s) { return decode(s); }
    /**
     * The same input given to decodeString and to lookup is decoded with different keys, since
     * each wrapper's own name goes into the key.
     */
    public static String lookup(String s) { return decode(s); }
}
