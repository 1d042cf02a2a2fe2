/*
 * Turns the JSON reply to a prepaid-card application into a meta on the repository's shared
 * applyPrepaidCardResult and passes that object to the caller's callback. Every meta carries the
 * procesRef of the input parameters the listener was built with. onResponse calls back exactly
 * once, whether parsing succeeds or throws.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyPrepaidCardResponseListener implements Response.Listener<JSONObject> {
    /**
     * The result object belongs to this repository and is reused, so the callback receives the
     * repository's own instance.
     */
    final WalletRepository walletRepository;
    final ApplyPrepaidCardInputParams inputParams;
    final ApplyPrepaidCardCallBack callback;

    ApplyPrepaidCardResponseListener(WalletRepository walletRepository, ApplyPrepaidCardInputParams inputParams, ApplyPrepaidCardCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(ResultHolder.decode("") + response);
        try {
            int code = response.getInt(ResultHolder.decode(""));
            String message = response.getString(ResultHolder.decode(""));
            // Default outcome built from the top-level code and message. It stays for any code
            // other than 0, and for 1 with a different message; e.g. code 3 with text x reaches
            // the callback as 3, x.
            walletRepository.applyPrepaidCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.APPLY_PREPAID_CARD, code, null, message, inputParams.procesRef);
            if (code == 0) {
                // Read only when code is 0. A missing nested object or field makes the getter
                // throw, and the catch then reports PARSE_ERROR instead.
                JSONObject result = response.getJSONObject(ResultHolder.decode(""));
                int resultCode = result.getInt(ResultHolder.decode(""));
                String resultMessage = result.getString(ResultHolder.decode(""));
                walletRepository.applyPrepaidCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.APPLY_PREPAID_CARD, resultCode, null, resultMessage, inputParams.procesRef);
            } else if (code == 1 && message.equals(ResultHolder.decode(""))) {
                walletRepository.applyPrepaidCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.APPLY_PREPAID_CARD, AppContext.ErrorCode.SERVICE_REJECTED, null, AppContext.ErrorMessage.SERVICE_REJECTED, inputParams.procesRef);
            }
            callback.onApplyPrepaidCardFinished(walletRepository.applyPrepaidCardResult);
        } catch (JSONException e) {
            Engine.logDebug(ResultHolder.decode("") + e.getMessage());
            walletRepository.applyPrepaidCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.APPLY_PREPAID_CARD, AppContext.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onApplyPrepaidCardFinished(walletRepository.applyPrepaidCardResult);
        }
    }
}
