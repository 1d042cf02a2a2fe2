/*
 * Turns a failed card-info network request into a result for the caller. On a Volley error it logs
 * the failure, stamps the repository's card-info result with a network-error meta tied to the
 * request's process reference, and hands that result to the show-card-info callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ShowCardInfoCallBack;
import com.nortebex.fincubewallet.common.Constants.AppContext;
import com.nortebex.fincubewallet.common.Constants.AppContext.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.GetWalletCardInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.CustomerListModel;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

class CardInfoErrorListener implements Response.ErrorListener {

    final WalletCardRepository repository;
    final GetWalletCardInfoInputParams inputParams;
    final ShowCardInfoCallBack callback;

    CardInfoErrorListener(WalletCardRepository repository, GetWalletCardInfoInputParams inputParams, ShowCardInfoCallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error leaves the shared result unchanged, and the callback is not called.
        if (error != null) {
            // Errors without a server reply (timeouts, no connection) have no network response
            Engine.logDebug(WalletListModel.decode("")
                    + (error.networkResponse != null ? Integer.valueOf(error.networkResponse.statusCode) : null)
                    + CustomerListModel.decode("") + error.getMessage());
            // The meta carries the error message but not the HTTP status, which appears only in
            // the log line above.
            repository.cardInfoResult.meta = MetaFactory.create(AppContext.OperationType.SHOW_CARD_INFO,
                    AppContext.ErrorCode.NETWORK_ERROR,
                    null, error.getMessage(),
                    inputParams.procesRef);
            callback.onShowCardInfoCallBackFinished(repository.cardInfoResult);
        }
    }
}
