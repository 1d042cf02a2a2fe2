/*
 * Sends two QR operations to the server through Engine's Volley queue: starting a QR transaction
 * and fetching QR info. Each method first stores an in-progress meta on this repository's output
 * object for that operation and reports progress through Engine.initCallback. Only when Engine
 * initialization has succeeded does it build a JSON body from the API key, device id and input
 * fields, encrypt it and post it. The response and error listeners receive this repository and the
 * callback. Failures before the request is queued come back at once through the callback with a
 * NOT_ENABLED, JSON_ERROR or UNKNOWN_ERROR meta. The static decodeString XORs a string against its
 * caller's method and class name.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetQrInfoCallBack;
import com.nortebex.fincubewallet.callback.StartQrTransactionCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.GetQrInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.StartQrTransactionInputParams;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;
import com.nortebex.fincubewallet.data.entity.response.GetQrInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.StartQrTransactionOutputParams;
import com.nortebex.fincubewallet.view.CardInfo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class QrTransactionRepository {

     /**
     * output params instance
     */
    GetQrInfoOutputParams qrInfoOutput = new GetQrInfoOutputParams();

    /**
     * output params instance
     */
    StartQrTransactionOutputParams transactionOutput = new StartQrTransactionOutputParams();


    /**
     * function to send start QR Transaction request to server
     * @param params StartQrTransactionInputParams
     * @param callBack StartQrTransactionCallBack
     */
    void startQrTransaction(StartQrTransactionInputParams params,StartQrTransactionCallBack callBack ){

        //build in progress output meta
        transactionOutput.meta = AppContext.constants.MetaFactory.createMeta(AppContext.constants.OperationType.START_QR_TRANSACTION, params.procesRef);
        //send progress data to application
        Engine.initCallback.onProgress(AppContext.constants.MetaFactory.createProgressMeta(AppContext.constants.OperationType.START_QR_TRANSACTION, params.procesRef));

        // Progress has already been reported before this check, so even a disabled engine produces
        // a progress event and then a NOT_ENABLED result.
        if (Engine.initSucceeded) {

            // Both catch blocks finish with a synchronous callback; once the request is queued,
            // the outcome instead arrives later through a listener.
            try {
                //build server request with input params
                JSONObject jsonRequest = new JSONObject();
                // With org.json, a null getter value removes that key instead of storing it, and a
                // NaN or infinite number throws a JSONException, which is caught below.
                jsonRequest.put(CardInfo.decodeString(""), Engine.getApiKey());
                jsonRequest.put(ExchangeRates.decodeString(""), Engine.deviceId);
                jsonRequest.put(CardInfo.decodeString(""), params.getReferenceNumber());
                jsonRequest.put(ExchangeRates.decodeString(""), params.getQrCode());
                jsonRequest.put(CardInfo.decodeString(""), params.getCardToken());
                jsonRequest.put(ExchangeRates.decodeString(""), params.getAmount());
                jsonRequest.put(CardInfo.decodeString(""), params.getTerminalType());
                jsonRequest.put(ExchangeRates.decodeString(""), params.getValidationType());
                jsonRequest.put(CardInfo.decodeString(""), params.getTransactionType());
                jsonRequest.put(ExchangeRates.decodeString(""), params.getAcquirerId());
                //encrypt parameters
                JSONObject encryptedRequest = Engine.encryptRequest(jsonRequest);

                //send encrypted request to log
                Engine.logDebug(ExchangeRates.decodeString("") + encryptedRequest);

                Engine.logDebug(CardInfo.decodeString("") + Engine.serverUrl + ExchangeRates.decodeString(""));
                // The queue is created on first use and kept in Engine, so both methods here share
                // it; its HurlStack opens connections with Engine's SSL socket factory.
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // The URL is the server base plus a path suffix. Both listeners get this
                // repository and the callback, and the error listener also gets params.
                JsonObjectRequest startQrTransactionRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + CardInfo.decodeString(""),
                        encryptedRequest,
                        new StartQrTransactionListener(this,callBack),
                        new QrTransactionErrorListener(this,params,callBack));

                // The policy allows one retry with backoff multiplier 1.0, and Volley adds timeout
                // times multiplier per retry. With a timeout of 10000 ms, for example, the first
                // try waits 10 s and the retry 20 s, so the error listener can run about 30 s
                // after sending.
                startQrTransactionRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.constants.runtimeConstants.timeoutMillis, 1, 1.0f));

                // add only enqueues the request and returns, so this method ends before any
                // network result exists.
                Engine.requestQueue.add(startQrTransactionRequest);


            } catch (JSONException e) {
                Engine.logDebug(ExchangeRates.decodeString("") + e.getMessage());
                // A JSON failure puts the stack trace in the meta as detail text; the generic
                // branch below passes null there.
                transactionOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.START_QR_TRANSACTION, AppContext.constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onStartQrTransactionFinished(transactionOutput);


            } catch (Exception e) {

                Engine.logDebug(CardInfo.decodeString("") + e.getMessage());
                // Any other exception, including one from encryption, SSL setup or queue creation,
                // is reported as UNKNOWN_ERROR with just its message.
                transactionOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.START_QR_TRANSACTION, AppContext.constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onStartQrTransactionFinished(transactionOutput);
            }

        } else {
            Engine.logDebug(ExchangeRates.decodeString(""));
            // NOT_ENABLED uses a fixed message, not an exception text, and the callback still runs
            // synchronously.
            transactionOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.START_QR_TRANSACTION, AppContext.constants.ErrorCode.NOT_ENABLED, null, AppContext.constants.ErrorMessage.NOT_ENABLED_MESSAGE, params.procesRef);
            callBack.onStartQrTransactionFinished(transactionOutput);

        }
    }

    /**
     * function to send get QR info request to server
     * @param params GetQrInfoInputParams
     * @param callBack GetQrInfoCallBack
     */
    void getQrInfo(GetQrInfoInputParams params, GetQrInfoCallBack callBack ){

        //build in progress output meta
        qrInfoOutput.meta = AppContext.constants.MetaFactory.createMeta(AppContext.constants.OperationType.GET_QR_INFO, params.procesRef);
        //send progress data to application
        Engine.initCallback.onProgress(AppContext.constants.MetaFactory.createProgressMeta(AppContext.constants.OperationType.GET_QR_INFO, params.procesRef));

        // Same flow as startQrTransaction, but it writes to qrInfoOutput and the body carries only
        // the API key, device id and QR data.
        if (Engine.initSucceeded) {

            try {
                //build server request with input params
                JSONObject jsonRequest = new JSONObject();
                // A null QR data value leaves its key out of the body rather than storing null.
                jsonRequest.put(ExchangeRates.decodeString(""), Engine.getApiKey());
                jsonRequest.put(CardInfo.decodeString(""), Engine.deviceId);
                jsonRequest.put(ExchangeRates.decodeString(""), params.getQrData());

                //encrypt parameters
                JSONObject encryptedRequest = Engine.encryptRequest(jsonRequest);

                //send encrypted request to log
                Engine.logDebug(ExchangeRates.decodeString("") + encryptedRequest);

                Engine.logDebug(CardInfo.decodeString("") + Engine.serverUrl + ExchangeRates.decodeString(""));
                // This lazily creates the same Engine-wide queue as startQrTransaction, so
                // whichever method runs first creates it.
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // Success goes to QrInfoResponseListener and failures to GetQrInfoErrorListener;
                // both are handed this repository so they can reach qrInfoOutput.
                JsonObjectRequest getQrInfoRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + CardInfo.decodeString(""),
                        encryptedRequest,
                        new QrInfoResponseListener(this,callBack),
                        new GetQrInfoErrorListener(this,params,callBack));

                // Same single retry with doubling timeout as the start-transaction request.
                getQrInfoRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.constants.runtimeConstants.timeoutMillis, 1, 1.0f));

                Engine.requestQueue.add(getQrInfoRequest);


            } catch (JSONException e) {
                Engine.logDebug(ExchangeRates.decodeString("") + e.getMessage());
                // A JSON error reports the stack trace as detail alongside the message.
                qrInfoOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.GET_QR_INFO, AppContext.constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onGetQrInfoFinished(qrInfoOutput);


            } catch (Exception e) {

                Engine.logDebug(CardInfo.decodeString("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR without detail.
                qrInfoOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.GET_QR_INFO, AppContext.constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onGetQrInfoFinished(qrInfoOutput);
            }

        } else {
            Engine.logDebug(ExchangeRates.decodeString(""));
            // Reached only when Engine initialization did not succeed; no request is built.
            qrInfoOutput.meta = AppContext.constants.MetaFactory.buildMeta(AppContext.constants.OperationType.GET_QR_INFO, AppContext.constants.ErrorCode.NOT_ENABLED, null, AppContext.constants.ErrorMessage.NOT_ENABLED_MESSAGE, params.procesRef);
            callBack.onGetQrInfoFinished(qrInfoOutput);

        }
    }

    /**
     * decodes an XOR-obfuscated string using a key built from the calling method and class names
     */
    public static String decodeString(String s) {
        // Element 0 of the trace is this method and element 1 is its caller, so the key depends on
        // who calls. Through decode or unscramble, the caller is always that wrapper in this
        // class.
        StackTraceElement[] stackTraceElements = new RuntimeException().getStackTrace();
        StringBuffer stringBuffer = new StringBuffer(stackTraceElements[1].getClassName());
        // The key reads as the method name followed by the fully qualified class name.
        stringBuffer.insert(0, stackTraceElements[1].getMethodName());
        // The key index starts at the last key character and moves backwards.
        int j = stringBuffer.length() - 1;
        char[] c = new char[s.length()];
        // Characters are handled from the end in pairs that share one key character: the later one
        // is XORed with 'i' and the earlier with 'y'. For length 5, index 4 uses 'i' and 3 uses
        // 'y' with the last key char, 2 and 1 use the next one back, and 0 uses the third with
        // 'i'.
        for (int i = s.length() - 1; i >= 0; i--) {
            c[i] = (char) ((s.charAt(i)) ^ (stringBuffer.charAt(j)) ^ (int) ('i'));
            // The second decrement moves to the earlier character of the pair; the loop's own
            // decrement then moves past it.
            i--;
            if (i >= 0)
                c[i] = (char) ((s.charAt(i)) ^ (stringBuffer.charAt(j)) ^ (int) ('y'));
            else
                break;
            // The key position advances only once per pair, after both characters are done.
            j--;
            // When the input is more than twice the key length, the key wraps around to its last
            // character.
            if (j < 0) j = stringBuffer.length() - 1;
        }
        // XOR undoes itself, so running the result through again from the same calling method and
        // class gives back the input.
        return new String(c);
    }

    /**
     * Both wrappers route through decodeString, so the key is built from the wrapper's own name
     * and this class, whatever the outer caller is.
     */
    public static String decode(String s) { return decodeString(s); }
    public static String unscramble(String s) { return decodeString(s); }
}
