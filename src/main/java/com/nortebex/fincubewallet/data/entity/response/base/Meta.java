/*
 * Holds the result as plain public mutable fields. method and code default to 0 and the strings to
 * null until they are set.
 */
package com.nortebex.fincubewallet.data.entity.response.base;

/**
 * Result of a call: the operation (method), its code, error description, trace and the caller's procesRef.
 */
public class Meta {
    public int method;
    public int code;
    public String errorDesc;
    public String trace;
    public String procesRef;
}
