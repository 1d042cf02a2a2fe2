/*
 * Reads the JSON reply to a logout request into the API repository's shared logout result and then
 * calls the callback with it. The outer status code and message set the meta first. When the
 * status is 0, the nested data object's error code and message replace it. A status of 1 whose
 * message matches a fixed key is recorded as an invalid response with an unknown-error message.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LogoutCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.ErrorCodes;
import com.nortebex.fincubewallet.common.CommonMessages;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutResponseListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(CommonMessages.key("") + response);

        try {
            // A missing key or wrong value type throws JSONException, so the branches below are
            // skipped and the catch records a parse error instead.
            int status_code = response.getInt(ErrorCodes.key(""));
            String status_message = response.getString(CommonMessages.key(""));

            walletApiRepository.logoutResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.LOGOUT, status_code, null, status_message, null);

            if (status_code == 0) {
                JSONObject data = response.getJSONObject(ErrorCodes.key(""));

                int error_code = data.getInt(CommonMessages.key(""));
                String error_message = data.getString(ErrorCodes.key(""));

                // No other fields are read from a successful logout; only the meta carries the
                // outcome, for example code 0 with the server's message.
                walletApiRepository.logoutResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.LOGOUT, error_code, null, error_message, null);
            } else if (status_code == 1 && status_message.equals(CommonMessages.key(""))) { // treated as an invalid response
                walletApiRepository.logoutResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.LOGOUT, AppContext.Meta.ErrorCode.INVALID_RESPONSE, null, AppContext.Meta.ErrorMessage.UNKNOWN_ERROR, null);
            }

            callback.onLogoutFinished(walletApiRepository.logoutResult);
        } catch (JSONException e) {
            Engine.logDebug(ErrorCodes.key("") + e.getMessage());

            walletApiRepository.logoutResult.meta = AppContext.Meta.MetaFactory
                    .create(AppContext.Meta.OperationType.LOGOUT, AppContext.Meta.ErrorCode.PARSE_ERROR
                            , Arrays.toString(e.getStackTrace()), e.getMessage(), null);

            callback.onLogoutFinished(walletApiRepository.logoutResult);
        }
    }

    LogoutResponseListener(WalletApiRepository walletApiRepository,
                           LogoutCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    final WalletApiRepository walletApiRepository;
    final LogoutCallBack callback;
}
