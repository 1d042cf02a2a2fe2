/*
 * Parses the JSON reply to an expense calculation request into the WalletRepository's shared
 * calculateExpenseOutput and passes that object to the callback. The reply has an outer status
 * code and message, and an inner data object with its own code and message. When both codes are 0,
 * a detail object also supplies the amounts, the rate and the description. Every path, including a
 * JSON parse failure, ends with one callback call that carries the same output object.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CalculateExpenseCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.CalculateExpenseInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CalculateExpenseResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final CalculateExpenseInputParams params;
    final CalculateExpenseCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(WalletApiRepository.decode("") + response);
        try {
            int code = response.getInt(RequestBuilder.decode(""));
            String message = response.getString(WalletApiRepository.decode(""));
            // The meta is set from the outer code and message first. A status such as 2, or a
            // status-1 reply with any other message, therefore still reaches the callback with
            // that outer code and message.
            walletRepository.calculateExpenseOutput.meta =
                    Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.CALCULATE_EXPENSE,
                            code, null, message, params.procesRef);
            if (code == 0) {
                JSONObject dataObj = response.getJSONObject(RequestBuilder.decode(""));
                // The inner code and message replace the outer ones. For example, an outer 0 with
                // an inner 5 gives a meta with code 5 and the inner message, and the detail
                // setters are skipped.
                code = dataObj.getInt(WalletApiRepository.decode(""));
                message = dataObj.getString(RequestBuilder.decode(""));
                if (code == 0) {
                    JSONObject detailObj = dataObj.getJSONObject(WalletApiRepository.decode(""));
                    // All five values are read before any setter runs, so a missing or mistyped
                    // key throws before anything is stored in this call. Integers such as 100 are
                    // accepted and kept as 100.0.
                    double totalAmount = detailObj.getDouble(RequestBuilder.decode(""));
                    double netAmount = detailObj.getDouble(WalletApiRepository.decode(""));
                    double expenseAmount = detailObj.getDouble(RequestBuilder.decode(""));
                    double expenseRate = detailObj.getDouble(WalletApiRepository.decode(""));
                    String expenseDescription = detailObj.getString(RequestBuilder.decode(""));
                    walletRepository.calculateExpenseOutput.setTotalAmount(totalAmount);
                    walletRepository.calculateExpenseOutput.setNetAmount(netAmount);
                    walletRepository.calculateExpenseOutput.setExpenseAmount(expenseAmount);
                    walletRepository.calculateExpenseOutput.setExpenseRate(expenseRate);
                    walletRepository.calculateExpenseOutput.setExpenseDescription(expenseDescription);
                }
                // This meta is rebuilt after the inner check, so whenever the outer code is 0 the
                // meta reflects the inner result.
                walletRepository.calculateExpenseOutput.meta =
                        Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.CALCULATE_EXPENSE,
                                code, null, message, params.procesRef);
            } else if (code == 1) {
                // One specific status-1 message is reported as an unexpected response
                if (message.equals(WalletApiRepository.decode(""))) {
                    walletRepository.calculateExpenseOutput.meta =
                            Constants.Meta.MetaFactory.create(
                                    Constants.Meta.OperationType.CALCULATE_EXPENSE,
                                    Constants.Meta.ErrorCode.UNEXPECTED_RESPONSE, null,
                                    Constants.Meta.ErrorMessage.GENERIC_ERROR, params.procesRef);
                }
            }
            callback.onCalculateExpenseFinished(walletRepository.calculateExpenseOutput);
        } catch (JSONException exception) {
            Engine.logDebug(RequestBuilder.decode("") + exception.getMessage());
            // On a parse failure the meta carries PARSE_ERROR, the stack trace as text and the
            // exception message, and the callback is still called once.
            walletRepository.calculateExpenseOutput.meta = Constants.Meta.MetaFactory.create(
                    Constants.Meta.OperationType.CALCULATE_EXPENSE,
                    Constants.Meta.ErrorCode.PARSE_ERROR,
                    Arrays.toString(exception.getStackTrace()), exception.getMessage(), params.procesRef);
            callback.onCalculateExpenseFinished(walletRepository.calculateExpenseOutput);
        }
    }

    CalculateExpenseResponseListener(WalletRepository walletRepository,
                                     CalculateExpenseInputParams params, CalculateExpenseCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
