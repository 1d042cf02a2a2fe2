package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Request carrying the agreement version as given. It is null until set.
 */
public class ConfirmAgreementInputParams extends BaseEntity2 {
    private String agreementVersion;

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public String getAgreementVersion() {
        return agreementVersion;
    }
}
