package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetAtmTokenCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;

/**
 * The type Get atm token error listener.
 */
class GetAtmTokenErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final GetAtmTokenInputParams inputParams;
    final GetAtmTokenCallBack callback;

    /**
     * Instantiates a new Get atm token error listener.
     *
     * @param walletRepository the wallet repository
     * @param inputParams      the input params
     * @param callback         the call back
     */
    GetAtmTokenErrorListener(WalletRepository walletRepository, GetAtmTokenInputParams inputParams, GetAtmTokenCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(BankAccountRepository.decode("") + error.getMessage());
            walletRepository.getAtmTokenResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.getAtmToken, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onGetAtmTokenFinished(walletRepository.getAtmTokenResult);
        }
    }
}
