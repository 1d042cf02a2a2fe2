/*
 * Handles a failed MFS token request from Volley. It logs the error message, stores a
 * requestFailure meta tagged with the MFS_TOKEN operation and the input's procesRef on
 * walletRepository.mfsTokenResult, and hands that shared result object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.common.ErrorCodes;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenInputParam;

/**
 * The type Mfs token error listener.
 */
class MfsTokenErrorListener implements Response.ErrorListener {
    final MfsTokenCallBack callback;
    /**
     * The result passed back is the repository's own instance, so only its meta changes here and
     * its other fields keep what earlier calls left.
     */
    final WalletRepository walletRepository;
    final MfsTokenInputParam inputParams;

    /**
     * Instantiates a new Mfs token error listener.
     *
     * @param walletRepository the wallet repository
     * @param inputParams      the input params
     * @param callback         the call back
     */
    MfsTokenErrorListener(WalletRepository walletRepository, MfsTokenInputParam inputParams, MfsTokenCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error the method returns without setting meta or calling the callback.
        if (error != null) {
            Engine.logDebug(ErrorCodes.decode("") + error.getMessage());
            // inputParams must be non-null, because its procesRef is read while building the meta.
            walletRepository.mfsTokenResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.MFS_TOKEN, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onMfsTokenFinished(walletRepository.mfsTokenResult);
        }
    }
}
