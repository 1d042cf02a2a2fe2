/*
 * Handles a failed transport-card collection request. It logs the error message, records a
 * network-error meta with the request's process reference on the repository's collection result,
 * and passes that result to the collection callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceTransportCardCollectCallBack;
import com.nortebex.fincubewallet.common.Constants.AppContext;
import com.nortebex.fincubewallet.common.Constants.AppContext.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.InvoiceTransportCardCollectInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

class TransportCardCollectErrorListener implements Response.ErrorListener {

    final WalletRepository repository;
    final InvoiceTransportCardCollectInputParams inputParams;
    final InvoiceTransportCardCollectCallBack callback;

    TransportCardCollectErrorListener(WalletRepository repository, InvoiceTransportCardCollectInputParams inputParams, InvoiceTransportCardCollectCallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a non-null error is handled. With null, nothing is logged, the result keeps its
        // previous meta and the callback is not called.
        if (error != null) {
            Engine.logDebug(TargetAccountList.decode("") + error.getMessage());
            // No HTTP status is recorded. The meta holds only the network-error code and the
            // Volley message, which may itself be null.
            repository.invoiceTransportCardCollectResult.meta = MetaFactory.create(AppContext.OperationType.INVOICE_TRANSPORT_CARD_COLLECT,
                    AppContext.ErrorCode.NETWORK_ERROR,
                    null, error.getMessage(),
                    inputParams.procesRef);
            callback.onInvoiceTransportCardCollectFinished(repository.invoiceTransportCardCollectResult);
        }
    }
}
