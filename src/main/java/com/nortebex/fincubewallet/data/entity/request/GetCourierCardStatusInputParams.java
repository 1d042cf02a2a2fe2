/*
 * Holds a single card token string in a BaseRequestEntity subclass. It is null until setCardToken
 * is called and is not validated.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetCourierCardStatusInputParams extends BaseRequestEntity {

    private String cardToken;

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }
}
