/*
 * Response payload listing collection types: a BaseEntity subclass with one List of
 * CollectionTypes that is stored and returned by reference, with no copying or null handling.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceListCollectionTypesOutputParams extends BaseEntity {

    private List<CollectionTypes> collectionTypes;

    public List<CollectionTypes> getCollectionTypes() {
        return collectionTypes;
    }

    public void setCollectionTypes(List<CollectionTypes> collectionTypes) {
        this.collectionTypes = collectionTypes;
    }
}
