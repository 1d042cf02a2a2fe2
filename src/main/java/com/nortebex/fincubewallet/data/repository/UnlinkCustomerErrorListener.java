/*
 * Handles a failed unlink-customer request by writing a connection-error meta with the Volley
 * message onto the repository's unlinkCustomerOutput and notifying the callback. A null error is
 * ignored.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UnlinkCustomerCallback;
import com.nortebex.fincubewallet.common.AppContext;

class UnlinkCustomerErrorListener implements Response.ErrorListener {
    final WalletRepository repository;
    final UnlinkCustomerCallback callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(ResponseKeys.decode("") + error.getMessage());
                // The procesRef argument is null because this listener is built without request
                // params.
                repository.unlinkCustomerOutput.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.UNLINK_CUSTOMER, AppContext.Meta.ErrorCode.CONNECTION_ERROR, null, error.getMessage(), null);
                callback.onUnlinkCustomerFinished(repository.unlinkCustomerOutput);
        }
    }

    UnlinkCustomerErrorListener(WalletRepository repository, UnlinkCustomerCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

}
