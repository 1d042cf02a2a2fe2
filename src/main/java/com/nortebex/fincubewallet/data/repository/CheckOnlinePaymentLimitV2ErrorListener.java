/*
 * Handles a failed online-payment-limit (V2) request sent through Volley. On a non-null error it
 * logs the message and stores a REQUEST_FAILED meta, holding the error text and the input's
 * process reference, on the ResultHolder's limit result. It then passes that result to the
 * CheckOnlinePaymentLimitV2CallBack.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitV2CallBack;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitV2InputParam;
import com.nortebex.fincubewallet.data.entity.response.CardList;
import com.nortebex.fincubewallet.common.AppContext;

class CheckOnlinePaymentLimitV2ErrorListener implements Response.ErrorListener{

    /**
     * instance of CheckOnlinePaymentLimitV2InputParam
     */
    final CheckOnlinePaymentLimitV2InputParam param;

    /**
     * instance of CheckOnlinePaymentLimitV2CallBack
     */
    final CheckOnlinePaymentLimitV2CallBack callback;

    /**
     * Shared holder whose checkOnlinePaymentLimitV2Result is overwritten here and then handed to
     * the callback.
     */
    final ResultHolder holder;

    @Override
    public void onErrorResponse(VolleyError error) {

        // When the error is null the callback never fires, so a caller waiting on it gets no
        // answer from this listener.
        if (error != null) {
            Engine.logDebug(CardList.decodeString("") + error.getMessage());
            //build a meta object with error data and send callback with output params
            holder.checkOnlinePaymentLimitV2Result.meta = AppContext.constants.MetaFactory.buildMeta(
                    AppContext.constants.OperationType.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                    AppContext.constants.ErrorCode.REQUEST_FAILED,
                    null,
                    error.getMessage(),
                    param.procesRef);

            // The holder's result object itself goes to the callback, so the meta written just
            // above is what the application sees.
            callback.onCheckOnlinePaymentLimitV2Finished(holder.checkOnlinePaymentLimitV2Result);
        }
    }



    /**
     * param.procesRef is read only at error time, so param must not be null when Volley reports a
     * failure.
     */
    CheckOnlinePaymentLimitV2ErrorListener(ResultHolder holder, CheckOnlinePaymentLimitV2InputParam param, CheckOnlinePaymentLimitV2CallBack callback) {
        this.holder = holder;
        this.param = param;
        this.callback = callback;
    }
}
