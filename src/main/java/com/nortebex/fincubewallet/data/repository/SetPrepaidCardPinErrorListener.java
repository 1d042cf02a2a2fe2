/*
 * Handles a failed Volley request to set a prepaid card PIN. It logs the error, records a
 * generic-error meta with the request's process reference on the holder's setPinResult, and hands
 * that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SetPrepaidCardPinCustomerCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.SetPrepaidCardPinInputParams;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

class SetPrepaidCardPinErrorListener implements Response.ErrorListener {

    final ResponseHolder holder;
    final SetPrepaidCardPinInputParams inputParams;
    final SetPrepaidCardPinCustomerCallBack callback;


    SetPrepaidCardPinErrorListener(ResponseHolder holder, SetPrepaidCardPinInputParams inputParams, SetPrepaidCardPinCustomerCallBack callback) {
        this.holder = holder;
        this.inputParams = inputParams;
        this.callback = callback;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

        // No meta is written and no callback is made when the error is null.
        if (error != null) {

            Engine.logDebug(PinVerificationOutputParams.decrypt("") + error.getMessage());

            // Every transport failure maps to GENERIC_ERROR; the Volley message and procesRef let
            // the caller tell which PIN request failed and why.
            holder.setPinResult.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.SET_PREPAID_CARD_PIN,
                    AppContext.Codes.ErrorCode.GENERIC_ERROR,
                    null,
                    error.getMessage(),
                    inputParams.procesRef
            );


            callback.onSetPrepaidCardPinFinished(holder.setPinResult);
        }

    }

}
