/*
 * Reads the JSON reply to an MFS token request and stores the token on the WalletRepository's
 * shared mfsTokenV2Result when both the top-level and nested codes are 0. It then sets a meta
 * status on that result and hands it to the callback. Unlike the other response listeners, each
 * branch calls the callback itself. The success and generic-error branches build meta through
 * createErrorMeta with only a code and message.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.MfsTokenV2Callback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenV2InputParam;

import org.json.JSONException;
import org.json.JSONObject;

class MfsTokenV2ResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final MfsTokenV2InputParam params;
    final MfsTokenV2Callback callback;

    MfsTokenV2ResponseListener(WalletRepository walletRepository
            , MfsTokenV2InputParam params
            , MfsTokenV2Callback callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // the response carries the token, so it is not written to the log
        Engine.logDebug(WalletCardRepository.decode(""));
        try {
            // No meta is set before branching; each of the three branches writes its own, so none
            // inherits a fallback.
            int resultCode = response.getInt(WalletApiRepository.decode(""));
            String errorText = response.getString(WalletCardRepository.decode(""));
            if (resultCode == 0) {  // if everything is OK
                int code;
                String message;
                JSONObject data = response.getJSONObject(WalletApiRepository.decode(""));
                code = data.getInt(WalletCardRepository.decode(""));
                message = data.getString(WalletApiRepository.decode(""));
                // The token is set only for a nested code of 0. For any other code the token
                // already held by mfsTokenV2Result is left as it was, while the meta carries the
                // nested code and message.
                if (code == 0) {
                    JSONObject tokenData = data.getJSONObject(WalletCardRepository.decode(""));
                    walletRepository.mfsTokenV2Result.setToken(tokenData.getString(WalletApiRepository.decode("")));
                }
                walletRepository.mfsTokenV2Result.meta = AppContext.MetaConstants.MetaFactory.createErrorMeta(AppContext.MetaConstants.OperationType.MFS_TOKEN_V2,
                        code, message, params.procesRef);
                callback.onMfsTokenV2Finished(walletRepository.mfsTokenV2Result);
            } else if (resultCode == 1 && errorText.equals(WalletCardRepository.decode(""))) {  // error
                walletRepository.mfsTokenV2Result.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.MFS_TOKEN_V2,
                        AppContext.MetaConstants.ErrorCode.SERVICE_EXCEPTION, null, AppContext.MetaConstants.ErrorMessage.SERVICE_EXCEPTION, params.procesRef);
                callback.onMfsTokenV2Finished(walletRepository.mfsTokenV2Result);
            } else {
                // Every other combination, for example result code 2, reports the server's own
                // code and error text.
                walletRepository.mfsTokenV2Result.meta = AppContext.MetaConstants.MetaFactory.createErrorMeta(AppContext.MetaConstants.OperationType.MFS_TOKEN_V2,
                        resultCode, errorText, params.procesRef);
                callback.onMfsTokenV2Finished(walletRepository.mfsTokenV2Result);
            }
        } catch (JSONException e) {
            Engine.logDebug(WalletApiRepository.decode("") + e.getMessage());
            // The exception message is kept, but unlike the other parse-error paths no stack trace
            // is attached.
            walletRepository.mfsTokenV2Result.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.MFS_TOKEN_V2,
                    AppContext.MetaConstants.ErrorCode.JSON_PARSE_ERROR, null, e.getMessage(), params.procesRef);
            callback.onMfsTokenV2Finished(walletRepository.mfsTokenV2Result);
        }
    }
}
