/*
 * Receiver called with InvoiceGetPrepaidInformationOutputParams when the invoice prepaid
 * information request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidInformationOutputParams;

public interface InvoiceGetPrepaidInformationCallBack {
    void onInvoiceGetPrepaidInformationFinished(InvoiceGetPrepaidInformationOutputParams response);
}
