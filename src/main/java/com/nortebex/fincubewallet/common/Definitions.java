package com.nortebex.fincubewallet.common;

public class Definitions {
    public static class Constants extends AppContext {
        // In the bank account calls, createAccount / updateAccount / deleteAccount name the bank account operations.
        public static class OperationType extends AppContext.OperationType {
            public static final int createAccount = BANK_ACCOUNT_CREATE, updateAccount = BANK_ACCOUNT_UPDATE, deleteAccount = BANK_ACCOUNT_DELETE;
        }
    }
}
