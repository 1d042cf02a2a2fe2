/*
 * Turns a Volley error for a cancel request into a network-error result: the error message and the
 * request's process reference go into the meta of the repository's shared cancel result, which is
 * then handed to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;

class CancelArafRequestErrorListener implements Response.ErrorListener {

    final CancelArafRequest requestParams;
    final CancelArafRequestCallBack callback;
    final WalletRepository walletRepository;

    CancelArafRequestErrorListener(WalletRepository walletRepository, CancelArafRequest requestParams, CancelArafRequestCallBack callback){
        this.walletRepository = walletRepository;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error leaves the result untouched and the callback is never called, so the caller
        // gets no completion signal.
        if(error != null) {

            walletRepository.cancelArafResult.meta = Constants.MetaFactory.create(Constants.OperationType.CANCEL_ARAF
                    , Constants.ErrorCode.ERROR_NETWORK
                    , null
                    , error.getMessage()
                    , requestParams.procesRef);

            callback.onCancelArafRequestFinished(walletRepository.cancelArafResult);
        }
    }
}
