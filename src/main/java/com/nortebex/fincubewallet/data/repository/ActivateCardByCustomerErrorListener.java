/*
 * Turns a failed card-activation network request into a result for the caller. On a Volley error
 * it logs the error message, writes a network-error meta into the shared result object, and passes
 * that same object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ActivateCardByCustomerCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.common.ResultGenerator;
import com.nortebex.fincubewallet.data.entity.request.ActivateCardByCustomerInputParams;

class ActivateCardByCustomerErrorListener implements Response.ErrorListener {
    final ResponseHolder responseHolder;
    final ActivateCardByCustomerInputParams inputParams;
    final ActivateCardByCustomerCallBack callBack;

    ActivateCardByCustomerErrorListener(ResponseHolder responseHolder, ActivateCardByCustomerInputParams inputParams, ActivateCardByCustomerCallBack callBack) {
        this.responseHolder = responseHolder;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored: no meta is written and the callback is not invoked.
        if (error != null) {
            Engine.logDebug(ResultGenerator.decode("")+error.getMessage());
            // The result object belongs to the holder passed in, so any other code holding the
            // same holder sees this meta. procesRef ties the failure back to the request that
            // produced it.
            responseHolder.activateCardResult.meta = MetaFactory.createMeta(ServiceName.ACTIVATE_CARD_BY_CUSTOMER, ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
            callBack.onActivateCardByCustomerFinished(responseHolder.activateCardResult);
        }
    }
}
