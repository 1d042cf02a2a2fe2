/*
 * Handles a failed invoice-collect network request. When Volley reports an error, it records a
 * network-error meta carrying the error message and the request's procesRef on the repository's
 * shared invoiceCollectOutput, then hands that same object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceCollectCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams;

class InvoiceCollectErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;

    final InvoiceCollectInputParams inputParams;

    final InvoiceCollectCallBack callBack;

    InvoiceCollectErrorListener(WalletRepository walletRepository, InvoiceCollectInputParams inputParams, InvoiceCollectCallBack callBack) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error skips both logging and the callback, so the caller receives no result for
        // this request.
        if (error != null) {
            Engine.logDebug(Address.ALLATORIxDEMO("") + error.getMessage());
            // Only meta is replaced; any other fields already on invoiceCollectOutput are left as
            // they were.
            walletRepository.invoiceCollectOutput.meta = Constants.MetaFactory.create(Constants.OperationType.INVOICE_COLLECT, Constants.ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
            callBack.onInvoiceCollectFinished(walletRepository.invoiceCollectOutput);
        }
    }
}
