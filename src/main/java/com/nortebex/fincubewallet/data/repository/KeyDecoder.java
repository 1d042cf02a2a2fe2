/*
 * Stateless static helper; nothing here needs an instance or any setup.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: the called name hands back its argument.
class KeyDecoder {
    static String decodeString(String encoded) { return encoded; }
}
