/*
 * Reports a failed debt-info request. Any VolleyError becomes a NETWORK_ERROR meta, with the
 * error's message and the request's procesRef, on the repository's shared debtInfoResult, which is
 * then passed to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;

class InvoiceGetDebtInfoErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final InvoiceGetDebtInfoInputParams params;
    final InvoiceGetDebtInfoCallBack callback;

    InvoiceGetDebtInfoErrorListener(WalletRepository walletRepository, InvoiceGetDebtInfoInputParams params, InvoiceGetDebtInfoCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error nothing is written and onInvoiceGetDebtInfoFinished is not called.
        if (error != null) {
            // Nothing is logged on this path; the message reaches the caller only through the
            // meta.
            walletRepository.debtInfoResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.INVOICE_GET_DEBT_INFO, AppContext.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onInvoiceGetDebtInfoFinished(walletRepository.debtInfoResult);
        }
    }
}
