/*
 * Holds an order's description and refund flag, and offers a static decoder that derives its key
 * from the calling stack frame, with decodeString as a one-line wrapper.
 */
package com.nortebex.fincubewallet.data.entity.response;

public class OrderId {

    private String description;
    private boolean refund;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    // Decodes a string, keyed by the calling method and class names.
    public static String decode(String encoded) {
        // Frame 1 of a fresh exception's trace is normally decode's direct caller, so a call
        // routed through decodeString keys on decodeString and OrderId, not on the outer caller.
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        String key = new StringBuffer(caller.getClassName()).insert(0, caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Walks backwards in pairs sharing one key char, then steps the key back and wraps; e.g.
        // length 5 uses the last key char for indexes 4 and 3, the next for 2 and 1, and the one
        // before it for 0 alone.
        while (index >= 0) {
            int nextIndex = index - 1;
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x67);
            if (nextIndex < 0) {
                break;
            }
            char next = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x78);
            index = nextIndex - 1;
            keyIndex--;
            decoded[nextIndex] = next;
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    public static String decodeString(String s) { return decode(s); }
}
