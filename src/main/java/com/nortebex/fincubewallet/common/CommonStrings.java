/*
 * decode returns its argument unchanged, so callers get back exactly the string they pass.
 */
package com.nortebex.fincubewallet.common;

public class CommonStrings {
    public static String decode(String s) { return s; }
}
