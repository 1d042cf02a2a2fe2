package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Carries only the language code; any other request fields come from BaseEntity2.
 */
public class InvoiceListCollectionTypesInputParams extends BaseEntity2 {
    private String languageCode;

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
