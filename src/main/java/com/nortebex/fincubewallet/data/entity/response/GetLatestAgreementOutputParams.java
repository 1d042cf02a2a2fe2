/*
 * Holds two strings, an agreement version and the agreement text, on top of BaseEntity, each set
 * and read through plain accessors. Both start null, and the explicit no-argument constructor does
 * nothing beyond the default one.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetLatestAgreementOutputParams extends BaseEntity {
    private String agreementVersion;
    private String agreementText;

    public GetLatestAgreementOutputParams() {
    }

    public String getAgreementText() {
        return agreementText;
    }

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public String getAgreementVersion() {
        return agreementVersion;
    }

    public void setAgreementText(String agreementText) {
        this.agreementText = agreementText;
    }
}
