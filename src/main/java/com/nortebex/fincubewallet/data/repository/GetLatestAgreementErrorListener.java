/*
 * Handles a failed latest-agreement request sent through Volley. On a non-null error it logs the
 * message, records a REQUEST_FAILED meta on the AccountResponseHolder's agreement result, and
 * returns that result through the GetLatestAgreementCallBack. This operation takes no input
 * params, so the meta carries no process reference.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetLatestAgreementCallBack;
import com.nortebex.fincubewallet.data.entity.response.OrderId;
import com.nortebex.fincubewallet.common.AppContext;

class GetLatestAgreementErrorListener implements Response.ErrorListener {

    /**
     * instance of response holder class
     */
    final AccountResponseHolder holder;

    /**
     * instance of getLatestAgreementCallBack class
     */
    final GetLatestAgreementCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error is ignored and the callback is not called.
        if (error != null) {
            Engine.logDebug(OrderId.decodeString("") + error.getMessage());
            //build a meta object with error data and send callback with output params
            holder.latestAgreementResult.meta = AppContext.constants.MetaFactory.buildMeta(
                    AppContext.constants.OperationType.GET_LATEST_AGREEMENT,
                    AppContext.constants.ErrorCode.REQUEST_FAILED,
                    null,
                    error.getMessage(),
                    null);

            // The callback receives the holder's shared result object, whose meta now has a null
            // process reference.
            callback.onGetLatestAgreementFinished(holder.latestAgreementResult);
        }
    }

    /**
     * Only the holder and callback are kept, since nothing from the request input is needed to
     * report the failure.
     */
    GetLatestAgreementErrorListener(AccountResponseHolder holder, GetLatestAgreementCallBack callback) {
        this.holder = holder;
        this.callback = callback;
    }
}
