/*
 * Receiver called with an InvoiceGetReceiptInfoResponse when the invoice receipt info request
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceGetReceiptInfoResponse;

public interface InvoiceGetReceiptInfoCallBack {
    void onInvoiceGetReceiptInfoFinished(InvoiceGetReceiptInfoResponse response);
}
