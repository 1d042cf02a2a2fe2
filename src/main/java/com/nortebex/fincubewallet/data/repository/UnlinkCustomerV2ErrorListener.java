/*
 * Handles a failed Volley request to unlink a customer. It logs the error, sets a generic-error
 * meta on the holder's unlinkCustomerV2Output, and passes that output to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UnlinkCustomerV2Callback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

class UnlinkCustomerV2ErrorListener implements Response.ErrorListener {

    final ResultHolder holder;

    final UnlinkCustomerV2Callback callback;


    UnlinkCustomerV2ErrorListener(ResultHolder holder, UnlinkCustomerV2Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error is ignored, and the callback is not called.
        if (error != null) {

            Engine.logDebug(DebtList.decrypt("") + error.getMessage());

            // The process reference slot is null because this listener is given no input
            // parameters to take one from.
            holder.unlinkCustomerV2Output.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.UNLINK_CUSTOMER_V2,
                    AppContext.Codes.ErrorCode.GENERIC_ERROR,
                    null,
                    error.getMessage(),
                    null
            );


            callback.onUnlinkCustomerV2Finished(holder.unlinkCustomerV2Output);
        }
    }
}
