package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetQrInfoCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.GetQrInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

/**
 * The type Get qr info error listener.
 */
class GetQrInfoErrorListener implements Response.ErrorListener {

    final GetQrInfoCallBack callback;
    final QrTransactionRepository qrTransactionRepository;
    final GetQrInfoInputParams inputParams;

    /**
     * Instantiates a new Get qr info error listener.
     *
     * @param qrTransactionRepository the qr transaction repository
     * @param inputParams             the input params
     * @param callback                the call back
     */
    GetQrInfoErrorListener(QrTransactionRepository qrTransactionRepository, GetQrInfoInputParams inputParams, GetQrInfoCallBack callback) {
        this.qrTransactionRepository = qrTransactionRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(TxnList.decode("") + error.getMessage());
            qrTransactionRepository.qrInfoOutput.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.getQrInfo, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onGetQrInfoFinished(qrTransactionRepository.qrInfoOutput);
        }
    }
}
