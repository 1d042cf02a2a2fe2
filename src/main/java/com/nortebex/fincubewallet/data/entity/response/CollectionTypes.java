/*
 * Serializable code and name pair for a collection type, both starting as empty strings, with a
 * static XOR decode helper that is reached directly or through the decryptString wrapper.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CollectionTypes implements Serializable {
    private String code;
    private String name;

    public CollectionTypes() {
        this.code = "";
        this.name = "";
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    // XOR-decodes a string with a key built from the caller's method and class name
    public static String decode(String encoded) {
        StackTraceElement caller;
        // insert(0, ...) puts the method name in front of the class name, giving the same key
        // order that appending the class name after the method name would give.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getClassName())
                .insert(0, caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Works from the last char back in pairs, mixing the char at index with 0x3f and its
        // predecessor with 0x62. The key index steps back once per pair and wraps to the end of
        // the key after 0.
        while (index >= 0) {
            int nextIndex = index - 1;
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x3f);
            if (nextIndex < 0) {
                break;
            }
            char c = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x62);
            index = nextIndex - 1;
            keyIndex--;
            chars[nextIndex] = c;
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }

    /**
     * Through this wrapper decode always sees decryptString as its caller, so the key is
     * "decryptString" followed by this class's name, whoever calls the wrapper.
     */
    public static String decryptString(String s) { return decode(s); }
}
