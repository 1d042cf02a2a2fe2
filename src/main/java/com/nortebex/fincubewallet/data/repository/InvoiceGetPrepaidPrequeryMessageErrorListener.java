/*
 * Turns a Volley network failure on the prepaid prequery invoice request into a connection-error
 * result and hands it to the caller's callback. The constructor captures the shared ResultHolder,
 * the request's input params and the callback. onErrorResponse writes meta into
 * holder.invoicePrepaidPrequeryResult, tagged with params.procesRef, and then invokes the callback
 * with that same object.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidPrequeryMessageCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams;
import com.nortebex.fincubewallet.data.entity.response.OrderId;

class InvoiceGetPrepaidPrequeryMessageErrorListener implements Response.ErrorListener {
    final ResultHolder holder;
    final InvoiceGetPrepaidPrequeryMessageInputParams params;
    final InvoiceGetPrepaidPrequeryMessageCallBack callback;

    InvoiceGetPrepaidPrequeryMessageErrorListener(ResultHolder holder, InvoiceGetPrepaidPrequeryMessageInputParams params, InvoiceGetPrepaidPrequeryMessageCallBack callback) {
        this.holder = holder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored completely, so in that case no meta is written and the callback
        // is not invoked.
        if(error != null) {
            Engine.logDebug(OrderId.decode("") + error.getMessage());

            // This replaces any earlier meta. The Volley message becomes the result message, and
            // no stack detail is passed.
            holder.invoicePrepaidPrequeryResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.INVOICE_GET_PREPAID_PREQUERY_MESSAGE, AppContext.Types.ErrorCode.CONNECTION_ERROR, null, error.getMessage(), params.procesRef);

            // invoke callback function
            callback.onInvoiceGetPrepaidPrequeryMessageFinished(holder.invoicePrepaidPrequeryResult);
        }
    }
}
