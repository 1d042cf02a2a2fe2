/*
 * Volley error listener for an ATM token cancellation request. When the request fails with a
 * non-null error, it logs the message, replaces the meta of the repository's shared
 * cancelAtmTokenOutput with a network-error result, and hands that same output object to the
 * callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CancelAtmTokenCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.CommonMessages;

class CancelAtmTokenErrorListener implements Response.ErrorListener {

    final WalletRepository walletRepository;
    final CancelAtmTokenCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored, so the callback is then never invoked.
        if (error != null) {
            Engine.logDebug(CommonMessages.decode("") + error.getMessage());
            walletRepository.cancelAtmTokenOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.cancelAtmToken, AppContext.Constants.ErrorCode.networkError, null, error.getMessage(), null);
            callback.onCancelAtmTokenFinished(walletRepository.cancelAtmTokenOutput);
        }
    }

    CancelAtmTokenErrorListener(WalletRepository walletRepository, CancelAtmTokenCallBack callback) {
        this.walletRepository = walletRepository;
        this.callback = callback;
    }
}
