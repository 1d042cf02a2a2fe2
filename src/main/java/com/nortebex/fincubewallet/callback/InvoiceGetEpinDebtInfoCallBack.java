/*
 * Receiver called with an InvoiceGetEpinDebtInfoResponse when that debt info request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceGetEpinDebtInfoResponse;

public interface InvoiceGetEpinDebtInfoCallBack {
    void onInvoiceGetEpinDebtInfoFinished(InvoiceGetEpinDebtInfoResponse response);
}
