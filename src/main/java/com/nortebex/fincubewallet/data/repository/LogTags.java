/*
 * Five stateless static helpers with identical bodies. Whichever name a caller uses, the result is
 * the same reference, null included.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: each called name hands back its argument.
class LogTags {
    static String decode(String encoded) { return encoded; }
    static String decodeText(String encoded) { return encoded; }
    static String decrypt(String encoded) { return encoded; }
    static String lookup(String encoded) { return encoded; }
    static String text(String encoded) { return encoded; }
}
