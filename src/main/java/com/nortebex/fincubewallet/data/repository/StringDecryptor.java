/*
 * One static method without state; it cannot throw for any input.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: the called name hands back its argument.
class StringDecryptor {
    static String decrypt(String encoded) { return encoded; }
}
