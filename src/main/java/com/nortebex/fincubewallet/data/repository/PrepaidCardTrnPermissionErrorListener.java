/*
 * Handles a failed prepaid-card transaction-permission request sent through Volley. On a non-null
 * error it logs the message and sets a REQUEST_FAILED meta on the ResultHolder's permission
 * result, using the error text and the input's process reference. It then delivers that result
 * through the GetPrepaidCardTrnPermissionCallBack.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.common.AppContext;

class PrepaidCardTrnPermissionErrorListener implements Response.ErrorListener {


    /**
     * instance of ResultHolder
     */
    final ResultHolder holder;

    /**
     *  instance of GetPrepaidCardTrnPermissionInputParams
     */
    final GetPrepaidCardTrnPermissionInputParams params ;

    /**
     * instance of GetPrepaidCardTrnPermissionCallBack
     */
    final GetPrepaidCardTrnPermissionCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error leaves the result untouched and sends no callback.
        if (error != null) {
            Engine.logDebug(RepositoryStringDecoder.decodeString("") + error.getMessage());
            //build a meta object with error data and send callback with output params
            holder.getPrepaidCardTrnPermissionResult.meta = AppContext.constants.MetaFactory.buildMeta(
                    AppContext.constants.OperationType.GET_PREPAID_CARD_TRN_PERMISSION,
                    AppContext.constants.ErrorCode.REQUEST_FAILED,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The callback is handed the holder's result object, the same one whose meta was just
            // replaced.
            callback.onGetPrepaidCardTrnPermissionFinished(holder.getPrepaidCardTrnPermissionResult);
        }
    }

    /**
     * params is dereferenced only when an error arrives, so it has to stay non-null until then.
     */
    PrepaidCardTrnPermissionErrorListener(ResultHolder holder, GetPrepaidCardTrnPermissionInputParams params, GetPrepaidCardTrnPermissionCallBack callback) {
        this.holder = holder;
        this.params = params;
        this.callback = callback;
    }
}
