/*
 * Two stateless static methods with identical bodies; either name returns the same reference.
 */
package com.nortebex.fincubewallet.data.repository;

// Holds no decoder: each called name hands back its argument.
class RepositoryStrings {
    static String decode(String encoded) { return encoded; }
    static String ALLATORIxDEMO(String encoded) { return encoded; }
}
