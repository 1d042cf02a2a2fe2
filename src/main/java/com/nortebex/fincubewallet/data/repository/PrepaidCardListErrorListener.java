/*
 * Volley error listener for the customer prepaid card list request. A non-null error marks the
 * repository's shared customerPrepaidCardListResult with a network-error meta holding the error
 * message, then delivers that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.GetCustomerPrepaidCardListCallBack;
import com.nortebex.fincubewallet.common.AppContext;

class PrepaidCardListErrorListener implements Response.ErrorListener {

    final WalletRepository walletRepository;
    final GetCustomerPrepaidCardListCallBack callback;

    PrepaidCardListErrorListener(WalletRepository walletRepository, GetCustomerPrepaidCardListCallBack callback) {
        this.walletRepository = walletRepository;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike the other error listeners, nothing is logged here. A null error leaves the result
        // untouched and the callback uncalled.
        if (error != null) {
            walletRepository.customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, AppContext.Constants.ErrorCode.networkError, null, error.getMessage(), null);
            callback.onGetCustomerPrepaidCardListFinished(walletRepository.customerPrepaidCardListResult);
        }
    }
}
