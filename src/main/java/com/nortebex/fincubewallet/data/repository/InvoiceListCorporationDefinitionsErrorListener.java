/*
 * Handles a failed Volley request for invoice corporation definitions. It records a NETWORK_ERROR
 * meta, with Volley's message and the request's procesRef, on the repository's
 * invoiceCorporationDefinitionsResult and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceListCorporationDefinitionsCallBack;
import com.nortebex.fincubewallet.common.ApiConstants;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

class InvoiceListCorporationDefinitionsErrorListener implements Response.ErrorListener {

    final WalletRepository repository;
    final InvoiceListCorporationDefinitionsInputParams params;
    final InvoiceListCorporationDefinitionsCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // When error is null, nothing is logged, the meta is left as it was and the callback is
        // not invoked.
        if (error != null) {

            Engine.logDebug(CollectionTypes.decode("") + error.getMessage());

            this.repository.invoiceCorporationDefinitionsResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.INVOICE_LIST_CORPORATION_DEFINITIONS, ApiConstants.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), this.params.procesRef);
            // Passes the repository's own result object, so later reads through the repository see
            // this meta.
            this.callback.onInvoiceListCorporationDefinitionsFinished(this.repository.invoiceCorporationDefinitionsResult);
        }
    }

    InvoiceListCorporationDefinitionsErrorListener(WalletRepository repository, InvoiceListCorporationDefinitionsInputParams params, InvoiceListCorporationDefinitionsCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }
}
