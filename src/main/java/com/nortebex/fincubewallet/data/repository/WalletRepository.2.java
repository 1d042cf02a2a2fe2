package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.JSON_ERROR;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.NO_CONNECTION;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.UNKNOWN_ERROR;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorMessage.NO_CONNECTION_MESSAGE;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.ACCOUNT_ACTIONS_INQUIRY;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.BALANCE_INQUIRY;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.BALANCE_INQUIRY_RESULT;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.SEND_MONEY_TO_MY_ACCOUNT;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.SEND_MONEY_TO_MY_ACCOUNT_RESULT;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AccountActionsInquiryCallBack;
import com.nortebex.fincubewallet.callback.BalanceInquiryCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.common.constants.Constants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.AccountActionsInquiryOutputParams;
import com.nortebex.fincubewallet.data.entity.response.BalanceInquiryOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyToMyAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {
    BalanceInquiryOutputParams balanceInquiryOutput = new BalanceInquiryOutputParams();
    AccountActionsInquiryOutputParams accountActionsOutput = new AccountActionsInquiryOutputParams();
    SendMoneyToMyAccountOutputParams sendMoneyOutput = new SendMoneyToMyAccountOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    /**
     *
     * @param callBack
     * send balance inquiry request to server
     */
    void balanceInquiry(BalanceInquiryCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        balanceInquiryOutput.meta = MetaFactory.buildMeta(BALANCE_INQUIRY, null);
        Engine.initCallback.onProgress(MetaFactory.buildProgressMeta(BALANCE_INQUIRY, null));


        if (Engine.isActualDebug) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */

                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""), Engine.getApiKey());
                body.put(decodeString(""), Engine.APP_ID);
                Engine.logDebug(StringDecoder.decode("") + body);
                JSONObject json = Engine.signPayload(body);

                Engine.logDebug(decodeString("") + json);

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + StringDecoder.decode("");

                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));
                /**
                 * create request for balance inquiry API call
                 */

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new BalanceInquiryResponseListener(this, callBack),
                        new BalanceInquiryErrorListener(this, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.timeouts.defaultTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(decodeString("") + e.getMessage());

                balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY_RESULT, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callBack.onBalanceInquiryFinished(balanceInquiryOutput);

            } catch (Exception e) {

                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY_RESULT, UNKNOWN_ERROR, null, e.getMessage(), null);
                callBack.onBalanceInquiryFinished(balanceInquiryOutput);

            }
        } else {
            Engine.logDebug(decodeString(""));
            balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY_RESULT, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, null);
            callBack.onBalanceInquiryFinished(balanceInquiryOutput);

        }
    }


    /**
     *
     * @param callBack
     * send account actions inquiry request to server
     */
    void accountActionsInquiry(AccountActionsInquiryInputParams params,
                               AccountActionsInquiryCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        accountActionsOutput.meta = MetaFactory.buildMeta(ACCOUNT_ACTIONS_INQUIRY, params.procesRef);
        Engine.initCallback.onProgress(MetaFactory.buildProgressMeta(ACCOUNT_ACTIONS_INQUIRY, params.procesRef));


        if (Engine.isActualDebug) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */
                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""), Engine.getApiKey());
                body.put(decodeString(""), params.getWalletId());
                body.put(StringDecoder.decode(""), params.getTotalCount());
                body.put(decodeString(""), params.getStartDate());
                body.put(StringDecoder.decode(""), params.getEndDate());
                body.put(decodeString(""), params.getIndex());
                body.put(StringDecoder.decode(""), params.getSize());
                body.put(decodeString(""), params.getCardToken());
                body.put(StringDecoder.decode(""), Engine.APP_ID);
                Engine.logDebug(decodeString("") + body);
                JSONObject json = Engine.signPayload(body);

                Engine.logDebug(StringDecoder.decode("") + json);

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + decodeString("");

                Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
                /**
                 * create request for account actions inquiry API call
                 */

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new AccountActionsInquiryResponseListener(this, params, callBack),
                        new AccountActionsInquiryErrorListener(this, params, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.timeouts.defaultTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());

                accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onAccountActionsInquiryFinished(accountActionsOutput);

            } catch (Exception e) {

                Engine.logDebug(decodeString("") + e.getMessage());
                accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onAccountActionsInquiryFinished(accountActionsOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, params.procesRef);
            callBack.onAccountActionsInquiryFinished(accountActionsOutput);

        }
    }



    /**
     *
     * @param params
     * @param callBack
     * send send money to my account request to server
     */
    void sendMoneyToMyAccount(SendMoneyToMyAccountInputParams params, SendMoneyToMyAccountCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        sendMoneyOutput.meta = MetaFactory.buildMeta(SEND_MONEY_TO_MY_ACCOUNT, params.procesRef);
        Engine.initCallback.onProgress(MetaFactory.buildProgressMeta(SEND_MONEY_TO_MY_ACCOUNT, params.procesRef));


        if (Engine.isActualDebug) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */
                JSONObject body = new JSONObject();
                body.put(decodeString(""), Engine.getApiKey());
                body.put(StringDecoder.decode(""), params.getSourceWalletID());
                body.put(decodeString(""), Double.parseDouble(params.getAmount()));
                body.put(StringDecoder.decode(""), params.getIBAN());
                body.put(decodeString(""), params.getTargetAccountID());
                body.put(StringDecoder.decode(""), params.getDescription());
                body.put(decodeString(""), params.getBankCode());
                body.put(StringDecoder.decode(""), params.getBranchCode());
                body.put(decodeString(""), params.getAccountNumber());
                body.put(StringDecoder.decode(""), params.getSaveAccount());
                body.put(decodeString(""), params.getAccountName());
                body.put(StringDecoder.decode(""), Engine.APP_ID);
                Engine.logDebug(decodeString("") + body);
                JSONObject json = Engine.signPayload(body);

                Engine.logDebug(StringDecoder.decode("") + json.toString());

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + decodeString("");

                Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
                /**
                 * create request for send money to my account API call
                 */

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new SendMoneyToMyAccountResponseListener(this, params, callBack),
                        new SendMoneyToMyAccountErrorListener(this, params, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.timeouts.defaultTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());

                sendMoneyOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT_RESULT, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onSendMoneyToMyAccountFinished(sendMoneyOutput);

            } catch (Exception e) {

                Engine.logDebug(decodeString("") + e.getMessage());
                sendMoneyOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT_RESULT, UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onSendMoneyToMyAccountFinished(sendMoneyOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            sendMoneyOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT_RESULT, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, params.procesRef);
            callBack.onSendMoneyToMyAccountFinished(sendMoneyOutput);

        }
    }

}
