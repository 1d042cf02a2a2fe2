/*
 * Serializable result for one send-money target, holding a code, message, reference number, order
 * id and the target customer's number and segment id, all as strings that stay null until set. It
 * also has a static decoder keyed on its caller frame, reached directly or through two wrappers.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class SendMoneyResultModel implements Serializable {

    private String code;
    private String refNumber;
    private String targetCustomerSegmentId;
    private String orderId;
    private String message;
    private String targetCustomerNo;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getTargetCustomerNo() {
        return targetCustomerNo;
    }

    public void setTargetCustomerNo(String targetCustomerNo) {
        this.targetCustomerNo = targetCustomerNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTargetCustomerSegmentId(String targetCustomerSegmentId) {
        this.targetCustomerSegmentId = targetCustomerSegmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTargetCustomerSegmentId() {
        return targetCustomerSegmentId;
    }

    public String getMessage() {
        return message;
    }

    // Decodes a string, keyed by the calling method and class names.
    public static String decode(String encoded) {
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // Method name then class name, like OrderId and PrepaidInfoList but unlike
        // PinVerificationOutputParams, which puts the class first.
        String key = new StringBuffer(caller.getMethodName()).append(caller.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each pass XORs the char at index with the key char and 0x4b and the char before it with
        // the same key char and 0x48; e.g. for length 4, indexes 3 and 2 use the last key char, 1
        // and 0 the one before it.
        while (index >= 0) {
            int nextIndex = index - 1;
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x4b);
            if (nextIndex < 0) {
                break;
            }
            char next = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x48);
            index = nextIndex - 1;
            keyIndex--;
            decoded[nextIndex] = next;
            // Wrapping keeps keyIndex inside the key when the input holds more pairs than the key
            // has chars.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    /**
     * key and unscramble both call decode, but each puts its own method name into the key, so the
     * same input passed to the two wrappers is decoded with different keys.
     */
    public static String key(String s) { return decode(s); }
    public static String unscramble(String s) { return decode(s); }
}
