package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.DeleteAccountCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.CustomerInputList;
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenInputParam;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import com.nortebex.fincubewallet.data.entity.response.DeleteAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.MfsTokenOutputParam;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultHolder {

    MfsTokenOutputParam mfsTokenResult = new MfsTokenOutputParam();

    SendMoneyOutputParams sendMoneyResult = new SendMoneyOutputParams();

    DeleteAccountOutputParams deleteAccountResult = new DeleteAccountOutputParams();

    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void getMfsToken(final MfsTokenInputParam mfsTokenInputParams, final MfsTokenCallBack callBack) {

        mfsTokenResult.meta = Constants.MetaFactory.createRequestMeta(Constants.OperationType.MFS_TOKEN, mfsTokenInputParams.procesRef);
        Engine.progressListener.onProgress(Constants.MetaFactory.createProgress(Constants.OperationType.MFS_TOKEN, mfsTokenInputParams.procesRef));
        if (Engine.online) {
            try {
                JSONObject mfsTokenInput = new JSONObject();
                mfsTokenInput.put(StringDecoder.decode(""), Engine.getApiKey());
                mfsTokenInput.put(decode(""), mfsTokenInputParams.getUserValidationType());
                mfsTokenInput.put(StringDecoder.decode(""), Engine.deviceId);

                Engine.logDebug(decode("") + mfsTokenInput);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));

                JSONObject wsRequestBody = Engine.buildPayload(mfsTokenInput);

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));

                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new MfsTokenResponseListener(ResultHolder.this, mfsTokenInputParams, callBack),
                        new MfsTokenErrorListener(ResultHolder.this, mfsTokenInputParams, callBack));
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConfig.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.MFS_TOKEN_RESULT,
                        Constants.ErrorCode.JSON_ERROR,
                        null,
                        e.getMessage(),
                        mfsTokenInputParams.procesRef
                );
                callBack.onMfsTokenFinished(mfsTokenResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.MFS_TOKEN_RESULT,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        mfsTokenInputParams.procesRef
                );
                callBack.onMfsTokenFinished(mfsTokenResult);
            }
        } else {
            mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.MFS_TOKEN_RESULT,
                    Constants.ErrorCode.NONE,
                    null,
                    decode(""),
                    mfsTokenInputParams.procesRef
            );
            callBack.onMfsTokenFinished(mfsTokenResult);
        }
    }

    void sendMoney(final SendMoneyInputParams sendMoneyInputParams, final SendMoneyCallBack callBack) {

        List<CustomerInputList> list = new ArrayList<>();
        final JSONArray jsonArray = new JSONArray();

        sendMoneyResult.meta = Constants.MetaFactory.createRequestMeta(Constants.OperationType.SEND_MONEY, sendMoneyInputParams.procesRef);
        Engine.progressListener.onProgress(Constants.MetaFactory.createProgress(Constants.OperationType.SEND_MONEY, sendMoneyInputParams.procesRef));
        if (Engine.online) {
            try {
                for (int i = 0; i < sendMoneyInputParams.getCustomerInputList().size(); i++) {

                    JSONObject jsonObject = new JSONObject();

                    String amount = sendMoneyInputParams.getCustomerInputList().get(i).getAmount();

                    String description = sendMoneyInputParams.getCustomerInputList().get(i).getDescription();

                    String orderId = sendMoneyInputParams.getCustomerInputList().get(i).getOrderId();

                    String targetCustomerNo = sendMoneyInputParams.getCustomerInputList().get(i).getTargetCustomerNo();

                    String receiverPhone = sendMoneyInputParams.getCustomerInputList().get(i).getReceiverPhone();

                    list.add(new CustomerInputList(amount, orderId, description, targetCustomerNo, receiverPhone));

                    jsonObject.put(StringDecoder.decode(""), amount);
                    jsonObject.put(decode(""), orderId);
                    jsonObject.put(StringDecoder.decode(""), description);
                    jsonObject.put(decode(""), targetCustomerNo);
                    jsonObject.put(StringDecoder.decode(""), receiverPhone);

                    jsonArray.put(jsonObject);
                }

                JSONObject sendMoneyInput = new JSONObject();
                sendMoneyInput.put(decode(""), Engine.getApiKey());
                sendMoneyInput.put(StringDecoder.decode(""), Engine.deviceId);
                sendMoneyInput.put(decode(""), jsonArray);
                Engine.logDebug(StringDecoder.decode("") + sendMoneyInput);

                JSONObject wsRequestBody = Engine.buildPayload(sendMoneyInput);

                Engine.logDebug(decode("") + wsRequestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));

                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new SendMoneyResponseListener(ResultHolder.this, sendMoneyInputParams, callBack),
                        new SendMoneyErrorListener(ResultHolder.this, sendMoneyInputParams, callBack));
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConfig.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.SEND_MONEY_RESULT,
                        Constants.ErrorCode.JSON_ERROR,
                        null,
                        e.getMessage(),
                        sendMoneyInputParams.procesRef
                );
                callBack.onSendMoneyFinished(sendMoneyResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.SEND_MONEY_RESULT,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        sendMoneyInputParams.procesRef
                );
                callBack.onSendMoneyFinished(sendMoneyResult);
            }
        } else {
            Engine.logDebug(decode(""));
            sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.SEND_MONEY_RESULT,
                    Constants.ErrorCode.NONE,
                    null,
                    StringDecoder.decode(""),
                    sendMoneyInputParams.procesRef
            );
            callBack.onSendMoneyFinished(sendMoneyResult);
        }
    }

    void deleteAccount(final DeleteAccountInputParams deleteAccountInputParams, final DeleteAccountCallBack callBack) {

        deleteAccountResult.meta = Constants.MetaFactory.createRequestMeta(Constants.OperationType.DELETE_ACCOUNT, deleteAccountInputParams.procesRef);
        Engine.progressListener.onProgress(Constants.MetaFactory.createProgress(Constants.OperationType.DELETE_ACCOUNT, deleteAccountInputParams.procesRef));
        if (Engine.online) {
            try {
                JSONObject deleteAccountInput = new JSONObject();
                deleteAccountInput.put(StringDecoder.decode(""), Engine.getApiKey());
                deleteAccountInput.put(decode(""), Engine.deviceId);
                deleteAccountInput.put(StringDecoder.decode(""), Integer.valueOf(deleteAccountInputParams.getAccountId()));
                JSONObject wsRequestBody = Engine.buildPayload(deleteAccountInput);

                Engine.logDebug(decode("") + deleteAccountInput);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));

                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new DeleteAccountResponseListener(ResultHolder.this, deleteAccountInputParams, callBack),
                        new DeleteAccountErrorListener(ResultHolder.this, deleteAccountInputParams, callBack));
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConfig.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.DELETE_ACCOUNT,
                        Constants.ErrorCode.JSON_ERROR,
                        Arrays.toString(e.getStackTrace()),
                        e.getMessage(),
                        deleteAccountInputParams.procesRef
                );
                callBack.onDeleteAccountFinished(deleteAccountResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.DELETE_ACCOUNT,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        deleteAccountInputParams.procesRef
                );
                callBack.onDeleteAccountFinished(deleteAccountResult);
            }
        } else {
            Engine.logDebug(decode(""));
            deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.DELETE_ACCOUNT,
                    Constants.ErrorCode.NONE,
                    null,
                    Constants.ErrorMessage.DEFAULT,
                    deleteAccountInputParams.procesRef
            );
            callBack.onDeleteAccountFinished(deleteAccountResult);
        }

    }


}
