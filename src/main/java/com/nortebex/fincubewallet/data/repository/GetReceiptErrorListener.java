/*
 * Handles a failed Volley receipt request by storing a requestFailed meta, carrying the error
 * message and the request's procesRef, in the repository's getReceiptResult and passing that
 * object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;

class GetReceiptErrorListener implements Response.ErrorListener {
    final WalletRepository repository;
    final GetReceiptInputParams inputParams;
    final GetReceiptCallBack callback;

    GetReceiptErrorListener(WalletRepository walletRepository, GetReceiptInputParams input, GetReceiptCallBack receiptCallBack) {
        repository = walletRepository;
        inputParams = input;
        callback = receiptCallBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored completely, so in that case the callback is not invoked and
        // getReceiptResult keeps its previous meta.
        if (error != null) {
            Engine.logDebug(RuntimeConstants.decode("") + error.getMessage());
            // The procesRef from the input ties this failure to the request that caused it.
            repository.getReceiptResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.getReceipt, AppContext.Codes.ErrorCode.requestFailed, null, error.getMessage(), inputParams.procesRef);
            callback.onGetReceiptFinished(repository.getReceiptResult);
        }
    }
}
