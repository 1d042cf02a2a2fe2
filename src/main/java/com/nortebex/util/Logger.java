/*
 * Forwards every message logged in this package to Engine.logDebug unchanged.
 */
package com.nortebex.util;

import com.nortebex.fincubewallet.Engine;

class Logger {
    static void log(String message) { Engine.logDebug(message); }
}
