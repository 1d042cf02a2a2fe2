/*
 * Serializable model of one card entry. It holds the masked number, token, status text, creaDate,
 * a virtual-card flag and two numeric status ids, and it has a static XOR decode helper that is
 * reached directly or through the decodeString wrapper.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CardList implements Serializable {
    private String maskedCardNumber;
    private String cardToken;
    private String cardStatus;
    private String creaDate;
    private boolean isVirtualCard;
    private int statusId;
    private int cardProcessStatusId;

    /**
     * Every String field starts as an empty string, so its getter returns "" rather than null
     * until set. statusId and cardProcessStatusId start at 0, and isVirtualCard starts as false.
     */
    public CardList() {
        this.maskedCardNumber = "";
        this.cardToken = "";
        this.cardStatus = "";
        this.creaDate = "";
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }

    /**
     * The is prefix sits inside the accessor names (getIsVirtualCard, setIsVirtualCard), so
     * bean-style tools see a property named isVirtualCard.
     */
    public boolean getIsVirtualCard() {
        return isVirtualCard;
    }

    public String getCreaDate() {
        return creaDate;
    }

    public void setCreaDate(String creaDate) {
        this.creaDate = creaDate;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setIsVirtualCard(boolean isVirtualCard) {
        this.isVirtualCard = isVirtualCard;
    }

    public void setCardProcessStatusId(int cardProcessStatusId) {
        this.cardProcessStatusId = cardProcessStatusId;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public int getCardProcessStatusId() {
        return cardProcessStatusId;
    }

    public String getCardToken() {
        return cardToken;
    }

    // XOR-decodes a string with a key built from the caller's method and class name
    public static String decode(String encoded) {
        StackTraceElement caller;
        // Frame 1 of a new stack trace is whoever called decode, so the key depends on that call
        // site, and moving or renaming the caller changes the output.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getMethodName())
                .append(caller.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Decodes backwards in pairs: the char at index is mixed with 0x51 and the one before it
        // with 0x29, both using the current key char. On odd lengths the lone first char ends the
        // loop through the break.
        while (index >= 0) {
            int nextIndex = index - 1;
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x51);
            if (nextIndex < 0) {
                break;
            }
            char c = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x29);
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
     * Going through this wrapper makes decodeString the frame-1 caller that decode sees, so the
     * key is always "decodeString" followed by this class's name, no matter who called the
     * wrapper.
     */
    public static String decodeString(String s) { return decode(s); }
}
