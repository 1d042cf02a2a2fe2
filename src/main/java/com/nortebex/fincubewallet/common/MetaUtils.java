/*
 * Groups AppContext's operation type, error code, error message and meta factory holders under
 * MetaUtils.Definitions. Each is a subclass with no members, so every reference resolves to the
 * AppContext member.
 */
package com.nortebex.fincubewallet.common;

public class MetaUtils {
    public static class Definitions extends AppContext {
        public static class OperationType extends AppContext.OperationType {}
        public static class ErrorCode extends AppContext.ErrorCode {}
        public static class ErrorMessage extends AppContext.ErrorMessage {}
        public static class MetaFactory extends AppContext.MetaFactory {}
    }
}
