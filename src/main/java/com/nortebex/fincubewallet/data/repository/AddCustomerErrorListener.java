/*
 * Handles a failed add-customer request sent through Volley. It logs the error message, stores a
 * requestFailure meta built from that message and the input's procesRef on the repository's
 * addCustomerResult, and hands that same result object to the callback. The repository's
 * addCustomerResult must already exist, because this listener writes into it instead of creating a
 * new result.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddCustomerCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.AddCustomerInputParams;

/**
 * The type Add customer error listener.
 */
class AddCustomerErrorListener implements Response.ErrorListener {
    final WalletApiRepository walletApiRepository;
    final AddCustomerInputParams inputParams;
    final AddCustomerCallBack callback;

    /**
     * Instantiates a new Add customer error listener.
     *
     * @param walletApiRepository the wallet api repository
     * @param inputParams         the input params
     * @param callback            the call back
     */
    AddCustomerErrorListener(WalletApiRepository walletApiRepository, AddCustomerInputParams inputParams, AddCustomerCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error skips the log, the meta and the callback, so the callback only fires when
        // an error object is present.
        if (error != null) {
            Engine.logDebug(BaseRequestEntity.decode("") + error.getMessage());
            // Only meta is replaced; any other fields left on the shared result by earlier calls
            // reach the callback unchanged.
            walletApiRepository.addCustomerResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.addCustomer, Constants.Meta.ErrorCode.requestFailure, null, error.getMessage(), inputParams.procesRef);
            callback.onAddCustomerFinished(walletApiRepository.addCustomerResult);
        }
    }
}
