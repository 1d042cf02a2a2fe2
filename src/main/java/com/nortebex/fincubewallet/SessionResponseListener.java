/*
 * Handles the session reply. It holds the challenge, client random number and nonce that were
 * built for the request, and copies them into Engine's static session state only when the reply's
 * error code is zero. A non-zero code or an unparsable reply leaves Engine's earlier values in
 * place, and no callback is notified either way.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.nortebex.fincubewallet.common.ErrorCodes;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionResponseListener implements Response.Listener<JSONObject> {
    final String sessionNonce;
    final String clientRandomNumber;
    final String serverChallenge;

    public void onResponse(JSONObject result) {
        Engine.logDebug(ErrorCodes.decode("") +result);
        try {
            int errorCode = result.getInt(PinVerificationOutputParams.decode(""));
            if (errorCode == 0) {
                // All three values are written together on success, so Engine never holds a mix of
                // values from this request and an earlier one, at least as far as this listener is
                // concerned.
                Engine.serverChallenge = serverChallenge;
                Engine.setClientRandomNumber(clientRandomNumber);
                Engine.sessionNonce = sessionNonce;
                Engine.logDebug(ErrorCodes.decode(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    SessionResponseListener(String challenge, String randomNumber, String nonce){
        serverChallenge = challenge;
        clientRandomNumber = randomNumber;
        sessionNonce = nonce;
    }
}
