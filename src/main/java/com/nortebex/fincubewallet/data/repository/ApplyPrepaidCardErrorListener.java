package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;

/**
 * The type Apply prepaid card error listener.
 */
class ApplyPrepaidCardErrorListener implements Response.ErrorListener {
    final ApplyPrepaidCardCallBack callback;
    final WalletRepository walletRepository;
    final ApplyPrepaidCardInputParams inputParams;

    /**
     * Instantiates a new Apply prepaid card error listener.
     *
     * @param walletRepository the wallet repository
     * @param inputParams      the input params
     * @param callback         the call back
     */
    ApplyPrepaidCardErrorListener(WalletRepository walletRepository, ApplyPrepaidCardInputParams inputParams, ApplyPrepaidCardCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            walletRepository.applyPrepaidCardResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.applyPrepaidCard, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onApplyPrepaidCardFinished(walletRepository.applyPrepaidCardResult);
        }
    }
}
