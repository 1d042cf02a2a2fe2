/*
 * Pairs a boolean permission flag and an int transaction permission with a static decode helper.
 * Two aliases, decodeString and unscramble, forward to that helper.
 */
package com.nortebex.fincubewallet.data.entity.request;

/**
 * Plain holder outside BaseRequestEntity; hasPermission starts false and trnPermission starts at 0 until
 * set.
 */
public class PermissionList {
    private boolean hasPermission;
    private int trnPermission;

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public int getTrnPermission() {
        return trnPermission;
    }

    public void setTrnPermission(int trnPermission) {
        this.trnPermission = trnPermission;
    }

    // Decodes a string XOR-ed with the calling method's and class's names, two characters per key character.
    public static String decode(String str) {
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        // Putting the method name in front of the class name gives the same method-then-class key
        // order as appending would.
        String key = new StringBuffer(stackTraceElement.getClassName())
                .insert(0, stackTraceElement.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Characters are handled in pairs from the end and share one key character per pair: the
        // later one also gets XOR 23 and the earlier one XOR 55. An odd length leaves index 0 to
        // be handled alone before the break.
        while (index >= 0) {
            int previous = index - 1;
            chars[index] = (char) (str.charAt(index) ^ key.charAt(keyIndex) ^ 23);
            if (previous < 0) {
                break;
            }
            char c = (char) (str.charAt(previous) ^ key.charAt(keyIndex) ^ 55);
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            if (keyIndex < 0) {
                // The key index wraps to its last position once it is used up, so long inputs
                // cycle through the key.
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }

    /**
     * decode builds its key from the frame directly above itself. Called through this alias, the
     * key is therefore "decodeString" followed by this class's name, not the outer caller's method
     * name; the same applies to unscramble below.
     */
    public static String decodeString(String s) { return decode(s); }
    public static String unscramble(String s) { return decode(s); }
}
