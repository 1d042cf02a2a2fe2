/*
 * Volley error listener for starting a QR transaction. A non-null error is logged and turned into
 * a network-error meta on the QrTransactionRepository's shared transactionOutput, and that output
 * is passed to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.CommonMessages;
import com.nortebex.fincubewallet.callback.StartQrTransactionCallBack;
import com.nortebex.fincubewallet.data.entity.request.StartQrTransactionInputParams;
import com.nortebex.fincubewallet.Engine;

class QrTransactionErrorListener implements Response.ErrorListener {

    final QrTransactionRepository qrTransactionRepository;
    final StartQrTransactionInputParams inputParams;
    final StartQrTransactionCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error produces no log entry and no callback.
        if (error != null) {
            Engine.logDebug(CommonMessages.decode("") + error.getMessage());
            // The input params are held only to copy their procesRef into this meta, which ties
            // the network failure to the request it came from.
            qrTransactionRepository.transactionOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.startQrTransaction, AppContext.Constants.ErrorCode.networkError, null, error.getMessage(), inputParams.procesRef);
            callback.onStartQrTransactionFinished(qrTransactionRepository.transactionOutput);
        }
    }

    QrTransactionErrorListener(QrTransactionRepository qrTransactionRepository, StartQrTransactionInputParams inputParams, StartQrTransactionCallBack callback) {
        this.qrTransactionRepository = qrTransactionRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }
}
