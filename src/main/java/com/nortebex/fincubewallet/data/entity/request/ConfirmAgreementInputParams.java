/*
 * Wraps one string, the agreement version, in a BaseRequestEntity subclass. The setter stores it
 * unchecked, and it reads back as null if never set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ConfirmAgreementInputParams extends BaseRequestEntity {
    private String agreementVersion;

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public String getAgreementVersion() {
        return agreementVersion;
    }
}
