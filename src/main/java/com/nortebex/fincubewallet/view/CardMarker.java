/*
 * Empty marker interface with no methods for implementing classes to provide.
 */
package com.nortebex.fincubewallet.view;

public interface CardMarker {
}
