/*
 * Reports a failed second-version support request. On a Volley error it writes a network-error
 * meta into the account holder's support result and passes that result to the callback, without
 * logging.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.SupportV2CallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.SupportV2InputParams;

class SupportV2ErrorListener implements Response.ErrorListener {
    final AccountResponseHolder accountHolder;
    final SupportV2InputParams inputParams;
    final SupportV2CallBack callBack;

    SupportV2ErrorListener(AccountResponseHolder accountHolder, SupportV2InputParams inputParams, SupportV2CallBack callBack) {
        this.accountHolder = accountHolder;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error produces neither a meta nor a callback.
        if (error != null) {
            // The meta carries the Volley message and the request's procesRef, and it replaces any
            // meta already stored on the shared result.
            accountHolder.supportV2Result.meta = MetaFactory.createMeta(ServiceName.SUPPORT_V2, ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
            callBack.onSupportV2Finished(accountHolder.supportV2Result);
        }
    }
}
