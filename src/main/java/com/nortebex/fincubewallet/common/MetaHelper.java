/*
 * Gives AppContext's static members a second name, MetaHelper, and adds nothing.
 */
package com.nortebex.fincubewallet.common;

public class MetaHelper extends AppContext {
}
