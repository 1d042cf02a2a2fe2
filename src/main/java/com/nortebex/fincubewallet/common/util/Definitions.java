/*
 * Exposes AppContext and its operation, error code, message, verification helper and timeout
 * holders under util.Definitions. Each is a subclass with no members.
 */
package com.nortebex.fincubewallet.common.util;

import com.nortebex.fincubewallet.common.AppContext;

public class Definitions extends AppContext {
    public static class Operation extends AppContext.Operation {}
    public static class ErrorCode extends AppContext.ErrorCode {}
    public static class Message extends AppContext.Message {}
    public static class VerificationHelper extends AppContext.VerificationHelper {}
    public static class Timeout extends AppContext.Timeout {}
}
