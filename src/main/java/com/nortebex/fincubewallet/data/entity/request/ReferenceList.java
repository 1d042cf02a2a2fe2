/*
 * Holds one reference value and a static decode helper with two forwarding aliases. The helper's
 * key is taken from the method and class that call it.
 */
package com.nortebex.fincubewallet.data.entity.request;

public class ReferenceList {
    /**
     * Starts as an empty string rather than null, so getReferenceValue returns "" until the setter
     * runs, unless null is passed in later.
     */
    private String referenceValue = "";

    public void setReferenceValue(String referenceValue) {
        this.referenceValue = referenceValue;
    }

    public String getReferenceValue() {
        return this.referenceValue;
    }

    // Decodes a string XOR-ed with the calling method's and class's names, two characters per key character.
    public static String decode(String str) {
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        // The key is the caller's method name followed by its fully qualified class name.
        String key = new StringBuffer(stackTraceElement.getMethodName())
                .append(stackTraceElement.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Pairs are handled from the end of the input, each sharing one key character: the later
        // character gets XOR 91 and the earlier one XOR 123. For length 3 the steps are indices 2
        // and 1, then 0 alone.
        while (index >= 0) {
            int previous = index - 1;
            chars[index] = (char) (str.charAt(index) ^ key.charAt(keyIndex) ^ 91);
            if (previous < 0) {
                break;
            }
            char c = (char) (str.charAt(previous) ^ key.charAt(keyIndex) ^ 123);
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            if (keyIndex < 0) {
                // Wraps the key index so that inputs longer than twice the key length keep cycling
                // through it.
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }

    /**
     * Because decode reads the frame just above itself, calls through this alias are keyed on
     * "decryptString" plus this class's name. Calls through unscramble are keyed on "unscramble".
     */
    public static String decryptString(String s) { return decode(s); }
    public static String unscramble(String s) { return decode(s); }
}
