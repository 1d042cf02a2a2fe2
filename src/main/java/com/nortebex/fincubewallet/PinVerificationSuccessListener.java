package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.nortebex.fincubewallet.common.ErrorCodes;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import org.json.JSONException;
import org.json.JSONObject;

final class PinVerificationSuccessListener implements Response.Listener<JSONObject> {
    final String challengeId;
    final String accountId;
    final String sessionToken;

    public void onResponse(JSONObject result) {
        Engine.logDebug(ErrorCodes.decode("") +result);
        try {
            int errorCode = result.getInt(PinVerificationOutputParams.decode(""));
            if (errorCode == 0) {
                Engine.serverChallenge = sessionToken;
                Engine.setClientRandomNumber(accountId);
                Engine.sessionNonce = challengeId;
                Engine.logDebug(ErrorCodes.decode(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    PinVerificationSuccessListener(String token, String id, String challenge){
        sessionToken = token;
        accountId = id;
        challengeId = challenge;
    }
}
