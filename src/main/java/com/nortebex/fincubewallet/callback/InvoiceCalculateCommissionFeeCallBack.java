/*
 * Receiver called with InvoiceCalculateCommissionFeeOutputParams when the invoice commission fee
 * calculation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceCalculateCommissionFeeOutputParams;

public interface InvoiceCalculateCommissionFeeCallBack {
    void onInvoiceCalculateCommissionFeeFinished(InvoiceCalculateCommissionFeeOutputParams response);
}
