/*
 * Exposes AppContext's OperationType as Definitions.Constants.OperationType, adding no members.
 */
package com.nortebex.fincubewallet.common;

public class Definitions {
    public static class Constants extends AppContext {
        public static class OperationType extends AppContext.OperationType {}
    }
}
