/*
 * Exposes AppContext and its holders for operation, service type, error code, response status,
 * error message, meta factory and meta builder as subclasses with no members. It also adds one
 * helper that converts a response string.
 */
package com.nortebex.fincubewallet.common.meta;

import com.nortebex.fincubewallet.common.AppContext;

public class MetaConstants extends AppContext {
    public static class Operation extends AppContext.Operation {}
    public static class ServiceType extends AppContext.ServiceType {}
    public static class ErrorCode extends AppContext.ErrorCode {}
    public static class ResponseStatus extends AppContext.ResponseStatus {}
    public static class ErrorMessage extends AppContext.ErrorMessage {}
    public static class MetaFactory extends AppContext.MetaFactory {}
    public static class MetaBuilder extends AppContext.MetaBuilder {}

    public static class ResponseDecoder {
        /**
         * runtimeHelper is reached as a static member inherited from AppContext through the
         * enclosing class, so the result is whatever its hexToString returns; this method adds no
         * checks.
         */
        public static String decodeResponse(String response) { return runtimeHelper.hexToString(response); }
    }
}
