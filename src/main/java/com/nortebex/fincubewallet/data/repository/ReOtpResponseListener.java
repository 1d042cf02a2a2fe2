/*
 * Turns the re-send OTP reply into a meta on the repository's shared reOtpResult and reports it
 * through ReOtpCallback, with no process reference. The top-level code and message set a default
 * meta. Code 0 overwrites it with the nested object's values, and code 1 with a matching message
 * overwrites it with SERVICE_REJECTED.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ReOtpCallback;
import com.nortebex.fincubewallet.common.AppContext;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ReOtpResponseListener implements Response.Listener<JSONObject> {
    final WalletApiRepository walletApiRepository;
    final ReOtpCallback callback;

    ReOtpResponseListener(WalletApiRepository walletApiRepository, ReOtpCallback callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Keys and log prefixes come from WalletApiRepository.decode. Its decoding key is tied to
        // decode itself, not to this listener.
        Engine.logDebug(WalletApiRepository.decode("") + response);
        try {
            // Missing or mistyped fields throw JSONException, which sends the reply straight to
            // the PARSE_ERROR branch.
            int code = response.getInt(WalletApiRepository.decode(""));
            String message = response.getString(WalletApiRepository.decode(""));
            walletApiRepository.reOtpResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.RE_OTP, code, null, message, null);
            if (code == 0) {
                JSONObject result = response.getJSONObject(WalletApiRepository.decode(""));
                int resultCode = result.getInt(WalletApiRepository.decode(""));
                String resultMessage = result.getString(WalletApiRepository.decode(""));
                walletApiRepository.reOtpResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.RE_OTP, resultCode, null, resultMessage, null);
            } else if (code == 1 && message.equals(WalletApiRepository.decode(""))) {
                walletApiRepository.reOtpResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.RE_OTP, AppContext.ErrorCode.SERVICE_REJECTED, null, AppContext.ErrorMessage.SERVICE_REJECTED, null);
            }
            // One callback serves all non-exception branches; a code such as 2 arrives with the
            // top-level values unchanged.
            callback.onReOtpFinished(walletApiRepository.reOtpResult);
        } catch (JSONException e) {
            Engine.logDebug(WalletApiRepository.decode("") + e.getMessage());
            walletApiRepository.reOtpResult.meta = AppContext.MetaFactory.create(AppContext.OperationType.RE_OTP, AppContext.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onReOtpFinished(walletApiRepository.reOtpResult);
        }
    }
}
