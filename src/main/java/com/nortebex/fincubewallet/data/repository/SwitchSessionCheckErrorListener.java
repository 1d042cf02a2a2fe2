/*
 * Handles a failed switch session check request from Volley. It logs the error message, records a
 * requestFailure meta with the input's procesRef on walletApiRepository.switchSessionCheckResult,
 * and passes that same result object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SwitchSessionCheckCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams;

/**
 * The type Switch session check error listener.
 */
class SwitchSessionCheckErrorListener implements Response.ErrorListener {
    /**
     * Supplies the shared result object that is written and returned, rather than a fresh one for
     * each request.
     */
    final WalletApiRepository walletApiRepository;
    final SwitchSessionCheckInputParams inputParams;
    final SwitchSessionCheckCallBack callback;

    /**
     * Instantiates a new Switch session check error listener.
     *
     * @param walletApiRepository the wallet api repository
     * @param inputParams         the input params
     * @param callback            the call back
     */
    SwitchSessionCheckErrorListener(WalletApiRepository walletApiRepository, SwitchSessionCheckInputParams inputParams, SwitchSessionCheckCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error means no log, no meta and no callback, so the callback only fires for an
        // actual error object.
        if (error != null) {
            Engine.logDebug(ReferanceValue.decode("") + error.getMessage());
            // inputParams must be non-null here, because its procesRef is read to build the meta,
            // and only meta is replaced on the shared result.
            walletApiRepository.switchSessionCheckResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.switchSessionCheck, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onSwitchSessionCheckFinished(walletApiRepository.switchSessionCheckResult);
        }
    }
}
