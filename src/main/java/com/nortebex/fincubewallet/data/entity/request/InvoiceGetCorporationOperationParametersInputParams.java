/*
 * Holds a collection type code, a corporation code and a language code, all strings, in a
 * BaseRequestEntity subclass. Each is stored and returned unchanged.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceGetCorporationOperationParametersInputParams extends BaseRequestEntity {
    private String collectionTypeCode;
    private String corporationCode;
    /**
     * languageCode is free-form text; no list of accepted codes is checked here.
     */
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public String getCollectionTypeCode() {
        return collectionTypeCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
