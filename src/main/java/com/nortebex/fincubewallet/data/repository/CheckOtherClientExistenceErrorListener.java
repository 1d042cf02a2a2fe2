/*
 * Turns a failed request that checks for another client's existence into a network-error result
 * and reports it to the callback. The result is stored on the WalletApiRepository, and the
 * checkOtherClientExistenceResult object held there is the same one passed to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOtherClientExistenceCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.view.XorStringDecoder;

class CheckOtherClientExistenceErrorListener implements Response.ErrorListener {
    final WalletApiRepository walletApiRepository;
    final CheckOtherClientExistenceCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // A non-null error sets a NETWORK_ERROR meta with the error's message. The process
        // reference is null because this listener receives no input params to take it from.
        if (error != null) {
            Engine.logDebug(XorStringDecoder.decode("") + error.getMessage());
            walletApiRepository.checkOtherClientExistenceResult.meta = Constants.Meta.MetaFactory.create(
                    Constants.Meta.OperationType.CHECK_OTHER_CLIENT_EXISTENCE,
                    Constants.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), null);
            callback.onCheckOtherClientExistenceFinished(walletApiRepository.checkOtherClientExistenceResult);
        }
    }

    CheckOtherClientExistenceErrorListener(WalletApiRepository walletApiRepository,
                                           CheckOtherClientExistenceCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }
}
