/*
 * Marker class that implements CardMarker and adds no members.
 */
package com.nortebex.fincubewallet.view;

public class DefaultCardMarker implements CardMarker {
}
