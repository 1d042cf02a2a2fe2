/*
 * A single stateless static method; a null input simply comes back as null.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: the called name hands back its argument.
class RepositoryStringDecoder {
    static String decodeString(String encoded) { return encoded; }
}
