/*
 * Pairs a card token with the status to apply to that card. Both are free Strings, so any status
 * value passes through unchecked, and each stays null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class UpdatePrepaidCardStatusInputParams extends BaseRequestEntity {
    private String institutionCardStatus;
    private String cardToken;

    public String getInstitutionCardStatus() {
        return institutionCardStatus;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setInstitutionCardStatus(String institutionCardStatus) {
        this.institutionCardStatus = institutionCardStatus;
    }
}
