/*
 * Parses the JSON reply to an OTP verification into the WalletApiRepository's shared
 * verifyOtpResult and passes it to the callback. Only status is read: the outer result code and
 * message, then, when the outer code is 0, the inner result object's code and message. Each is
 * stored as meta tagged with the request's procesRef. An outer code of 1 with one specific message
 * is rewritten to the generic error and default message. Both the normal path and the
 * JSONException path end in one callback call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.VerifyOTPCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.request.VerifyOTPInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyOtpResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository walletApiRepository;
    final VerifyOTPInputParams inputParams;
    final VerifyOTPCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(ReferenceList.decode("") + response);

        try {

            int resultCode = response.getInt(QrTransactionRepository.decode(""));
            String resultMessage = response.getString(ReferenceList.decode(""));
            // For outer codes other than 0 and 1, this meta is what the callback receives.
            walletApiRepository.verifyOtpResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.verifyOtp, resultCode, null, resultMessage, inputParams.procesRef);

            if (resultCode == 0) {
                JSONObject resultObj = response.getJSONObject(QrTransactionRepository.decode(""));
                int resultObjCode = resultObj.getInt(ReferenceList.decode(""));
                String resultObjMessage = resultObj.getString(QrTransactionRepository.decode(""));
                // The inner code decides the outcome, so an outer 0 with an inner 5 is reported as
                // code 5 with the inner message.
                walletApiRepository.verifyOtpResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.verifyOtp, resultObjCode, null, resultObjMessage, inputParams.procesRef);

            } else if (resultCode == 1) {
                if (resultMessage.equals(ReferenceList.decode(""))) {
                    walletApiRepository.verifyOtpResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.verifyOtp, AppContext.Constants.ErrorCode.genericError,
                            null, AppContext.Constants.ErrorMessage.defaultMessage, inputParams.procesRef);
                }
            }

            callback.onVerifyOTPFinished(walletApiRepository.verifyOtpResult);

        } catch (JSONException e) {

            Engine.logDebug(QrTransactionRepository.decode("") + e.getMessage());
            // A failed read replaces any meta set so far with a parse error holding the exception
            // message and the stack trace as text.
            walletApiRepository.verifyOtpResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.verifyOtp, AppContext.Constants.ErrorCode.parseError,
                    Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onVerifyOTPFinished(walletApiRepository.verifyOtpResult);

        }
    }

    VerifyOtpResponseListener(WalletApiRepository walletApiRepository, VerifyOTPInputParams inputParams, VerifyOTPCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }
}
