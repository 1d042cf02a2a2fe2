/*
 * Turns the JSON reply of a cancel request into a meta on the wallet repository's shared cancel
 * result, then passes that result to the callback. The meta is first built from the outer integer
 * and message. It is replaced by the inner pair when the outer integer is 0, or by a business
 * error for one outer integer and message combination. A JSON failure at any step yields a
 * parse-error meta instead, and both paths call the callback after the meta is set.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.BUSINESS_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.PARSE_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.MetaBuilder.buildMeta;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ResponseStatus.UNEXPECTED_RESPONSE;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ServiceType.CANCEL_ARAF;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the cancel request response into the meta of the result.
 */

class CancelArafResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final CancelArafRequest request;
    final CancelArafRequestCallBack callback;

    CancelArafResponseListener(WalletRepository walletRepository, CancelArafRequest request,
                               CancelArafRequestCallBack callback) {
        this.walletRepository = walletRepository;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(BankAccountRepository.decode("") + response);
        try {
            // The outer integer decides which branch runs; a missing or non-integer value throws
            // JSONException and lands in the catch block.
            int code = response.getInt(PinVerificationOutputParams.decode(""));
            String message = response.getString(BankAccountRepository.decode(""));
            // This is stored unconditionally, so an outer value other than 0, or 1 with the
            // matching message, reaches the callback as it came; for example, outer 2 with its
            // message is reported unchanged.
            walletRepository.cancelArafResult.meta
                    = buildMeta(CANCEL_ARAF, code, null, message, request.procesRef);
            // On 0 the outer pair is overwritten by the inner object's integer and message, so
            // outer 0 with inner 7 reports 7 and the inner message.
            if (code == 0) {
                JSONObject data = response.getJSONObject(PinVerificationOutputParams.decode(""));
                int code1 = data.getInt(BankAccountRepository.decode(""));
                String message1 = data.getString(PinVerificationOutputParams.decode(""));
                walletRepository.cancelArafResult.meta
                        = buildMeta(CANCEL_ARAF, code1, null, message1, request.procesRef);
            } else if (code == 1 && message.equals(BankAccountRepository.decode(""))) {
                walletRepository.cancelArafResult.meta
                        = buildMeta(CANCEL_ARAF, BUSINESS_ERROR, null, UNEXPECTED_RESPONSE, request.procesRef);
            }
            callback.onCancelArafRequestFinished(walletRepository.cancelArafResult);
        } catch (JSONException e) {
            Engine.logDebug(PinVerificationOutputParams.decode("") + e.getMessage());
            walletRepository.cancelArafResult.meta
                    = buildMeta(CANCEL_ARAF, PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), request.procesRef);
            callback.onCancelArafRequestFinished(walletRepository.cancelArafResult);
        }
    }
}
