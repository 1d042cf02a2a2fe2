/*
 * One stateless static method; no instance or initialisation is required.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: the called name hands back its argument.
class ResponseKeys {
    static String decode(String encoded) { return encoded; }
}
