/*
 * Handles the JSON reply to a session login made during init. On an error code of zero it stores
 * the token as the engine's server challenge, marks the result successful and continues by sending
 * the registration PIN. On any other code it reports the server's code and message through the
 * init callback. A reply that lacks either field, or has one of the wrong type, ends init with a
 * parse error carrying the stack trace.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.repository.WalletCardRepository;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionLoginSuccessListener implements Response.Listener<JSONObject> {
    final InitParam param;
    final InitResponse response;
    /**
     * Becomes Engine.serverChallenge only when the login succeeds.
     */
    final String token;

    SessionLoginSuccessListener(String _token, InitResponse _response, InitParam _param){
        token = _token;
        response = _response;
        param = _param;
    }

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(WalletCardRepository.decode("") +result);
        try {
            // Both fields are read before branching, so a reply missing the message field takes
            // the parse-error path even when its code is zero.
            int errorCode = result.getInt(WalletCardRepository.decode(""));
            String errorMessage = result.getString(WalletCardRepository.decode(""));
            if (errorCode == 0) {
                // A rejected login leaves Engine.serverChallenge unchanged.
                Engine.serverChallenge = token;
                response.meta =
                        AppContext.Result.MetaFactory.create(
                                AppContext.Result.OperationType.SESSION_LOGIN,
                                AppContext.Result.ErrorCode.SUCCESS,
                                null,
                                null, param.procesRef);
                // The init callback is not fired here; the same response object is handed on, so
                // finishing init is left to the PIN step.
                Engine.sendRegistrationPin(param, response);
            }
            else {
                // The server's non-zero code is passed through unchanged; for example, a reply
                // code of 7 becomes meta code 7, together with the server's message.
                response.meta =
                        AppContext.Result.MetaFactory.create(
                                AppContext.Result.OperationType.SESSION_LOGIN,
                                errorCode ,
                                null ,
                                errorMessage,
                                param.procesRef);
                Engine.initCallback.onInitFinished(response);
            }
        } catch (JSONException e) {
            // Parse failures are tagged with the INIT operation type rather than SESSION_LOGIN.
            response.meta =
                    AppContext.Result.MetaFactory.create(
                            AppContext.Result.OperationType.INIT,
                            AppContext.Result.ErrorCode.LOGIN_PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(),
                            param.procesRef);
            Engine.initCallback.onInitFinished(response);
        }
    }
}
