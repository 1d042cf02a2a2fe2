/*
 * Converts a failed prepaid-information request into a NETWORK_ERROR meta on the repository's
 * invoicePrepaidInfoResult, tagged with the input's procesRef and the error's message. The meta is
 * reported through InvoiceGetPrepaidInformationCallBack. The params field is read only to supply
 * that procesRef.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidInformationCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams;

class InvoiceGetPrepaidInformationErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final InvoiceGetPrepaidInformationInputParams params;
    final InvoiceGetPrepaidInformationCallBack callback;

    InvoiceGetPrepaidInformationErrorListener(WalletRepository walletRepository, InvoiceGetPrepaidInformationInputParams params, InvoiceGetPrepaidInformationCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a non-null error leads to a callback; a null one is dropped silently.
        if (error != null) {
            walletRepository.invoicePrepaidInfoResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            // The callback gets the same shared object that any earlier call of this operation
            // used.
            callback.onInvoiceGetPrepaidInformationFinished(walletRepository.invoicePrepaidInfoResult);
        }
    }
}
