/*
 * Reports a failed network request for the add-balance-by-vpos operation. When Volley delivers an
 * error, the listener writes a networkError meta into the addBalanceByVposResult of the shared
 * ResultHolder, carrying the error message and the request's procesRef, and then passes that same
 * object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.networkError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.addBalanceToWalletByVpos;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddBalanceToWalletByVposCallback;
import com.nortebex.fincubewallet.common.StringDecoder;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.AddBalanceToWalletByVposInputParams;

class AddBalanceToWalletByVposErrorListener implements Response.ErrorListener {

    final ResultHolder resultHolder;
    final AddBalanceToWalletByVposInputParams params;
    final AddBalanceToWalletByVposCallback callback;

    AddBalanceToWalletByVposErrorListener(ResultHolder resultHolder, AddBalanceToWalletByVposInputParams params, AddBalanceToWalletByVposCallback callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error records nothing, and the callback is not invoked for that case.
        if (null != error) {
            Engine.logDebug(StringDecoder.decodeString("") + error.getMessage());
            // Only meta is replaced, so any other fields already on the result object reach the
            // callback as they were.
            resultHolder.addBalanceByVposResult.meta = MetaFactory.create(addBalanceToWalletByVpos, networkError, null, error.getMessage(), params.procesRef);
            callback.onAddBalanceToWalletByVposFinished(resultHolder.addBalanceByVposResult);
        }
    }
}
