/*
 * Handles the Volley JSON response for a prepaid card PIN operation, reading only result codes and
 * messages and no payload fields. Meta on repository.getPrepaidCardPinResult is set from the outer
 * level. When the outer code is 0, the body level overwrites it; when the outer code is 1 with a
 * matching message, a default businessError overwrites it. The shared result goes to the callback
 * after a normal pass or after a JSON parse failure.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardPinOperationCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.request.Address;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidCardPinListener implements Response.Listener<JSONObject> {
    final WalletRepository repository;
    final GetPrepaidCardPinOperationCallBack callback;

    PrepaidCardPinListener(WalletRepository repository, GetPrepaidCardPinOperationCallBack getPrepaidCardPinOperationCallBack) {
        this.repository = repository;
        this.callback = getPrepaidCardPinOperationCallBack;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(Address.lookup("") + response);
        try {
            int resultInt = response.getInt(WalletRepository.lookup(""));
            String resultMessage = response.getString(Address.lookup(""));
            this.repository.getPrepaidCardPinResult.meta = Constants.MetaFactory.create(Constants.OperationType.prepaidCardPin, resultInt, null, resultMessage, null);

            if (resultInt == 0) {
                JSONObject bodyObj = response.getJSONObject(WalletRepository.lookup(""));
                int bodyResultCode = bodyObj.getInt(Address.lookup(""));
                String bodyResultMessage = bodyObj.getString(WalletRepository.lookup(""));

                // The body code decides the final status even though nothing else is read from the
                // body, so a failing body code replaces the outer success.
                this.repository.getPrepaidCardPinResult.meta = Constants.MetaFactory.create(Constants.OperationType.prepaidCardPin, bodyResultCode, null, bodyResultMessage, null);
            } else if (resultInt == 1 && resultMessage.equals(Address.lookup(""))) {
                // Outer codes other than 0, or 1 with a non-matching message, keep the outer code
                // and message written above.
                this.repository.getPrepaidCardPinResult.meta = Constants.MetaFactory.create(Constants.OperationType.prepaidCardPin, Constants.ErrorCode.businessError, null, Constants.ErrorMessage.defaultMessage, null);
            }
            this.callback.onGetPrepaidCardPinOperationFinished(this.repository.getPrepaidCardPinResult);
        } catch (JSONException e) {
            Engine.logDebug(WalletRepository.lookup("") + e.getMessage());
            // A missing or mistyped field anywhere is reported as parseError with the stack trace,
            // and the callback is still invoked.
            this.repository.getPrepaidCardPinResult.meta = Constants.MetaFactory.create(Constants.OperationType.prepaidCardPin, Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            this.callback.onGetPrepaidCardPinOperationFinished(this.repository.getPrepaidCardPinResult);
        }
    }
}
