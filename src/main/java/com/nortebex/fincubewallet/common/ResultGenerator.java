/*
 * Builds Meta result headers, each holding a method, a code and a procesRef, with trace and
 * errorDesc when given, and carries a caller-keyed string decoder. Success variants take their
 * code from errorCodes.code0, and error variants take the code from the caller. Every
 * five-argument alias below forwards to the five-argument createMeta, so they all set fields
 * identically.
 */
package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.entity.response.OnProgressResponse;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

public class ResultGenerator {
        /**
         * Wraps a fresh Meta in an OnProgressResponse with the success code, leaving trace and
         * errorDesc at their defaults. errorCodes is static, so reading it through INSTANCE gives
         * the same field as AppContext.errorCodes.
         */
        public static OnProgressResponse createProgressMeta(int method, String procesRef){
            OnProgressResponse meta = new OnProgressResponse();
            meta.meta = new Meta();
            meta.meta.method = method;
            meta.meta.procesRef = procesRef;
            meta.meta.code = AppContext.INSTANCE.errorCodes.code0;
            return meta;
        }
        public static Meta createMeta(int method, int code, String trace , String errorDesc, String procesRef ){
            Meta resp = new Meta();
            resp.method = method;
            resp.code = code;
            resp.trace=  trace;
            resp.procesRef = procesRef;
            resp.errorDesc = errorDesc;
            return resp;
        }

        /**
         * Mind the argument positions: in this four-argument form the third argument is errorDesc
         * and trace stays unset. In the five-argument createErrorMeta and createMeta the third
         * argument is trace, and errorDesc moves to fourth.
         */
        public static Meta createErrorMeta(int method, int code, String errorDesc , String procesRef ){
            Meta resp = new Meta();
            resp.method = method;
            resp.code = code;
            resp.errorDesc = errorDesc;
            resp.procesRef = procesRef;
            return resp;
        }

        /**
         * Same success code as createProgressMeta, but returned without the OnProgressResponse
         * wrapper.
         */
        public static Meta createMeta(int method, String procesRef ){
            Meta resp = new Meta();
            resp.method = method;
            resp.procesRef = procesRef;
            resp.code = AppContext.INSTANCE.errorCodes.code0;
            return resp;
        }

        // The error metas under the other names the files call.
        public static Meta create(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta buildMeta(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta buildErrorMeta(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta createErrorMeta(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta createResult(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta createResultMeta(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta createWithDetail(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta errorMeta(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }
        public static Meta getMetaType(int method, int code, String trace, String errorDesc, String procesRef) { return createMeta(method, code, trace, errorDesc, procesRef); }

    /**
     * decrypt and lookup call decode, so stack frame 1 is this class with the wrapper's name,
     * which gives a different key than calling decode directly.
     */
    public static String decrypt(String srcStr) { return decode(srcStr); }
    public static String lookup(String srcStr) { return decode(srcStr); }

    // Decodes a string, keyed by the calling class and method name.
    public static String decode(String srcStr) {
        StackTraceElement[] stackTraces = new RuntimeException().getStackTrace();
        StackTraceElement element = stackTraces[1];
        String method = element.getMethodName();
        StringBuffer stringBuffer = new StringBuffer(method);
        // insert(0, ...) puts the class name before the method name, so the key reads class then
        // method.
        String origKey = stringBuffer.insert(0, element.getClassName()).toString();
        int count = 5;
        String encStr = srcStr;
        String origKeyStr = origKey;
        int keyPos = origKeyStr.length() - 1;
        char[] decBytes = new char[encStr.length()];
        for (int decPos = encStr.length() - 1; decPos >= 0; decPos--) {
            // "count - 2" binds tighter than "^", so the masks are 5 for the later character of
            // each pair and 3 for the earlier one.
            decBytes[decPos] = (char)(encStr.charAt(decPos) ^ origKeyStr.charAt(keyPos) ^ count);
            // Post-decrement: the test sees the old index, then moves to the partner position. For
            // a 3-character input, index 2 uses mask 5 and index 1 uses mask 3; the key then steps
            // back, index 0 uses mask 5, and the test on 0 ends the loop.
            if (decPos-- <= 0)
                break;
            decBytes[decPos] = (char)(encStr.charAt(decPos) ^ origKeyStr.charAt(keyPos) ^ count - 2);
            if (--keyPos < 0)
                keyPos = origKeyStr.length() - 1;
        }
        return new String(decBytes);
    }
}
