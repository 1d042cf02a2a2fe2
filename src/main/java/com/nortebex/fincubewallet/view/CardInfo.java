/*
 * Holds card details, a wallet id and error fields as public mutable fields, and provides a static
 * string decoder whose key depends on its caller.
 */
package com.nortebex.fincubewallet.view;

public class CardInfo {

    public String cardNumber;
    public String cardCvv;
    public String cardBrand;
    public String cardCustomerName;
    public String cardSkt;
    public int walletId;
    public String errorCode;
    public String errorMessage;

    public CardInfo() {}

    // Decodes a string with a key built from the calling class and method name.
    public static String decode(String s) {
        // Index 1 of the stack trace is the method that called decode, which is decodeString when
        // the call goes through it. The key is the caller's class name followed by its method
        // name.
        StackTraceElement element = new RuntimeException().getStackTrace()[1];
        int mlen = new StringBuffer(element.getMethodName()).insert(0, element.getClassName()).length();

        int p = s.length();
        char[] c = new char[p];
        // The input is walked from its last character back, two characters at a time, with a
        // different XOR constant for each of the pair. The key index steps back once per pair and
        // wraps to the key's end.
        int k  = mlen - 1;
        while(--p >= 0)
        {
            c[p] = (char) (116 ^ (char) ( s.charAt(p) ^ new StringBuffer(element.getMethodName()).insert(0, element.getClassName()).charAt(k) ) );
            if(--p < 0)
                break;
            c[p] =  (char) ((char) ( 25 ^ (char) (s.charAt(p) ^ new StringBuffer(element.getMethodName()).insert(0, element.getClassName()).charAt(k)) ) & 65535);
            if(--k < 0 )
                k = mlen - 1;
        }
        return new String(c);

    }

    public static String decodeString(String s) { return decode(s); }
}
