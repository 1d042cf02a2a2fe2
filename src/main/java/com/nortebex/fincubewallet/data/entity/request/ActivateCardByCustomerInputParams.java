/*
 * Carries a single card token, stored and returned unchanged by its setter and getter; it reads
 * null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ActivateCardByCustomerInputParams extends BaseRequestEntity {

    private String cardToken;

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }

}
