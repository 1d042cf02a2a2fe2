/*
 * Reports a failed client-info deletion request. It logs the Volley error message, writes a
 * network-error meta into the account holder's deletion result, and hands that result to the
 * callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.DeleteClientInfoCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.DeleteClientInfoInputParams;

class DeleteClientInfoErrorListener implements Response.ErrorListener {
    final AccountResponseHolder accountHolder;
    final DeleteClientInfoInputParams inputParams;
    final DeleteClientInfoCallBack callBack;

    DeleteClientInfoErrorListener(AccountResponseHolder accountHolder, DeleteClientInfoInputParams inputParams, DeleteClientInfoCallBack callBack) {
        this.accountHolder = accountHolder;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a non-null error produces a result. A null error leaves the holder untouched and
        // calls nothing.
        if (error != null) {
            Engine.logDebug(ResultHolder.decode("")+error.getMessage());
            // The result lives in the account holder, not in this listener, so the meta written
            // here replaces any earlier meta on that shared object.
            accountHolder.deleteClientInfoResult.meta = MetaFactory.createMeta(ServiceName.DELETE_CLIENT_INFO, ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
            callBack.onDeleteClientInfoFinished(accountHolder.deleteClientInfoResult);
        }
    }
}
