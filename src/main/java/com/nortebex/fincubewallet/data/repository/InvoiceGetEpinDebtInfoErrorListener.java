/*
 * Handles a failed request for e-pin debt information. When a non-null error arrives, it writes a
 * requestFailed meta, holding the error message and the input's procesRef, into the repository's
 * invoiceEpinDebtInfo and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;

class InvoiceGetEpinDebtInfoErrorListener implements Response.ErrorListener {
    /**
     * This listener writes only the meta of the repository's invoiceEpinDebtInfo object, which it
     * shares with that repository.
     */
    final WalletRepository repository;
    final InvoiceGetEpinDebtInfoInputParam inputParams;
    final InvoiceGetEpinDebtInfoCallBack callback;

    InvoiceGetEpinDebtInfoErrorListener(WalletRepository walletRepository, InvoiceGetEpinDebtInfoInputParam input, InvoiceGetEpinDebtInfoCallBack infoCallBack) {
        repository = walletRepository;
        inputParams = input;
        callback = infoCallBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If Volley delivers null, nothing is recorded and the callback never fires, so callers
        // get no answer.
        if (error != null) {
            Engine.logDebug(WalletInvoiceInformation.decode("") + error.getMessage());
            // The meta holds no stack trace, unlike a parse failure, only the error's message.
            repository.invoiceEpinDebtInfo.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.invoiceGetEpinDebtInfo, AppContext.Codes.ErrorCode.requestFailed, null, error.getMessage(), inputParams.procesRef);
            callback.onInvoiceGetEpinDebtInfoFinished(repository.invoiceEpinDebtInfo);
        }
    }
}
