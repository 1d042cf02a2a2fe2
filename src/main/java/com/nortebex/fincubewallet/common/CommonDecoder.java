/*
 * decodeString returns its argument unchanged, so callers get back exactly the string they pass.
 */
package com.nortebex.fincubewallet.common;

public class CommonDecoder {
    public static String decodeString(String s) { return s; }
}
