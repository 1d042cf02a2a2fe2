/*
 * decode returns its argument unchanged, so callers get back exactly the string they pass.
 */
package com.nortebex.fincubewallet.data.entity;

public class EntityStrings {
    public static String decode(String s) { return s; }
}
