/*
 * Handles a failed Volley request to update an account. It logs the error, writes a generic-error
 * meta with the request's process reference to the holder's updateAccountResult, and passes that
 * result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdateAccountCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.UpdateAccountInputParams;

class UpdateAccountErrorListener implements Response.ErrorListener {

    final ResultHolder holder;
    final UpdateAccountInputParams inputParams;
    final UpdateAccountCallBack callback;


    UpdateAccountErrorListener(ResultHolder holder, UpdateAccountInputParams inputParams, UpdateAccountCallBack callback) {
        this.holder = holder;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Nothing is recorded or reported when the error is null.
        if (error != null) {

            Engine.logDebug(BankAccountRepository.decrypt("") + error.getMessage());

            // GENERIC_ERROR covers every failure; the Volley message becomes the meta message, and
            // procesRef ties it to the request that failed.
            holder.updateAccountResult.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.UPDATE_ACCOUNT,
                    AppContext.Codes.ErrorCode.GENERIC_ERROR,
                    null,
                    error.getMessage(),
                    inputParams.procesRef
            );


            callback.onUpdateAccountFinished(holder.updateAccountResult);
        }
    }

}
