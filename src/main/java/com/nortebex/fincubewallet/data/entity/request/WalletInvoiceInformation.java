/*
 * Holds a wallet's last invoice reference value and offers a static decode helper that reverses an
 * XOR mix keyed on the calling method.
 */
package com.nortebex.fincubewallet.data.entity.request;

public class WalletInvoiceInformation {
    private String lastInvoiceReferenceValue;

    public WalletInvoiceInformation() {
    }

    public String getLastInvoiceReferenceValue() {
        return this.lastInvoiceReferenceValue;
    }

    public void setLastInvoiceReferenceValue(String lastInvoiceReferenceValue) {
        this.lastInvoiceReferenceValue = lastInvoiceReferenceValue;
    }

    // XOR-decodes a string with a key built from the caller's class and method name
    public static String decode(String encoded) {
        StackTraceElement caller;
        // The key is read from frame 1 of a fresh stack trace, so the same input decodes
        // differently when called from another method, and renaming or moving the caller changes
        // the result.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getClassName())
                .append(caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Walks from the last char to the first, two chars per pass, both using the same key char.
        // For length 5 the pairs are (4,3) and (2,1), then index 0 is handled alone and ends at
        // the break.
        while (index >= 0) {
            int nextIndex = index - 1;
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x5c);
            if (nextIndex < 0) {
                break;
            }
            char c = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x68);
            index = nextIndex - 1;
            keyIndex--;
            chars[nextIndex] = c;
            // The key index steps back once per pair and wraps to the last key char after 0, so a
            // key shorter than half the input is reused cyclically.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }
}
