/*
 * Receiver called with InvoiceGetPrepaidPrequeryMessageOutputParams when the prepaid prequery
 * message request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidPrequeryMessageOutputParams;

public interface InvoiceGetPrepaidPrequeryMessageCallBack {
    void onInvoiceGetPrepaidPrequeryMessageFinished(InvoiceGetPrepaidPrequeryMessageOutputParams response);
}
