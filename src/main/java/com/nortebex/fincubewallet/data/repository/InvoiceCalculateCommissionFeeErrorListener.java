/*
 * Reports a failed commission-fee calculation for an invoice. On a Volley error it logs the
 * message, marks the shared output object with a network-error meta that carries the request's
 * procesRef, and returns that object through the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceCalculateCommissionFeeCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

class InvoiceCalculateCommissionFeeErrorListener implements Response.ErrorListener {
    final ResultHolder resultHolder;
    final InvoiceCalculateCommissionFeeInputParams inputParams;
    final InvoiceCalculateCommissionFeeCallBack callBack;

    InvoiceCalculateCommissionFeeErrorListener(ResultHolder resultHolder, InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callBack) {
        this.resultHolder = resultHolder;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is skipped entirely: no log, no meta and no callback.
        if (error != null) {
            Engine.logDebug(WalletListModel.decode("")+error.getMessage());
            // The meta is set before the callback runs, so the callback always receives an output
            // whose meta describes this network failure.
            resultHolder.invoiceCalculateCommissionFeeOutput.meta = MetaFactory.createMeta(ServiceName.INVOICE_CALCULATE_COMMISSION_FEE, ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
            callBack.onInvoiceCalculateCommissionFeeFinished(resultHolder.invoiceCalculateCommissionFeeOutput);
        }
    }
}
