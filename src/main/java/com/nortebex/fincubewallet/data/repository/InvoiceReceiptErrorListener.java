/*
 * Reports a failed Volley request for invoice receipt info. It stores a NETWORK_ERROR meta, with
 * the Volley message and the request's process reference, on the invoiceReceiptInfoResult held by
 * the WalletRepository. It then passes that object to the callback given at construction.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetReceiptInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetReceiptInfoInputParam;

class InvoiceReceiptErrorListener implements Response.ErrorListener {

    final WalletRepository walletRepository;
    final InvoiceGetReceiptInfoInputParam receiptParam;
    final InvoiceGetReceiptInfoCallBack receiptCallback;


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // With a null error nothing happens: the result keeps its previous meta and the callback
        // is not called.
        if (volleyError != null) {
            Engine.logDebug(Address.unscramble("") + volleyError.getMessage());


            walletRepository.invoiceReceiptInfoResult.meta = AppContext.Status.MetaFactory.create(
                    AppContext.Status.OperationType.GET_INVOICE_RECEIPT_INFO,
                    AppContext.Status.ErrorCode.NETWORK_ERROR,
                    null,
                    volleyError.getMessage(),
                    receiptParam.procesRef);

            receiptCallback.onInvoiceGetReceiptInfoFinished(walletRepository.invoiceReceiptInfoResult);
        }

    }


    /**
     * Stores the repository, input params and callback; param must be non-null by the time an
     * error arrives, because its procesRef is read in onErrorResponse.
     */
    InvoiceReceiptErrorListener(
            WalletRepository walletRepository,
            InvoiceGetReceiptInfoInputParam param,
            InvoiceGetReceiptInfoCallBack callback
    ) {

        this.walletRepository = walletRepository;

        this.receiptParam = param;

        this.receiptCallback = callback;

    }


}
