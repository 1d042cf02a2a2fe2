/*
 * Reports a failed device registration request to the init caller. For a non-null error it builds
 * a NETWORK_ERROR meta tagged INIT_CHECK with the request's procesRef, stores it on the shared
 * InitResponse, calls Engine.initCallback.onInitFinished and then logs the error text.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;

final class DeviceRegisterErrorListener implements Response.ErrorListener {
    final InitResponse response;
    final InitParam param;

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error is null, no meta is set and onInitFinished is not called, so this
        // listener reports nothing for the request.
        if (error != null) {
            response.meta =
                    AppContext.Result.MetaFactory.create(
                            AppContext.Result.OperationType.INIT_CHECK,
                            AppContext.Result.ErrorCode.NETWORK_ERROR,
                            null, error.getMessage(),
                            param.procesRef);
            // The meta is assigned before this call so the callback sees the failure on the
            // response object it receives.
            Engine.initCallback.onInitFinished(response);
            Engine.logDebug(ExchangeRates.decode("") +error.getMessage());
        }
    }

    DeviceRegisterErrorListener(InitResponse _response, InitParam _param){
        response = _response;
        param = _param;
    }
}
