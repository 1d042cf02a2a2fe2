/*
 * Serializable row of a prepaid package list with code, name, amount and counter strings. Each
 * field starts as an empty string, so the getters return an empty string rather than null until a
 * setter stores another value, null included. A static stack-keyed decoder with an unscramble
 * wrapper sits alongside.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class PrepaidInfoList implements Serializable {

    private String packageCod = "";
    private String name = "";
    private String amount = "";
    private String counter = "";

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getPackageCod() {
        return packageCod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCounter() {
        return counter;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setPackageCod(String packageCod) {
        this.packageCod = packageCod;
    }

    public String getAmount() {
        return amount;
    }

    // Decodes a string, keyed by the calling method and class names.
    public static String decode(String encoded) {
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // Method name goes first, then the full class name; e.g. via unscramble the key becomes
        // unscramble followed by this class's qualified name, since frame 1 is the wrapper.
        String key = new StringBuffer(caller.getClassName()).insert(0, caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each pass fills two slots from the end with one key char and the constants 0x23 and
        // 0x37, then moves the key one char left, wrapping to its last char; empty input skips the
        // loop and yields an empty string.
        while (index >= 0) {
            int nextIndex = index - 1;
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x23);
            // Odd lengths stop here after decoding index 0 on its own with 0x23.
            if (nextIndex < 0) {
                break;
            }
            char next = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x37);
            index = nextIndex - 1;
            keyIndex--;
            // The second slot is written only after index and keyIndex move on, which is safe
            // because next was already computed from the old key position.
            decoded[nextIndex] = next;
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    public static String unscramble(String s) { return decode(s); }
}
