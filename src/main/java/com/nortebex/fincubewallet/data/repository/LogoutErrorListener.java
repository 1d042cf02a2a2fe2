/*
 * Handles a failed logout request sent through Volley. It logs the error message, writes a
 * requestFailure meta into the repository's shared logoutResult and passes that result to the
 * callback. No input parameters are held, so the meta is built with a null procesRef.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LogoutCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.response.OrderId;

/**
 * The type Logout error listener.
 */
class LogoutErrorListener implements Response.ErrorListener {
    final LogoutCallBack callback;
    final WalletApiRepository walletApiRepository;

    /**
     * Instantiates a new Logout error listener.
     *
     * @param walletApiRepository the wallet api repository
     * @param callback            the call back
     */
    LogoutErrorListener(WalletApiRepository walletApiRepository, LogoutCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error does nothing at all: no log line, no meta and no callback.
        if (error != null) {
            Engine.logDebug(OrderId.decode("") + error.getMessage());
            // Only meta on the shared logoutResult is replaced; its other fields keep what earlier
            // calls left there.
            walletApiRepository.logoutResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.logout, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), null);
            callback.onLogoutFinished(walletApiRepository.logoutResult);
        }
    }
}
