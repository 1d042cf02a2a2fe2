/*
 * Reports a failed request for a corporation's operation parameters. A non-null Volley error is
 * logged and turned into a VOLLEY_ERROR meta tagged with the
 * INVOICE_GET_CORPORATION_OPERATION_PARAMETERS operation and the request's process reference. That
 * meta is stored on the WalletRepository's shared corporationParametersOutput before that object
 * goes to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetCorporationOperationParametersCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;

class InvoiceCorporationParamsErrorListener implements Response.ErrorListener {

    final InvoiceGetCorporationOperationParametersCallBack callback;
    final InvoiceGetCorporationOperationParametersInputParams params;
    /**
     * The wallet repository owns corporationParametersOutput; this listener writes only its meta
     * field.
     */
    final WalletRepository walletRepository;

    InvoiceCorporationParamsErrorListener(WalletRepository walletRepository,
                                          InvoiceGetCorporationOperationParametersInputParams params,
                                          InvoiceGetCorporationOperationParametersCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null error is dropped silently, leaving the meta untouched and the callback uncalled.
        if (volleyError != null) {
            Engine.logDebug(CorporationDefinitions.decode("") + volleyError.getMessage());
            // No stack trace is recorded here, so the third argument stays null and only the
            // Volley message describes the failure.
            walletRepository.corporationParametersOutput.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                    AppContext.MetaConstants.ErrorCode.VOLLEY_ERROR, null, volleyError.getMessage(), params.procesRef);
            callback.onInvoiceGetCorporationOperationParametersFinished(walletRepository.corporationParametersOutput);
        }
    }
}
