/*
 * Receiver called with InvoiceGetDebtInfoOutputParams when the invoice debt info request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceGetDebtInfoOutputParams;

public interface InvoiceGetDebtInfoCallBack {
    void onInvoiceGetDebtInfoFinished(InvoiceGetDebtInfoOutputParams response);
}
