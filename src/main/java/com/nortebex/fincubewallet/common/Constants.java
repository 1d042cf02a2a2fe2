/*
 * Re-exposes AppContext and its nested holders under grouped names. Meta, AppContext, Api and
 * Codes each extend AppContext. Their inner classes extend the matching AppContext nested class
 * and add no members. Statics and member types are inherited in Java, so a reference through any
 * of these names reaches the same AppContext member.
 */
package com.nortebex.fincubewallet.common;

/**
 * The AppContext holders under the name Constants, with the nested holders the files import.
 */
public class Constants extends AppContext {
    /**
     * Meta groups the holders used to build a result meta: operation type, service name, error
     * code, error message and the factory.
     */
    public static class Meta extends com.nortebex.fincubewallet.common.AppContext {
        public static class OperationType extends com.nortebex.fincubewallet.common.AppContext.OperationType {}
        public static class ServiceName extends com.nortebex.fincubewallet.common.AppContext.ServiceName {}
        public static class ErrorCode extends com.nortebex.fincubewallet.common.AppContext.ErrorCode {}
        public static class ErrorMessage extends com.nortebex.fincubewallet.common.AppContext.ErrorMessage {}
        public static class MetaFactory extends com.nortebex.fincubewallet.common.AppContext.MetaFactory {}
    }
    /**
     * This nested AppContext hides the common one for simple names inside Constants. That is why
     * every other holder here spells out the full package name to reach the real AppContext.
     */
    public static class AppContext extends com.nortebex.fincubewallet.common.AppContext {
        public static class MetaFactory extends com.nortebex.fincubewallet.common.AppContext.MetaFactory {}
    }
    /**
     * Api exposes OperationName rather than OperationType, so code that needs an operation type
     * cannot reach it by that simple name through Api.
     */
    public static class Api extends com.nortebex.fincubewallet.common.AppContext {
        public static class OperationName extends com.nortebex.fincubewallet.common.AppContext.OperationName {}
        public static class ErrorCode extends com.nortebex.fincubewallet.common.AppContext.ErrorCode {}
        public static class ErrorMessage extends com.nortebex.fincubewallet.common.AppContext.ErrorMessage {}
        public static class MetaFactory extends com.nortebex.fincubewallet.common.AppContext.MetaFactory {}
        /**
         * RuntimeConstants extends its own class rather than an AppContext holder, so Api is the
         * only group here that reaches those members.
         */
        public static class RuntimeConstants extends com.nortebex.fincubewallet.common.RuntimeConstants {}
    }
    /**
     * Codes adds no nested holders; only what AppContext itself declares or inherits is reachable
     * through it.
     */
    public static class Codes extends com.nortebex.fincubewallet.common.AppContext {}
}
