/*
 * Gives AppContext's static members a second name in the config package and adds nothing.
 */
package com.nortebex.fincubewallet.common.config;

import com.nortebex.fincubewallet.common.AppContext;

public class Constants extends AppContext {
}
