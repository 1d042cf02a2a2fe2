/*
 * All three methods return their argument unchanged; they differ only in name.
 */
package com.nortebex.fincubewallet.common;

public class StringDecoder {
    public static String decode(String s) { return s; }
    public static String decodeString(String s) { return s; }
    public static String unscramble(String s) { return s; }
}
