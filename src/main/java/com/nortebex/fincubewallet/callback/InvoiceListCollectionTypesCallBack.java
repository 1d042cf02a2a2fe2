/*
 * Receiver called with InvoiceListCollectionTypesOutputParams when the collection types list
 * request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceListCollectionTypesOutputParams;

public interface InvoiceListCollectionTypesCallBack {
    void onInvoiceListCollectionTypesFinished(InvoiceListCollectionTypesOutputParams response);
}
