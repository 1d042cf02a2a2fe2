package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

/**
 * Carries only the language code; any other request fields come from BaseRequestEntity.
 */
public class InvoiceListCollectionTypesInputParams extends BaseRequestEntity {
    private String languageCode;

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
