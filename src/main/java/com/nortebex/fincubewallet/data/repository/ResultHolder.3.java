package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardPinOperationCallBack;
import com.nortebex.fincubewallet.callback.UnlinkCustomerCallback;
import com.nortebex.fincubewallet.callback.UnlinkCustomerV2Callback;
import com.nortebex.fincubewallet.common.config.Constants;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardPinOperationInputParams;
import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardPinOperationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultHolder {
    GetPrepaidCardPinOperationOutputParams getPrepaidCardPinResult = new GetPrepaidCardPinOperationOutputParams();
    UnlinkCustomerOutputParams unlinkCustomerOutput = new UnlinkCustomerOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerV2Output = new UnlinkCustomerV2OutputParams();


    void unlinkCustomerV2(final UnlinkCustomerV2Callback callback) {
        unlinkCustomerV2Output.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
              null);
        Engine.initCallback.onProgress(Constants.MetaFactory.buildProgressMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
              null));
        if (Engine.networkEnabled) {
            try {
                JSONObject request = new JSONObject();
                request.put(LogTags.decodeText(""), Engine.getApiKey());
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.deviceId);
                Engine.logDebug(LogTags.decodeText("") + request);
                JSONObject request_signed = Engine.signRequest(request);
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + request_signed);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new UnlinkCustomerV2Listener(this, callback), new UnlinkCustomerV2ErrorListener(this, callback));
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), null);
                callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                    Constants.ErrorCode.SUCCESS, null, Constants.ErrorMessage.SUCCESS_MESSAGE, null);
            callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);

        }
    }

    void unlinkCustomer(final UnlinkCustomerCallback callback) {
        unlinkCustomerOutput.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.UNLINK_CUSTOMER, null);
        Engine.initCallback.onProgress(Constants.MetaFactory.buildProgressMeta(Constants.OperationType.UNLINK_CUSTOMER, null));
        if (Engine.networkEnabled) {
            try {
                JSONObject request = new JSONObject();
                request.put(LogTags.decodeText(""), Engine.getApiKey());
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.deviceId);
                Engine.logDebug(LogTags.decodeText("") + request);
                JSONObject request_signed = Engine.signRequest(request);
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + request_signed);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new UnlinkCustomerListener(this, callback), new UnlinkCustomerErrorListener(this, callback));
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onUnlinkCustomerFinished(unlinkCustomerOutput);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), null);
                callback.onUnlinkCustomerFinished(unlinkCustomerOutput);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                    Constants.ErrorCode.SUCCESS, null, Constants.ErrorMessage.SUCCESS_MESSAGE, null);
            callback.onUnlinkCustomerFinished(unlinkCustomerOutput);

        }

    }

    void getPrepaidCardPin(final GetPrepaidCardPinOperationInputParams inputParams, final GetPrepaidCardPinOperationCallBack callback) {
        getPrepaidCardPinResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.GET_PREPAID_CARD_PIN, inputParams.procesRef);
        Engine.initCallback.onProgress(Constants.MetaFactory.buildProgressMeta(Constants.OperationType.GET_PREPAID_CARD_PIN, inputParams.procesRef));
        if (Engine.networkEnabled) {
            try {
                JSONObject request = new JSONObject();
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.getApiKey());
                request.put(LogTags.decodeText(""), Engine.deviceId);
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), inputParams.getCardToken());
                request.put(LogTags.decodeText(""), inputParams.getOldPinBlock());
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), inputParams.getNewPinBlock());

                JSONObject request_signed = Engine.signRequest(request);

                // The plain request holds the PIN blocks, so only the prefix is logged
                Engine.logDebug(LogTags.decodeText(""));
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + request_signed);

                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                }

                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new PrepaidCardPinListener(this, callback), new PinOperationErrorListener(this, inputParams, callback));
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                    Constants.ErrorCode.SUCCESS, null, Constants.ErrorMessage.SUCCESS_MESSAGE, inputParams.procesRef);
            callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);

        }

    }

    public static String decodeText(String encodedText) {
        String methodName = new RuntimeException().getStackTrace()[1].getMethodName();
        String className = new RuntimeException().getStackTrace()[1].getClassName();
        // The caller's method and class name form the key
        String key = new StringBuffer(methodName).append(className).toString();
        int lastKeyIndex = key.length() - 1;
        int keyIndex = lastKeyIndex;
        String encodedString = encodedText;
        char[] charBuffer = new char[encodedString.length()];
        // Decodes from the end, two characters per key character
        for(int i=encodedString.length()-1; i>=0; i-=2) {
            charBuffer[i] =
                    (char) (encodedString.charAt(i) ^ key.charAt(keyIndex) ^ 99);
            if(i - 1 < 0) {
                break;
            }
            charBuffer[i - 1] =
                    (char) (encodedString.charAt(i - 1) ^ key.charAt(keyIndex) ^ 84);
            keyIndex--;
            if(keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(charBuffer);
    }
}
