/*
 * Handles a failed collection-types listing. The repository's collectionTypesOutput gets a
 * NETWORK_ERROR meta with the error's message and the input's procesRef, and the callback receives
 * that object. Only the meta is replaced; other fields on the object keep whatever they held.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.InvoiceListCollectionTypesCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams;

class InvoiceListCollectionTypesErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final InvoiceListCollectionTypesInputParams params;
    final InvoiceListCollectionTypesCallBack callback;

    InvoiceListCollectionTypesErrorListener(WalletRepository walletRepository, InvoiceListCollectionTypesInputParams params, InvoiceListCollectionTypesCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null VolleyError causes no update and no callback.
        if (error != null) {
            // The message can be null when the error carries none; it is passed through unchanged.
            walletRepository.collectionTypesOutput.meta = AppContext.MetaFactory.create(AppContext.OperationType.INVOICE_LIST_COLLECTION_TYPES, AppContext.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onInvoiceListCollectionTypesFinished(walletRepository.collectionTypesOutput);
        }
    }
}
