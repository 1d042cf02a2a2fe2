/*
 * Gives AppContext's static members and nested holders a second name, ApiConstants, and adds
 * nothing.
 */
package com.nortebex.fincubewallet.common;

public class ApiConstants extends AppContext {
}
