/*
 * Exposes AppContext and its holders under this package's Constants name: operation type,
 * operation, error code, error message, meta factory and timeouts. Every nested class is a
 * subclass with no members, so statics resolve to AppContext's.
 */
package com.nortebex.fincubewallet.common.constants;

import com.nortebex.fincubewallet.common.AppContext;

public class Constants extends AppContext {
    public static class OperationType extends AppContext.OperationType {}
    public static class Operation extends AppContext.Operation {}
    public static class ErrorCode extends AppContext.ErrorCode {}
    public static class ErrorMessage extends AppContext.ErrorMessage {}
    public static class MetaFactory extends AppContext.MetaFactory {}
    public static class Timeouts extends AppContext.Timeouts {}
}
