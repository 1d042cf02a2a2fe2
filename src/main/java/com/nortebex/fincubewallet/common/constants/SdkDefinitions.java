/*
 * Gives AppContext's static members a second name, SdkDefinitions, and adds nothing.
 */
package com.nortebex.fincubewallet.common.constants;

import com.nortebex.fincubewallet.common.AppContext;

public class SdkDefinitions extends AppContext {
}
