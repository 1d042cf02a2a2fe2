/*
 * Holds a single card token string in a BaseRequestEntity subclass, stored unchecked and null
 * until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetPrepaidCardTrnPermissionInputParams extends BaseRequestEntity {

    private String cardToken;

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }
}
