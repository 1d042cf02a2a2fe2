/*
 * Handles a failed send-money request, such as a network or HTTP error. It sets the repository's
 * sendMoneyResult meta to a connection error carrying the Volley message and the request's
 * procesRef, then notifies the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import com.nortebex.fincubewallet.data.entity.response.PrepaidInfoList;

class SendMoneyErrorListener implements Response.ErrorListener {
    final WalletRepository repository;
    final SendMoneyInputParams params;
    final SendMoneyCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error is null, nothing is recorded and the callback is not called.
        if (error != null) {
            Engine.logDebug(PrepaidInfoList.decode("") + error.getMessage());
            repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.SEND_MONEY, AppContext.Meta.ErrorCode.CONNECTION_ERROR, null, error.getMessage(), params.procesRef);
            callback.onSendMoneyFinished(repository.sendMoneyResult);
        }
    }

    SendMoneyErrorListener(WalletRepository repository, SendMoneyInputParams params, SendMoneyCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

}
