/*
 * Handles a failed courier card status request by recording a networkError meta on
 * WalletCardRepository's courierStatusResult and passing that object to
 * GetCourierCardStatusCallBack. The request's procesRef is copied into the meta so the failure can
 * be matched to its call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCourierCardStatusCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.GetCourierCardStatusInputParams;

class CourierCardStatusErrorListener implements Response.ErrorListener {
    final WalletCardRepository walletCardRepository;
    final GetCourierCardStatusInputParams params;
    final GetCourierCardStatusCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error returns without changing courierStatusResult and without calling the
        // callback.
        if (error != null) {
            Engine.logDebug(Address.decode("")
                    + error.getMessage());
            // Only the code, the Volley error message and procesRef are set. The detail argument
            // is null, unlike the parse-error path of the response listeners.
            walletCardRepository.courierStatusResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_COURIER_CARD_STATUS, AppContext.Constants.ErrorCode.networkError, null, error.getMessage(), params.procesRef);
            callback.onGetCourierCardStatusFinished(walletCardRepository.courierStatusResult);
        }
    }

    CourierCardStatusErrorListener(WalletCardRepository walletCardRepository, GetCourierCardStatusInputParams params, GetCourierCardStatusCallBack callback) {
        this.walletCardRepository = walletCardRepository;
        this.params = params;
        this.callback = callback;
    }
}
