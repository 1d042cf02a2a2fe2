/*
 * Turns a failed customer-info request into a network-error meta on the result object owned by the
 * API repository, then passes that shared object to the callback; no process reference is
 * attached.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCustomerCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.EndpointStrings;

class GetCustomerInfoErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(EndpointStrings.key("") + error.getMessage());

            // Overwrites just the meta of the repository's customerInfoResult, so the callback
            // sees the error together with whatever fields that object already held.
            walletApiRepository.customerInfoResult.meta = AppContext.Meta
                    .MetaFactory.create(AppContext.Meta.OperationType.GET_CUSTOMER_INFO, AppContext.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), null);
            callback.onGetCustomerInfoFinished(walletApiRepository.customerInfoResult);
        }
    }

    GetCustomerInfoErrorListener(WalletApiRepository walletApiRepository, GetCustomerCallback callback) {

        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    final WalletApiRepository walletApiRepository;
    final GetCustomerCallback callback;
}
