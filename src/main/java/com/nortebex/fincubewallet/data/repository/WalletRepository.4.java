package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitV2CallBack;
import com.nortebex.fincubewallet.callback.CommitPurchaseCallBack;
import com.nortebex.fincubewallet.callback.GetAtmTokenCallBack;
import com.nortebex.fincubewallet.common.util.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.util.Definitions.Message;
import com.nortebex.fincubewallet.common.util.Definitions.Operation;
import com.nortebex.fincubewallet.common.util.Definitions.Timeout;
import com.nortebex.fincubewallet.common.util.Definitions.VerificationHelper;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.CommitPurchaseInputParam;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;
import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitV2OutputParam;
import com.nortebex.fincubewallet.data.entity.response.CommitPurchaseOutputParam;
import com.nortebex.fincubewallet.data.entity.response.GetAtmTokenOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {

    CommitPurchaseOutputParam commitPurchaseResult = new CommitPurchaseOutputParam();
    CheckOnlinePaymentLimitV2OutputParam checkOnlinePaymentLimitV2OutputParams =
            new CheckOnlinePaymentLimitV2OutputParam();

    GetAtmTokenOutputParams getAtmTokenOutputParams =
            new GetAtmTokenOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutputParam = new UnlinkCustomerV2OutputParams();

    /**
     * Sends a CheckOnlinePaymentLimitV2 request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void checkOnlinePaymentLimitV2(final CheckOnlinePaymentLimitV2InputParam params,
                            final CheckOnlinePaymentLimitV2CallBack callback) {
        JSONObject paramObject;
        checkOnlinePaymentLimitV2OutputParams.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                params.procesRef);

        Engine.progressListener.onProgress(VerificationHelper.getProgressData(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                params.procesRef));

        if (Engine.isInitialized) {

            try {
                paramObject = new JSONObject();
                paramObject.put(decode(""), Engine.getApiKey());
                paramObject.put(StringDecoder.decode(""), params.getAmount());
                paramObject.put(decode(""), params.getUserValidationType());
                paramObject.put(StringDecoder.decode(""), params.getExpenseAmount());
                paramObject.put(decode(""), params.getBinNumber());
                paramObject.put(StringDecoder.decode(""), Engine.sessionToken);

                Engine.logDebug(decode("") + paramObject);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                paramObject = Engine.buildRequestBody(paramObject);

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                        new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        paramObject,
                        new CheckOnlinePaymentLimitV2Listener(this, params, callback),
                        new CheckOnlinePaymentLimitV2ErrorListener(this, params, callback));

                int timeout = Timeout.REQUEST_TIMEOUT_MS;
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);


            } catch (JSONException jse) {

                Engine.logDebug(decode("") + jse.getMessage());
                checkOnlinePaymentLimitV2OutputParams.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                        ErrorCode.JSON_ERROR, null,
                        jse.getMessage(), params.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2OutputParams);


            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                checkOnlinePaymentLimitV2OutputParams.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2OutputParams);
            }

        } else {

            checkOnlinePaymentLimitV2OutputParams.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                    ErrorCode.NOT_INITIALIZED, null,
                    decode(""), params.procesRef);
            callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2OutputParams);
        }
    }

    /**
     * Sends a GetAtmToken request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void getAtmToken(final GetAtmTokenInputParams params, final GetAtmTokenCallBack callback) {

        JSONObject paramObject;
        getAtmTokenOutputParams.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                params.procesRef);

        Engine.progressListener.onProgress(VerificationHelper.getProgressData(Operation.GET_ATM_TOKEN,
                params.procesRef));

        if (Engine.isInitialized) {

            try {
                paramObject = new JSONObject();
                paramObject.put(StringDecoder.decode(""), Engine.getApiKey());
                paramObject.put(decode(""), Engine.sessionToken);
                paramObject.put(StringDecoder.decode(""), params.getLatitude());
                paramObject.put(decode(""), params.getLongitude());

                JSONObject requestBody = Engine.buildRequestBody(paramObject);

                Engine.logDebug(StringDecoder.decode("") + paramObject);
                Engine.logDebug(decode("") + Engine.serverUrl +
                        StringDecoder.decode(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                        new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        requestBody,
                        new AtmTokenResponseListener(this, params, callback),
                        new GetAtmTokenErrorListener(this, params, callback));

                int timeout = Timeout.REQUEST_TIMEOUT_MS;
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);

            } catch (JSONException jse) {
                Engine.logDebug(StringDecoder.decode("") + jse.getMessage());
                getAtmTokenOutputParams.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                        ErrorCode.JSON_ERROR, Arrays.toString(jse.getStackTrace()),
                        jse.getMessage(),
                        params.procesRef);
                callback.onGetAtmTokenFinished(getAtmTokenOutputParams);
            } catch (Exception ex) {
                Engine.logDebug(decode("") + ex.getMessage());
                getAtmTokenOutputParams.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onGetAtmTokenFinished(getAtmTokenOutputParams);
            }

        } else {

            Engine.logDebug(StringDecoder.decode(""));
            getAtmTokenOutputParams.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                    ErrorCode.NOT_INITIALIZED, null,
                    Message.NOT_INITIALIZED, params.procesRef);
            callback.onGetAtmTokenFinished(getAtmTokenOutputParams);
        }
    }

    /**
     * Sends a CommitPurchase request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void commitPurchase(CommitPurchaseInputParam params, final CommitPurchaseCallBack callback) {
        JSONObject paramObject;

        commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE,
                params.procesRef);

        Engine.progressListener.onProgress(VerificationHelper.getProgressData(Operation.COMMIT_PURCHASE,
                params.procesRef));

        if (Engine.isInitialized) {

            try {
                paramObject = new JSONObject();
                paramObject.put(decode(""), Engine.getApiKey());
                paramObject.put(StringDecoder.decode(""), params.getCommitToken());
                paramObject.put(decode(""), params.getOrderId());
                paramObject.put(StringDecoder.decode(""), Engine.sessionToken);

                Engine.logDebug(decode("") + paramObject);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                paramObject = Engine.buildRequestBody(paramObject);

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                        new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        paramObject,
                        new CommitPurchaseResponseListener(this, params, callback),
                        new CommitPurchaseErrorListener(this, params, callback));

                int timeout = Timeout.REQUEST_TIMEOUT_MS;
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);

            } catch (JSONException jse) {
                Engine.logDebug(decode("") + jse.getMessage());
                commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE_ERROR,
                        ErrorCode.JSON_ERROR, null,
                        jse.getMessage(), params.procesRef);
                callback.onCommitPurchaseFinished(commitPurchaseResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE_ERROR,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onCommitPurchaseFinished(commitPurchaseResult);
            }

        } else {
            commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE_ERROR,
                    ErrorCode.NOT_INITIALIZED, null,
                    decode(""), params.procesRef);
            callback.onCommitPurchaseFinished(commitPurchaseResult);
        }

    }
}
