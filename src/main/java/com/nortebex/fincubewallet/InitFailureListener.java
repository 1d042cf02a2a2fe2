/*
 * Handles a failed init request: when Volley reports an error, it stores a network-error meta on
 * the shared init response, tagged with the caller's process reference and the error message, and
 * hands that response to the engine's init callback.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.common.MetaHelper;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.view.CardInfo;

final class InitFailureListener implements Response.ErrorListener {

    final InitResponse initResponse;
    final InitParam initParam;

    InitFailureListener(InitResponse initResponse, InitParam initParam) {
        this.initResponse = initResponse;
        this.initParam = initParam;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored, so in that case this listener never invokes the init callback.
        if (error != null) {
            initResponse.meta = MetaHelper.Meta.Factory.create(
                    MetaHelper.Meta.Operation.INIT,
                    MetaHelper.Meta.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    initParam.procesRef
            );
            // The callback runs before the debug line is logged.
            Engine.initCallback.onInitFinished(initResponse);
            Engine.logDebug(CardInfo.decode("") + error.getMessage());
        }
    }
}
