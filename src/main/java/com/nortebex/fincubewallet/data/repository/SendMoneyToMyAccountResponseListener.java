/*
 * Parses the JSON reply to a send-money-to-my-account request into the WalletRepository's shared
 * sendMoneyToMyAccountOutput and passes it to the callback. The reply nests an inner code and
 * message under the outer ones, and when both codes are 0 a detail object supplies the reference
 * number. The flow matches the expense calculation listener. A meta is set from the outer status
 * and replaced from the inner status when the outer code is 0, and each path ends in one callback
 * call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SendMoneyToMyAccountResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final SendMoneyToMyAccountInputParams params;
    final SendMoneyToMyAccountCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(ExchangeRates.decode("") + response);
        try {
            int code = response.getInt(BankAccountRepository.decode(""));
            String message = response.getString(ExchangeRates.decode(""));
            // This outer meta is what the callback sees for codes other than 0, and for status 1
            // with any message but the special one. For example, outer code 3 reports code 3 with
            // the outer message.
            walletRepository.sendMoneyToMyAccountOutput.meta =
                    Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.SEND_MONEY_TO_MY_ACCOUNT,
                            code, null, message, params.procesRef);
            if (code == 0) {
                JSONObject dataObj = response.getJSONObject(BankAccountRepository.decode(""));
                code = dataObj.getInt(ExchangeRates.decode(""));
                message = dataObj.getString(BankAccountRepository.decode(""));
                if (code == 0) {
                    JSONObject detailObj = dataObj.getJSONObject(ExchangeRates.decode(""));
                    // The number is read as a long and stored as its decimal string, so 12345
                    // becomes "12345". A value getLong cannot convert throws and goes to the
                    // parse-error branch.
                    long refNumber = detailObj.getLong(BankAccountRepository.decode(""));
                    walletRepository.sendMoneyToMyAccountOutput.setRefNumber(String.valueOf(refNumber));
                }
                // The meta is rebuilt from the inner code and message. An outer 0 with an inner 2
                // reports code 2, and the reference number is not set in this call.
                walletRepository.sendMoneyToMyAccountOutput.meta =
                        Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.SEND_MONEY_TO_MY_ACCOUNT,
                                code, null, message, params.procesRef);
            } else if (code == 1) {
                // One specific status-1 message is reported as an unexpected response
                if (message.equals(ExchangeRates.decode(""))) {
                    walletRepository.sendMoneyToMyAccountOutput.meta =
                            Constants.Meta.MetaFactory.create(
                                    Constants.Meta.OperationType.SEND_MONEY_TO_MY_ACCOUNT,
                                    Constants.Meta.ErrorCode.UNEXPECTED_RESPONSE, null,
                                    Constants.Meta.ErrorMessage.GENERIC_ERROR, params.procesRef);
                }
            }
            callback.onSendMoneyToMyAccountFinished(walletRepository.sendMoneyToMyAccountOutput);
        } catch (JSONException exception) {
            Engine.logDebug(BankAccountRepository.decode("") + exception.getMessage());
            // Missing or mistyped keys land here. The meta gets PARSE_ERROR, the stack trace as
            // text and the exception message, followed by the same single callback call.
            walletRepository.sendMoneyToMyAccountOutput.meta = Constants.Meta.MetaFactory.create(
                    Constants.Meta.OperationType.SEND_MONEY_TO_MY_ACCOUNT,
                    Constants.Meta.ErrorCode.PARSE_ERROR,
                    Arrays.toString(exception.getStackTrace()), exception.getMessage(), params.procesRef);
            callback.onSendMoneyToMyAccountFinished(walletRepository.sendMoneyToMyAccountOutput);
        }
    }

    SendMoneyToMyAccountResponseListener(WalletRepository walletRepository,
                                         SendMoneyToMyAccountInputParams params,
                                         SendMoneyToMyAccountCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
