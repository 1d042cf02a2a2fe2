/*
 * Sends an add-prepaid-card request to the server and reports the outcome through the caller's
 * callback. addPrepaidCardMasterPass first stamps a meta on the shared result and reports
 * progress, then stops with NOT_INITIALIZED if the engine has not started. Otherwise it builds a
 * JSON body from the API key, device id, card token, channel type and alias, encrypts it, and
 * posts it through the engine's shared Volley queue. The response and error listeners get this
 * repository and the callback, so later results arrive on them. The decode helper turns the
 * encoded key and log strings into text, keyed on whoever calls it.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.AddPrepaidCardMasterPassCallBack;
import com.nortebex.fincubewallet.data.entity.request.AddPrepaidCardMasterPassInputParams;
import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.response.AddPrepaidCardMasterPassOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPrepaidCardRepository {
    /**
     * One output instance per repository, reused by every call; each call overwrites its meta, so
     * overlapping calls share the same object.
     */
    AddPrepaidCardMasterPassOutputParams result = new AddPrepaidCardMasterPassOutputParams();

    void addPrepaidCardMasterPass(final AddPrepaidCardMasterPassInputParams inputParams, final AddPrepaidCardMasterPassCallBack callback) {
        // This meta carries the caller's process reference; every failure path below replaces it,
        // while the queued path leaves it in place.
        result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.ADD_PREPAID_CARD, inputParams.procesRef);
        // Progress is reported before the init check, so callers see it even when the call then
        // fails at once.
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.ADD_PREPAID_CARD, inputParams.procesRef));

        if (!Engine.initSucceeded) {
            Engine.logDebug(GameItem.decode(""));
            // The not-initialized failure has no detail text; the callback runs right away on the
            // caller's thread.
            result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.ADD_PREPAID_CARD, AppContext.Constants.ErrorCode.NOT_INITIALIZED, null, AppContext.Constants.ErrorMessage.OPERATION_FAILED, inputParams.procesRef);
            callback.onAddPrepaidCardMasterPassFinished(result);
            return;
        }

        try {
            final JSONObject jSend = new JSONObject();
            // Key names come from decode; put throws JSONException on a bad key or value, which
            // the first catch reports as REQUEST_JSON_ERROR.
            jSend.put(GameItem.decode(""), Engine.getApiKey());
            jSend.put(GetCourierCardList.decode(""), Engine.deviceId);
            jSend.put(GameItem.decode(""), inputParams.getCardToken());
            jSend.put(GetCourierCardList.decode(""), inputParams.getChannelType());
            jSend.put(GameItem.decode(""), inputParams.getCardAliasName());

            // Only the encrypted object is sent and logged; jSend itself never leaves this method.
            JSONObject encryptedObj = Engine.encryptRequest(jSend);
            Engine.logDebug(GetCourierCardList.decode(""));
            Engine.logDebug(GameItem.decode("") + encryptedObj);
            Engine.logDebug(GetCourierCardList.decode("") + Engine.serverUrl + GameItem.decode(""));
            // The queue is created lazily on first use, with an SSL-backed HurlStack, and stored
            // on Engine so that all later requests reuse it.
            if (Engine.requestQueue == null) {
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
            }
            final JsonObjectRequest request = new JsonObjectRequest
                    (Request.Method.POST, Engine.serverUrl + GetCourierCardList.decode(""), encryptedObj,
                            new AddPrepaidCardResponseListener(this, callback),
                            new AddPrepaidCardMasterPassErrorListener(this, inputParams, callback));
            // One retry with backoff 1.0, so Volley doubles the timeout on the retry: with 10000
            // ms the first try waits 10000 ms and the retry 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1.0f));
            Engine.requestQueue.add(request);
            // Success and failure are delivered later by the listeners, so nothing is reported
            // here.
            return;
        } catch (JSONException e) {
            Engine.logDebug(GameItem.decode("") + e.getMessage());
            // JSON failures pass the stack trace as detail text, while the general catch below
            // passes null.
            result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.ADD_PREPAID_CARD, AppContext.Constants.ErrorCode.REQUEST_JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onAddPrepaidCardMasterPassFinished(result);
        } catch (Exception e) {
            Engine.logDebug(GetCourierCardList.decode("") + e.getMessage());
            result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.ADD_PREPAID_CARD, AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), inputParams.procesRef);
            callback.onAddPrepaidCardMasterPassFinished(result);
        }
    }

    // Decodes a string with a key built from the calling method and class names
    public static String decode(String str) {
        // Frame 0 is decode itself and frame 1 is its caller, so the key changes if the calling
        // method or class is renamed or moved.
        StackTraceElement element = new RuntimeException().getStackTrace()[1];
        // The key is the method name followed by the class name, because insert at 0 puts the
        // method name in front.
        String str2 = new StringBuffer(element.getClassName()).insert(0, element.getMethodName()).toString();
        int lastKeyIndex = str2.length() - 1;
        int length = str.length();
        char[] charArray = new char[length];
        // Characters are taken in pairs from the end. The later one in each pair is XORed with the
        // key character and 0x4b, the earlier one with the same key character and 0x36, and then
        // the key steps back one. For length 5 and key length 3, positions 4 and 3 use key[2],
        // positions 2 and 1 use key[1], and position 0 uses key[0].
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        while (index >= 0) {
            int next = index - 1;
            charArray[index] = (char) (str.charAt(index) ^ str2.charAt(keyIndex) ^ 0x4b);
            // With an odd length the first character has no partner, so the loop ends after
            // handling it.
            if (next < 0) {
                break;
            }
            char c = (char) (str.charAt(next) ^ str2.charAt(keyIndex) ^ 0x36);
            index = next - 1;
            keyIndex--;
            charArray[next] = c;
            // The key index wraps back to the last key character, so inputs longer than twice the
            // key reuse the key.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(charArray);
    }
}
