/*
 * Holds a wallet's id and new name for an account update request. walletId is a String here, while
 * the transfer request keeps its wallet id as a long, so callers must convert between the two.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class UpdateAccountInputParams extends BaseRequestEntity {
    private String walletName;
    private String walletId;

    public String getWalletName() {
        return walletName;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
