/*
 * Parses the JSON reply to a custom OTP verification into the WalletApiRepository's shared
 * customOtpVerificationResult and passes it to the callback. The outer result code and message set
 * the meta first. An outer code of 0 opens an inner result object whose code and message replace
 * it, and no other data is read. An outer code of 1 with one specific message swaps in the generic
 * error and default message. Both the normal path and the JSONException path end in a single
 * callback call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CustomOtpVerificationCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CustomOtpResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository walletApiRepository;
    final CustomOtpVerificationCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(RuntimeConstants.decode("") + response);

        try {
            int resultCode = response.getInt(WalletListModel.decode(""));
            String resultMessage = response.getString(RuntimeConstants.decode(""));
            // No process reference is passed here, so every meta built in this listener has null
            // in that slot.
            walletApiRepository.customOtpVerificationResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.customOtpVerification, resultCode, null, resultMessage, null);

            if (resultCode == 0) {
                JSONObject resultObj = response.getJSONObject(WalletListModel.decode(""));
                int resultObjCode = resultObj.getInt(RuntimeConstants.decode(""));
                String resultObjMessage = resultObj.getString(WalletListModel.decode(""));
                walletApiRepository.customOtpVerificationResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.customOtpVerification, resultObjCode, null, resultObjMessage, null);

            } else if (resultCode == 1) {
                // Any other message with code 1, and any outer code other than 0 or 1, keeps the
                // outer meta set above.
                if (resultMessage.equals(RuntimeConstants.decode("")))
                    walletApiRepository.customOtpVerificationResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.customOtpVerification, AppContext.Constants.ErrorCode.genericError,
                            null, AppContext.Constants.ErrorMessage.defaultMessage, null);
            }

            callback.onCustomOtpVerificationFinished(walletApiRepository.customOtpVerificationResult);

        } catch (JSONException e) {

            Engine.logDebug(WalletListModel.decode("") + e.getMessage());
            // Reads made before the failure may already have set the meta. This overwrite makes
            // the callback see only the parse error, with the stack trace as text.
            walletApiRepository.customOtpVerificationResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.customOtpVerification, AppContext.Constants.ErrorCode.parseError,
                    Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onCustomOtpVerificationFinished(walletApiRepository.customOtpVerificationResult);

        }
    }

    CustomOtpResponseListener(WalletApiRepository walletApiRepository, CustomOtpVerificationCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }
}
