/*
 * Sends card operations (card details, PIN change, activation and courier status) to the server as
 * encrypted JSON POSTs through one shared Volley queue, and can also fill a demo card locally
 * without any request. Each network method first stamps a fresh meta on its result object. If the
 * engine did not initialise, it reports NOT_ENABLED at once; otherwise it builds the payload,
 * encrypts it and queues a request whose listeners receive this repository and the callback.
 * Failures while building the request become error metas reported synchronously, while server
 * answers and network errors arrive later through the listeners. Static helpers shorten a
 * cardholder name to fit 25 characters and decode strings with a key built from the caller's class
 * and method name.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.ActivateCardByCustomerCallBack;
import com.nortebex.fincubewallet.callback.GetCourierCardStatusCallBack;
import com.nortebex.fincubewallet.callback.SetPrepaidCardPinCustomerCallBack;
import com.nortebex.fincubewallet.callback.ShowCardInfoCallBack;
import com.nortebex.fincubewallet.data.entity.request.ActivateCardByCustomerInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetCourierCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetWalletCardInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.SetPrepaidCardPinInputParams;
import com.nortebex.fincubewallet.data.entity.response.ActivateCardByCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CardList;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardStatusOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetWalletCardInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SetPrepaidCardPinOutputParams;
import com.nortebex.fincubewallet.view.CardInfo;
import com.nortebex.fincubewallet.view.XorStringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result objects used here (cardInfoResult, setPinResult, activateCardResult,
 * courierStatusResult, cardInfo) are inherited fields reused on every call, so starting the same
 * operation twice replaces the meta of the first call, possibly before its response has arrived.
 */
public class WalletCardRepository extends ResponseHolder {
    /**
     * Unlike the other network methods, this one sends no progress meta to Engine.initCallback
     * before the request.
     */
    void fetchCardInfo(GetWalletCardInfoInputParams input, ShowCardInfoCallBack callback) {
        // The meta is set before anything else so that every path, including the synchronous error
        // paths below, reports under this process reference.
        cardInfoResult.meta = AppContext.INSTANCE.resultGenerator.createMeta(AppContext.INSTANCE.operationTypes.CARD_INFO, input.procesRef);
        // Nothing is sent unless engine initialisation succeeded; otherwise the else branch
        // answers immediately.
        if (Engine.initSucceeded) {
            try {
                JSONObject cardInfoParams = new JSONObject();
                cardInfoParams.put(CardList.decode(""), Engine.getApiKey());
                cardInfoParams.put(XorStringDecoder.decode(""), Engine.deviceId);
                cardInfoParams.put(CardList.decode(""), input.getCardToken());
                // only the keys are logged, the values are secret
                Engine.logDebug(XorStringDecoder.decode("") + cardInfoParams.names());

                // encrypting json objects
                cardInfoParams = Engine.encryptRequest(cardInfoParams);

                Engine.debugLog += CardList.decode("") + Engine.getApiKey() + XorStringDecoder.decode("");
                // The send time is stored on the instance just before the request is queued, after
                // the payload has been built and encrypted.
                cardInfoRequestTime = System.currentTimeMillis();
                // The queue is created lazily and shared by all methods of this class. Its
                // HurlStack has no URL rewriter and uses the engine's SSL socket factory, so every
                // request goes through that factory.
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The body is the encrypted object, not the plain one whose keys were logged; both
                // listeners get the input so the result can be tied back to procesRef.
                JsonObjectRequest showCardInfoRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CardList.decode(""), cardInfoParams, new ShowCardInfoListener(this, input, callback), new CardInfoErrorListener(this, input, callback));
                // Volley's DefaultRetryPolicy with one retry and backoff multiplier 1 doubles the
                // timeout on the retry: with timeoutMillis of 30000 the first attempt waits 30 s
                // and the single retry waits 60 s.
                showCardInfoRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.INSTANCE.runtimeConstants.timeoutMillis, 1, 1));
                Engine.requestQueue.add(showCardInfoRequest);
            }catch(JSONException e){
                // JSONException must be caught before the general Exception handler, since Java
                // rejects a catch of a subclass placed after its superclass.
                Engine.logDebug(XorStringDecoder.decode("") + e.getMessage());
                // Only JSON failures carry the stack trace, flattened to one string by
                // Arrays.toString, in the error meta.
                this.cardInfoResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.CARD_INFO, AppContext.INSTANCE.errorCodes.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), input.procesRef);
                callback.onShowCardInfoCallBackFinished(this.cardInfoResult);
            }catch(Exception e){
                Engine.logDebug(CardList.decode("") + e.getMessage());
                // Any other failure while building, encrypting or queuing is reported as
                // UNKNOWN_ERROR with the message but no trace; the callback then runs on the
                // caller's thread.
                this.cardInfoResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.CARD_INFO, AppContext.INSTANCE.errorCodes.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onShowCardInfoCallBackFinished(this.cardInfoResult);
            }
        } else {
            Engine.logDebug(XorStringDecoder.decode(""));
            // Without initialisation the caller still gets exactly one callback, synchronously,
            // with NOT_ENABLED and the shared NOT_ENABLED message.
            this.cardInfoResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.CARD_INFO, AppContext.INSTANCE.errorCodes.NOT_ENABLED, null, AppContext.INSTANCE.messages.NOT_ENABLED, input.procesRef);
            callback.onShowCardInfoCallBackFinished(this.cardInfoResult);
        }
    }

    /**
     * Sends the old and new PIN blocks together with the card token; the progress meta goes out
     * before the initialisation check, so it fires even when the call ends in NOT_ENABLED.
     */
    void setPrepaidCardPin(SetPrepaidCardPinInputParams input, SetPrepaidCardPinCustomerCallBack callback) {
        setPinResult.meta = AppContext.INSTANCE.resultGenerator.createMeta(AppContext.INSTANCE.operationTypes.SET_PIN, input.procesRef);
        Engine.initCallback.onProgress(AppContext.INSTANCE.resultGenerator.createProgressMeta(AppContext.INSTANCE.operationTypes.SET_PIN, input.procesRef));
        if(Engine.initSucceeded) {
            try {
                JSONObject setPrepaidCardPinJSONObject = new JSONObject();
                setPrepaidCardPinJSONObject.put(CardList.decode(""), Engine.getApiKey());
                setPrepaidCardPinJSONObject.put(XorStringDecoder.decode(""), Engine.deviceId);
                setPrepaidCardPinJSONObject.put(CardList.decode(""), input.getOldPinBlock());
                setPrepaidCardPinJSONObject.put(XorStringDecoder.decode(""), input.getNewPinBlock());
                setPrepaidCardPinJSONObject.put(CardList.decode(""), input.getCardToken());

                // encrypting json objects
                JSONObject encryptedSetPrepaidCardPinJSONObject = Engine.encryptRequest(setPrepaidCardPinJSONObject);

                // Logging request json object, only the keys of the plain one
                Engine.logDebug(XorStringDecoder.decode("") + setPrepaidCardPinJSONObject.names());
                Engine.logDebug(CardList.decode("") + encryptedSetPrepaidCardPinJSONObject);
                Engine.logDebug(XorStringDecoder.decode("") + Engine.serverUrl + CardList.decode(""));

                // Same lazy creation of the shared queue as in the other methods; whichever method
                // runs first creates it.
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }

                // The success listener gets only the repository and callback, while the error
                // listener also gets the input so it can build an error meta with procesRef.
                JsonObjectRequest setPrepaidCardPinRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + XorStringDecoder.decode(""), encryptedSetPrepaidCardPinJSONObject, new SetPrepaidCardPinResponseListener(this, callback), new SetPrepaidCardPinErrorListener(this, input, callback));
                // Same retry rule as the other requests: one retry whose timeout is twice
                // timeoutMillis.
                setPrepaidCardPinRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.INSTANCE.runtimeConstants.timeoutMillis, 1, 1));
                Engine.requestQueue.add(setPrepaidCardPinRequest);
            }catch(JSONException e){
                Engine.logDebug(CardList.decode("") + e.getMessage());
                // JSON_ERROR with the flattened stack trace, reported synchronously as in
                // fetchCardInfo.
                this.setPinResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.SET_PIN, AppContext.INSTANCE.errorCodes.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), input.procesRef);
                callback.onSetPrepaidCardPinFinished(this.setPinResult);
            }catch(Exception e){
                Engine.logDebug(XorStringDecoder.decode("") + e.getMessage());
                this.setPinResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.SET_PIN, AppContext.INSTANCE.errorCodes.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onSetPrepaidCardPinFinished(this.setPinResult);
            }
        } else {
            Engine.logDebug(CardList.decode(""));
            this.setPinResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.SET_PIN, AppContext.INSTANCE.errorCodes.NOT_ENABLED, null, AppContext.INSTANCE.messages.NOT_ENABLED, input.procesRef);
            callback.onSetPrepaidCardPinFinished(this.setPinResult);
        }
    }

    /**
     * Activation sends only the API key, device id and card token; the flow otherwise matches
     * setPrepaidCardPin, progress meta included.
     */
    void activateCardByCustomer(ActivateCardByCustomerInputParams input, ActivateCardByCustomerCallBack callback) {
        activateCardResult.meta = AppContext.INSTANCE.resultGenerator.createMeta(AppContext.INSTANCE.operationTypes.ACTIVATE_CARD, input.procesRef);
        Engine.initCallback.onProgress(AppContext.INSTANCE.resultGenerator.createProgressMeta(AppContext.INSTANCE.operationTypes.ACTIVATE_CARD, input.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject activateCardByCustomerJSONObject = new JSONObject();
                activateCardByCustomerJSONObject.put(XorStringDecoder.decode(""), Engine.getApiKey());
                activateCardByCustomerJSONObject.put(CardList.decode(""), Engine.deviceId);
                activateCardByCustomerJSONObject.put(XorStringDecoder.decode(""), input.getCardToken());

                // encrypting json objects
                JSONObject encryptedActivateCardByCustomerJSONObject = Engine.encryptRequest(activateCardByCustomerJSONObject);

                // Logging request json object, only the keys of the plain one
                Engine.logDebug(CardList.decode("") + activateCardByCustomerJSONObject.names());
                Engine.logDebug(XorStringDecoder.decode("") + encryptedActivateCardByCustomerJSONObject);
                Engine.logDebug(CardList.decode("") + Engine.serverUrl + XorStringDecoder.decode(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }

                // The path appended to serverUrl is decoded at call time; the response listener is
                // given no input.
                JsonObjectRequest activateCardByCustomerRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CardList.decode(""), encryptedActivateCardByCustomerJSONObject, new ActivateCardByCustomerResponseListener(this, callback), new ActivateCardByCustomerErrorListener(this, input, callback));
                activateCardByCustomerRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.INSTANCE.runtimeConstants.timeoutMillis, 1, 1));
                Engine.requestQueue.add(activateCardByCustomerRequest);
            }catch(JSONException e){
                Engine.logDebug(XorStringDecoder.decode("") + e.getMessage());
                // On failure the same activateCardResult object that was stamped at the start is
                // handed to the callback.
                activateCardResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.ACTIVATE_CARD, AppContext.INSTANCE.errorCodes.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), input.procesRef);
                callback.onActivateCardByCustomerFinished(activateCardResult);
            }catch(Exception e){
                Engine.logDebug(CardList.decode("") + e.getMessage());
                activateCardResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.ACTIVATE_CARD, AppContext.INSTANCE.errorCodes.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onActivateCardByCustomerFinished(activateCardResult);
            }
        } else {
            Engine.logDebug(XorStringDecoder.decode(""));
            // NOT_ENABLED is reported after the progress meta has already been sent.
            activateCardResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.ACTIVATE_CARD, AppContext.INSTANCE.errorCodes.NOT_ENABLED, null, AppContext.INSTANCE.messages.NOT_ENABLED, input.procesRef);
            callback.onActivateCardByCustomerFinished(activateCardResult);
        }
    }

    /**
     * Courier Status
     */
    void getCourierCardStatus(GetCourierCardStatusInputParams input, GetCourierCardStatusCallBack callback) {
        // Same order as the other operations: fresh meta, progress meta, then the initialisation
        // gate.
        courierStatusResult.meta = AppContext.INSTANCE.resultGenerator.createMeta(AppContext.INSTANCE.operationTypes.COURIER_STATUS, input.procesRef);
        Engine.initCallback.onProgress(AppContext.INSTANCE.resultGenerator.createProgressMeta(AppContext.INSTANCE.operationTypes.COURIER_STATUS, input.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject getCourierCardStatusJSONObjectRequestParams = new JSONObject();
                getCourierCardStatusJSONObjectRequestParams.put(CardList.decode(""), Engine.getApiKey());
                getCourierCardStatusJSONObjectRequestParams.put(XorStringDecoder.decode(""), Engine.deviceId);
                getCourierCardStatusJSONObjectRequestParams.put(CardList.decode(""), input.getCardToken());

                // encrypting json objects
                JSONObject encryptedGetCourierCardStatusJSONObject = Engine.encryptRequest(getCourierCardStatusJSONObjectRequestParams);

                // Logging request json object, only the keys of the plain one
                Engine.logDebug(XorStringDecoder.decode("") + getCourierCardStatusJSONObjectRequestParams.names());
                Engine.logDebug(CardList.decode("") + encryptedGetCourierCardStatusJSONObject);
                Engine.logDebug(XorStringDecoder.decode("") + Engine.serverUrl + CardList.decode(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }

                // The error listener receives the input; the success listener does not.
                JsonObjectRequest getCourierCardStatusRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + XorStringDecoder.decode(""), encryptedGetCourierCardStatusJSONObject, new GetCourierCardStatusResponseListener(this, callback), new CourierCardStatusErrorListener(this, input, callback));
                getCourierCardStatusRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.INSTANCE.runtimeConstants.timeoutMillis, 1, 1));
                Engine.requestQueue.add(getCourierCardStatusRequest);
            }catch(JSONException e){
                Engine.logDebug(CardList.decode("") + e.getMessage());
                courierStatusResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.COURIER_STATUS, AppContext.INSTANCE.errorCodes.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), input.procesRef);
                // Each synchronous error path ends with exactly one callback, so the caller never
                // waits for a listener that was never queued.
                callback.onGetCourierCardStatusFinished(courierStatusResult);
            }catch(Exception e){
                Engine.logDebug(XorStringDecoder.decode("") + e.getMessage());
                courierStatusResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.COURIER_STATUS, AppContext.INSTANCE.errorCodes.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onGetCourierCardStatusFinished(courierStatusResult);
            }
        } else {
            Engine.logDebug(CardList.decode(""));
            courierStatusResult.meta = AppContext.INSTANCE.resultGenerator.createErrorMeta(AppContext.INSTANCE.operationTypes.COURIER_STATUS, AppContext.INSTANCE.errorCodes.NOT_ENABLED, null, AppContext.INSTANCE.messages.NOT_ENABLED, input.procesRef);
            callback.onGetCourierCardStatusFinished(courierStatusResult);
        }
    }

    /**
     * Fills cardInfo with fixed demo values and answers synchronously, with no initialisation
     * check and no network call.
     */
    void fillDemoCardInfo(GetWalletCardInfoInputParams input, ShowCardInfoCallBack callback) {
        cardInfo.cardNumber = XorStringDecoder.decode("");
        String parts = CardList.decode("");
        // splitParts returns a mutable list, which joinNameParts empties as it builds the
        // shortened name starting from an empty buffer.
        cardInfo.cardCustomerName = joinNameParts("", splitParts(parts));
        cardInfo.cardCvv = XorStringDecoder.decode("");
        cardInfo.cardSkt = CardList.decode("");
        cardInfo.cardBrand = XorStringDecoder.decode("");
        // The demo wallet id is fixed at 1.
        cardInfo.walletId = 1;
        cardInfo.errorMessage = CardList.decode("");
        cardInfo.errorCode = XorStringDecoder.decode("");

        // The view is loaded before the callback fires, so the caller sees the card already
        // rendered when notified.
        input.getFincubeVirtualCardView().loadParams(cardInfo, input.getActivity());
        // A fresh non-error meta replaces whatever an earlier fetchCardInfo left on the shared
        // result.
        cardInfoResult.meta = AppContext.INSTANCE.resultGenerator.createMeta(AppContext.INSTANCE.operationTypes.CARD_INFO, input.procesRef);
        callback.onShowCardInfoCallBackFinished(cardInfoResult);
    }

    // shortens leading name parts to initials until the whole name fits in 25 characters
    private static String joinNameParts(String buffer, List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder(buffer);
        // Shortening continues while the text built so far plus the remaining parts would reach 25
        // characters, and stops when one part is left. For example,
        // ["alexander","maximilian","smith"] has totalLength 26, so the first part becomes an
        // initial.
        if ((stringBuilder.length() + totalLength(strings)) >= 25 && strings.size() != 1) {
            // Only the first character is kept, upper-cased, followed by a decoded separator.
            stringBuilder.append(String.valueOf(Character.toUpperCase(strings.get(0).charAt(0)))).append(XorStringDecoder.decode(""));
            // Removing the head mutates the caller's list; each recursion works on a shorter list,
            // so the recursion ends.
            strings.remove(0);
            // The recursive call receives the builder's current text as its new starting buffer.
            return joinNameParts(stringBuilder.toString(), strings);
        } else {
            // Once the name fits, or only one part remains, every remaining part is appended
            // unshortened, each followed by the decoded separator, so a single long last part is
            // never cut.
            while (!strings.isEmpty()) {
                stringBuilder.append(strings.get(0));
                stringBuilder.append(CardList.decode(""));
                strings.remove(0);
            }
        }
        // trim strips leading and trailing whitespace from the joined result.
        return stringBuilder.toString().trim();
    }

    static ArrayList<String> splitParts(String parts) {
        // The parts are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls in joinNameParts would throw on it.
        return new ArrayList<>(Arrays.asList(parts.split(CardList.decode(""))));
    }

    private static int totalLength(List<String> strings) {
        // Starting at size minus one counts one gap between each pair of parts: ["ab","cde"] gives
        // 1 + 2 + 3 = 6.
        int length = strings.size() - 1;
        for (String string : strings) {
            length += string.length();
        }
        return length;
    }

    // decodes a string with a key made of the calling class and method name
    public static String decode(String hash2decode) {
        // Index 1 of the new exception's stack trace is the frame that called decode, so the key
        // is the caller's fully qualified class name followed by its method name; renaming or
        // moving a caller changes the output.
        StackTraceElement elementZero = new RuntimeException().getStackTrace()[1];
        String methodClass = new StringBuffer(elementZero.getClassName())
                .append(elementZero.getMethodName())
                .toString();

        int len = methodClass.length();
        int lenClear = hash2decode.length();
        char c;
        char[] clear = new char[lenClear];
        int k = 0;
        // The input is walked from its last character to its first, and the key from its last
        // character backwards.
        int i = len - 1;
        while (i >= 0 && lenClear > 0) {

            c = hash2decode.charAt(lenClear - 1);
            // Each key character decodes up to two input characters: the later one is XORed with
            // it and 55, the earlier one with it and 94.
            c = (char) (c ^ methodClass.charAt(i) ^ 55);
            clear[lenClear - 1] = c;
            lenClear--;
            if (lenClear > 0) {
                c = hash2decode.charAt(lenClear - 1);
                c = (char) (c ^ methodClass.charAt(i) ^ 94);
                clear[lenClear - 1] = c;
                lenClear--;
            }
            // k counts key characters used; after len of them the key index wraps back to its end.
            // Example with a key of length 2 and input of length 5: positions 4 and 3 use key[1],
            // positions 2 and 1 use key[0], and position 0 uses key[1] again.
            if (++k == len) {
                k = 0;
                i = len - 1;
            } else if (i > 0) {
                i--;
            }
        }
        // The output always has the same length as the input.
        return new String(clear);
    }

    /**
     * Because decode reads its direct caller's frame, every string passed through here is decoded
     * with this class's name plus "decodeString", whoever calls it.
     */
    public static String decodeString(String hash2decode) { return decode(hash2decode); }
    /**
     * Passes through to joinNameParts, so the given list is emptied in the same way.
     */
    static String joinParts(String buffer, List<String> strings) { return joinNameParts(buffer, strings); }
}
