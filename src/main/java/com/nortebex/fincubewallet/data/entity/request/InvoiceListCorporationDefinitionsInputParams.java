/*
 * Request holder for listing corporation definitions. It adds a collection type, its code and a
 * language code to the fields BaseRequestEntity supplies. Each field has a plain getter and setter
 * with no checks, so a value stays null until its setter runs.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceListCorporationDefinitionsInputParams extends BaseRequestEntity {
    private String collectionType;
    private String collectionTypeCode;
    private String languageCode;

    public String getCollectionTypeCode() {
        return this.collectionTypeCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCollectionType() {
        return this.collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }
}
