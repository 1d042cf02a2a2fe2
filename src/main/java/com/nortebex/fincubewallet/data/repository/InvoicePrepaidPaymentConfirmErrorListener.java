/*
 * Reports a failed prepaid payment confirmation request. It stamps a NETWORK_ERROR meta, with the
 * error's message and the input's procesRef, onto the repository's invoicePaymentConfirmOutput and
 * passes that object to onInvoicePrepaidPaymentConfirmMessageFinished. Because the procesRef comes
 * from the request's own input, the failure can be matched to the call that started it.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.InvoicePrepaidPaymentConfirmMessageCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams;

class InvoicePrepaidPaymentConfirmErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final InvoicePrepaidPaymentConfirmMessageInputParams params;
    final InvoicePrepaidPaymentConfirmMessageCallBack callback;

    InvoicePrepaidPaymentConfirmErrorListener(WalletRepository walletRepository, InvoicePrepaidPaymentConfirmMessageInputParams params, InvoicePrepaidPaymentConfirmMessageCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Null errors are ignored, so no callback follows them.
        if (error != null) {
            // Nothing else on the output object is touched.
            walletRepository.invoicePaymentConfirmOutput.meta = AppContext.MetaFactory.create(AppContext.OperationType.INVOICE_PREPAID_PAYMENT_CONFIRM, AppContext.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onInvoicePrepaidPaymentConfirmMessageFinished(walletRepository.invoicePaymentConfirmOutput);
        }
    }
}
