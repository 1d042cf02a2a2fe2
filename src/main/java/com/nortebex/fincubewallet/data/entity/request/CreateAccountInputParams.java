/*
 * Pairs a wallet name with a currency string in a BaseRequestEntity subclass. Neither value is
 * checked or normalized, so the currency is passed on in whatever form the caller gives.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CreateAccountInputParams extends BaseRequestEntity {
    private String walletName;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
