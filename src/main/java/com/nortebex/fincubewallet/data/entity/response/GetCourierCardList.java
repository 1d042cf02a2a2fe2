/*
 * Holds one card entry: a card token plus two status pairs, each an int id with its text, one for
 * the main process status and one for the sub-status. The class implements Serializable and has no
 * transient fields, so default serialization covers all five fields. A static decoder XORs text
 * with a key built from the name of whoever calls it, and two aliases forward to it.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class GetCourierCardList implements Serializable {
    private String cardToken;
    private int cardProcessStatusId;
    private String cardProcessStatusText;
    private int subCardProcessStatusId;
    private String subCardProcessStatusText;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setSubCardProcessStatusId(int subCardProcessStatusId) {
        this.subCardProcessStatusId = subCardProcessStatusId;
    }

    public void setCardProcessStatusText(String cardProcessStatusText) {
        this.cardProcessStatusText = cardProcessStatusText;
    }

    public void setSubCardProcessStatusText(String subCardProcessStatusText) {
        this.subCardProcessStatusText = subCardProcessStatusText;
    }

    public int getSubCardProcessStatusId() {
        return subCardProcessStatusId;
    }

    public void setCardProcessStatusId(int cardProcessStatusId) {
        this.cardProcessStatusId = cardProcessStatusId;
    }

    public int getCardProcessStatusId() {
        return cardProcessStatusId;
    }

    public String getSubCardProcessStatusText() {
        return subCardProcessStatusText;
    }

    public String getCardProcessStatusText() {
        return cardProcessStatusText;
    }

    /**
     * Walks the input from its last char to its first, two chars per key step. The char at index
     * is XORed with the current key char and 0xb, and the one before it with the same key char and
     * 0x37. Output length always equals input length, an empty input returns an empty string, and
     * a null input throws NullPointerException at encoded.length().
     */
    public static String decodeString(String encoded) {
        // the key is the calling class name followed by the calling method name
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // Frame 1 is the direct caller, so a call routed through decode or unscramble keys on this
        // class's name plus that alias's name, not on the original caller's.
        String key = new StringBuffer(caller.getClassName()).append(caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        while (index >= 0) {
            int previous = index - 1;
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0xb);
            // With an odd length, index 0 ends the loop here. For example, length 3 decodes
            // indexes 2 and 1 with the last key char, then index 0 with the next-to-last one.
            if (previous < 0) {
                break;
            }
            char decoded = (char) (encoded.charAt(previous) ^ key.charAt(keyIndex) ^ 0x37);
            index = previous - 1;
            keyIndex--;
            chars[previous] = decoded;
            // The wrap comes after the decrement, so each key char serves exactly one pair of
            // positions before the key restarts from its end.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }

    public static String decode(String s) { return decodeString(s); }
    public static String unscramble(String s) { return decodeString(s); }
}
