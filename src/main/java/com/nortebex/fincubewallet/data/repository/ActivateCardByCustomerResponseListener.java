/*
 * Turns the JSON reply of the card activation call into the meta of
 * walletCardRepository.activateCardResult, then hands that object to the callback. The meta is
 * first built from the outer code and message. When the outer code is zero, the inner result's
 * code and message replace it. For code 1 with one specific message, SERVICE_REJECTED replaces it.
 * Every path, including a parse failure, ends in one onActivateCardByCustomerFinished call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ActivateCardByCustomerCallBack;
import com.nortebex.fincubewallet.common.AppContext;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ActivateCardByCustomerResponseListener implements Response.Listener<JSONObject> {
    final WalletCardRepository walletCardRepository;
    final ActivateCardByCustomerCallBack callback;

    ActivateCardByCustomerResponseListener(WalletCardRepository walletCardRepository, ActivateCardByCustomerCallBack callback) {
        this.walletCardRepository = walletCardRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(WalletCardRepository.decode("") + response);
        try {
            int code = response.getInt(WalletCardRepository.decode(""));
            String message = response.getString(WalletCardRepository.decode(""));
            // This meta is set before the branches, so any other non-zero code keeps it: for
            // example, code 3 reaches the callback with code 3 and the outer message.
            walletCardRepository.activateCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.ACTIVATE_CARD_BY_CUSTOMER, code, null, message, null);
            if (code == 0) {
                // If the result object or its fields are missing, the JSONException path replaces
                // the meta set above with PARSE_ERROR.
                JSONObject result = response.getJSONObject(WalletCardRepository.decode(""));
                int resultCode = result.getInt(WalletCardRepository.decode(""));
                String resultMessage = result.getString(WalletCardRepository.decode(""));
                walletCardRepository.activateCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.ACTIVATE_CARD_BY_CUSTOMER, resultCode, null, resultMessage, null);
            } else if (code == 1 && message.equals(WalletCardRepository.decode(""))) {
                walletCardRepository.activateCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.ACTIVATE_CARD_BY_CUSTOMER, AppContext.ErrorCode.SERVICE_REJECTED, null, AppContext.ErrorMessage.SERVICE_REJECTED, null);
            }
            // The callback gets the repository's activateCardResult object itself, the same one
            // the meta was written into.
            callback.onActivateCardByCustomerFinished(walletCardRepository.activateCardResult);
        } catch (JSONException e) {
            Engine.logDebug(WalletCardRepository.decode("") + e.getMessage());
            // procesRef is null on every path in this listener, whereas the init listeners pass
            // the caller's procesRef.
            walletCardRepository.activateCardResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.ACTIVATE_CARD_BY_CUSTOMER, AppContext.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onActivateCardByCustomerFinished(walletCardRepository.activateCardResult);
        }
    }
}
