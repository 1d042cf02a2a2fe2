/*
 * Handles a failed Volley request to create a prepaid card transaction permission. When an error
 * arrives, it logs the error, puts a generic-error meta tagged with the request's process
 * reference on the holder's output, and passes that output to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.GameItem;

class CreatePrepaidCardTrnPermissionErrorListener implements Response.ErrorListener {

    /**
     * Shared result container; only its cardTrnPermissionOutput is written here, and that same
     * object goes to the callback.
     */
    final ResultHolder holder;
    final CreatePrepaidCardTrnPermissionInputParams inputParams;
    final CreatePrepaidCardTrnPermissionCallBack callback;


    CreatePrepaidCardTrnPermissionErrorListener(ResultHolder holder, CreatePrepaidCardTrnPermissionInputParams inputParams, CreatePrepaidCardTrnPermissionCallBack callback) {
        this.holder = holder;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error leaves the output untouched, and the callback is never called.
        if (error != null) {

            Engine.logDebug(GameItem.decrypt("") + error.getMessage());

            // GENERIC_ERROR is used for every failure kind; the Volley message becomes the meta
            // message, and procesRef ties it to the request.
            holder.cardTrnPermissionOutput.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.CREATE_PREPAID_CARD_TRN_PERMISSION,
                    AppContext.Codes.ErrorCode.GENERIC_ERROR,
                    null,
                    error.getMessage(),
                    inputParams.procesRef
            );


            callback.onCreatePrepaidCardTrnPermissionFinished(holder.cardTrnPermissionOutput);
        }

    }
}
