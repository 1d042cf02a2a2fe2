/*
 * Turns a Volley JSON reply to a delete-client-info request into a meta on the repository's
 * deleteClientInfoResult, then hands that same result object to the callback. The top-level code
 * and message are stored first. A top-level code of 0 swaps in the nested data object's code and
 * message, and code 1 with one particular message swaps in a fixed known-failure pair. A
 * JSONException yields a JSON_PARSE_ERROR meta instead, so the callback is called once whether
 * parsing succeeds or fails.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.DeleteClientInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteClientInfoResponseListener implements Response.Listener<JSONObject> {
    /**
     * Holds the deleteClientInfoResult whose meta is overwritten here; the callback receives that
     * shared object, not a copy.
     */
    final WalletApiRepository walletApiRepository;
    final DeleteClientInfoCallBack callback;

    DeleteClientInfoResponseListener(WalletApiRepository walletApiRepository,
                                     DeleteClientInfoCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        Engine.logDebug(ReferanceValue.decode("") + responseObject);
        try {
            // A missing or mistyped field makes getInt or getString throw, which skips the rest of
            // this block and goes to the catch.
            int code = responseObject.getInt(ResponseKeys.decode(""));
            String message = responseObject.getString(ReferanceValue.decode(""));
            // This meta stays as the final answer for every code other than 0 and the matched code
            // 1 case; e.g. code 2 is reported with the server's own message.
            walletApiRepository.deleteClientInfoResult.meta =
                    AppContext.Codes.MetaFactory.create(
                            AppContext.Codes.OperationType.DELETE_CLIENT_INFO,
                            code, null, message, null
                    );
            // Only here is the data object read, and its code replaces the outer 0, so outer 0
            // with inner 4 is reported as 4.
            if (code == 0) {
                JSONObject dataObject = responseObject.getJSONObject(ResponseKeys.decode(""));
                code = dataObject.getInt(ReferanceValue.decode(""));
                message = dataObject.getString(ResponseKeys.decode(""));
                walletApiRepository.deleteClientInfoResult.meta =
                        AppContext.Codes.MetaFactory.create(
                                AppContext.Codes.OperationType.DELETE_CLIENT_INFO,
                                code, null, message, null
                        );
            } else if (code == 1 && message.equals(ReferanceValue.decode(""))) {
                // A specific failure message is mapped to a fixed error code and message
                walletApiRepository.deleteClientInfoResult.meta =
                        AppContext.Codes.MetaFactory.create(
                                AppContext.Codes.OperationType.DELETE_CLIENT_INFO,
                                AppContext.Codes.ErrorCode.KNOWN_FAILURE, null,
                                AppContext.Codes.ErrorMessage.KNOWN_FAILURE, null
                        );
            }
            callback.onDeleteClientInfoFinished(walletApiRepository.deleteClientInfoResult);
        } catch (JSONException e) {
            Engine.logDebug(ResponseKeys.decode("") + e.getMessage());
            // Any meta set earlier in the try block is replaced, and the stack trace is kept as
            // text next to the exception message.
            walletApiRepository.deleteClientInfoResult.meta =
                    AppContext.Codes.MetaFactory.create(
                            AppContext.Codes.OperationType.DELETE_CLIENT_INFO,
                            AppContext.Codes.ErrorCode.JSON_PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(), null
                    );
            callback.onDeleteClientInfoFinished(walletApiRepository.deleteClientInfoResult);
        }
    }
}
