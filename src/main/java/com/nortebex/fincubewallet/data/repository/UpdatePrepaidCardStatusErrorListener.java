/*
 * Converts a Volley failure of the prepaid card status update into a connection-error result for
 * UpdatePrepaidCardStatusCallBack. On error it writes meta into holder.prepaidCardStatusOutput,
 * tagged with params.procesRef, and then passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdatePrepaidCardStatusCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.UpdatePrepaidCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;

class UpdatePrepaidCardStatusErrorListener implements Response.ErrorListener {
    final ResultHolder holder;
    final UpdatePrepaidCardStatusInputParams params;
    final UpdatePrepaidCardStatusCallBack callback;

    UpdatePrepaidCardStatusErrorListener(ResultHolder holder, UpdatePrepaidCardStatusInputParams params, UpdatePrepaidCardStatusCallBack callback) {
        this.holder = holder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When Volley supplies a null error, nothing is logged, no meta is written and the
        // callback is never called, so the caller gets no result from this listener.
        if(error != null) {
            Engine.logDebug(CommissionList.decode("") + error.getMessage());

            holder.prepaidCardStatusOutput.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.UPDATE_PREPAID_CARD_STATUS, AppContext.Types.ErrorCode.CONNECTION_ERROR, null, error.getMessage(), params.procesRef);

            // invoke callback function
            callback.onUpdatePrepaidCardStatusFinished(holder.prepaidCardStatusOutput);
        }
    }
}
