/*
 * Receiver called with InvoiceCollectOutputParams when an invoice collection finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceCollectOutputParams;

public interface InvoiceCollectCallBack {
    void onInvoiceCollectFinished(InvoiceCollectOutputParams response);
}
