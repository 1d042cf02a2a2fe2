/*
 * Receiver called with InvoiceTransportCardCollectOutputParams when a transport card collection
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceTransportCardCollectOutputParams;

public interface InvoiceTransportCardCollectCallBack {
    void onInvoiceTransportCardCollectFinished(InvoiceTransportCardCollectOutputParams response);
}
