/*
 * Pairs an owner number with a password string in a BaseRequestEntity subclass, storing both
 * without checks.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class DeleteClientInfoInputParams extends BaseRequestEntity {

    /**
     * walletOwnerToBeDeleted is a primitive int, so it defaults to 0 when unset, whereas password
     * defaults to null.
     */
    private int walletOwnerToBeDeleted;
    private String password;

    public int getWalletOwnerToBeDeleted() {
        return walletOwnerToBeDeleted;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setWalletOwnerToBeDeleted(int walletOwnerToBeDeleted) {
        this.walletOwnerToBeDeleted = walletOwnerToBeDeleted;
    }
}
