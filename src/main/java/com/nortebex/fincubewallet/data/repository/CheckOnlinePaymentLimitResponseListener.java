/*
 * Parses the JSON reply to an online payment limit check into the WalletRepository's shared
 * checkOnlinePaymentLimitResult, then notifies the callback. When the outer and inner codes are
 * both 0, a detail object supplies a token and an order id; otherwise only the meta is filled.
 * Each of the four paths, including a parse failure, calls the callback once with the same result
 * object.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.common.RuntimeHelper;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitInputParam;

import org.json.JSONException;
import org.json.JSONObject;

class CheckOnlinePaymentLimitResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final CheckOnlinePaymentLimitInputParam params;
    final CheckOnlinePaymentLimitCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(RuntimeHelper.decode("") + response);
        try {
            int code = response.getInt(RuntimeHelper.decode(""));
            String message = response.getString(RuntimeHelper.decode(""));
            // Here the meta is built only after the inner code and message are read. An outer 0
            // with an inner 4 therefore reports code 4 and the inner message.
            if (code == 0) {
                JSONObject dataObj = response.getJSONObject(RuntimeHelper.decode(""));
                code = dataObj.getInt(RuntimeHelper.decode(""));
                message = dataObj.getString(RuntimeHelper.decode(""));
                if (code == 0) {
                    JSONObject detailObj = dataObj.getJSONObject(RuntimeHelper.decode(""));
                    // The token is stored before the order id is read. If the order id key is
                    // missing, the token is already set when the parse-error branch runs.
                    walletRepository.checkOnlinePaymentLimitResult.setToken(detailObj.getString(RuntimeHelper.decode("")));
                    walletRepository.checkOnlinePaymentLimitResult.setOrderId(detailObj.getString(RuntimeHelper.decode("")));
                }
                // createErrorMeta is used for success and failure codes alike, passing the code
                // and message straight through.
                walletRepository.checkOnlinePaymentLimitResult.meta =
                        Constants.Meta.MetaFactory.createErrorMeta(Constants.Meta.OperationType.CHECK_ONLINE_PAYMENT_LIMIT,
                                code, message, params.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(walletRepository.checkOnlinePaymentLimitResult);
            } else if (code == 1 && message.equals(RuntimeHelper.decode(""))) {
                // One specific status-1 message is reported as an unexpected response
                walletRepository.checkOnlinePaymentLimitResult.meta =
                        Constants.Meta.MetaFactory.create(
                                Constants.Meta.OperationType.CHECK_ONLINE_PAYMENT_LIMIT,
                                Constants.Meta.ErrorCode.UNEXPECTED_RESPONSE, null,
                                Constants.Meta.ErrorMessage.GENERIC_ERROR, params.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(walletRepository.checkOnlinePaymentLimitResult);
            } else {
                // Any other outer code, or status 1 with a different message, reports the server's
                // outer code and message unchanged.
                walletRepository.checkOnlinePaymentLimitResult.meta =
                        Constants.Meta.MetaFactory.createErrorMeta(Constants.Meta.OperationType.CHECK_ONLINE_PAYMENT_LIMIT,
                                code, message, params.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(walletRepository.checkOnlinePaymentLimitResult);
            }
        } catch (JSONException exception) {
            Engine.logDebug(RuntimeHelper.decode("") + exception.getMessage());
            // Unlike the other response listeners here, this parse-error meta carries null instead
            // of the stack trace text.
            walletRepository.checkOnlinePaymentLimitResult.meta = Constants.Meta.MetaFactory.create(
                    Constants.Meta.OperationType.CHECK_ONLINE_PAYMENT_LIMIT,
                    Constants.Meta.ErrorCode.PARSE_ERROR, null, exception.getMessage(), params.procesRef);
            callback.onCheckOnlinePaymentLimitFinished(walletRepository.checkOnlinePaymentLimitResult);
        }
    }

    CheckOnlinePaymentLimitResponseListener(WalletRepository walletRepository,
                                            CheckOnlinePaymentLimitInputParam params, CheckOnlinePaymentLimitCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
