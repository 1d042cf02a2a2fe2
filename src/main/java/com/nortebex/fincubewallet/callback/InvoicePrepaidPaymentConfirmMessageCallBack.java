/*
 * Receiver called with InvoicePrepaidPaymentConfirmMessageOutputParams when the prepaid payment
 * confirm message request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoicePrepaidPaymentConfirmMessageOutputParams;

public interface InvoicePrepaidPaymentConfirmMessageCallBack {
    void onInvoicePrepaidPaymentConfirmMessageFinished(InvoicePrepaidPaymentConfirmMessageOutputParams response);
}
