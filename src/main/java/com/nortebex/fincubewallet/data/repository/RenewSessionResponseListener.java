/*
 * Parses a Volley JSON response to a session renewal request and records only a status meta on the
 * renew session result in the shared account holder, then calls the renew session callback. No
 * process reference is attached, and no payload beyond the status fields is read.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.RenewSessionCallBack;
import com.nortebex.fincubewallet.common.Constants.Codes;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class RenewSessionResponseListener implements Response.Listener<JSONObject> {

    final AccountResponseHolder accountHolder;

    final RenewSessionCallBack callback;

    RenewSessionResponseListener(AccountResponseHolder accountHolder, RenewSessionCallBack callback) {
        this.accountHolder = accountHolder;
        this.callback = callback;
    }

    // read the renew session response into its result and fire the finished callback
    @Override
    public void onResponse(JSONObject jsonObject) {
        JSONObject resultObj;

        Engine.logDebug(LogTags.lookup("") + jsonObject);

        // read the status fields of the response
        try {
            int statusCode = jsonObject.getInt(ResultHolder.lookup(""));
            String statusDesc = jsonObject.getString(LogTags.lookup(""));

                // An outer status other than 0 or 1 reaches the callback with this meta as it is.
                accountHolder.renewSessionResult.meta = Codes.MetaFactory.create(Codes.OperationType.renewSession, statusCode, null, statusDesc, null);

                if (statusCode == 0) {

                    // For outer 0 the inner result status and description replace the outer ones,
                    // so outer 0 with inner 2 reports 2.
                    resultObj = jsonObject.getJSONObject(ResultHolder.lookup(""));
                    statusCode = resultObj.getInt(LogTags.lookup(""));
                    statusDesc = resultObj.getString(ResultHolder.lookup(""));

                    accountHolder.renewSessionResult.meta = Codes.MetaFactory.create(Codes.OperationType.renewSession, statusCode, null, statusDesc, null);

                } else if (statusCode == 1) {

                    // Outer 1 becomes session expired only when the description matches the
                    // looked-up value; otherwise the outer meta stands.
                    if (statusDesc.equals(LogTags.lookup(""))) {
                        accountHolder.renewSessionResult.meta = Codes.MetaFactory.create(Codes.OperationType.renewSession, Codes.ErrorCode.sessionExpired, null, Codes.ErrorMessage.sessionExpiredMessage, null);
                    }
                }

                callback.onRenewSessionFinished(accountHolder.renewSessionResult);

        } catch (JSONException e) {

            Engine.logDebug(ResultHolder.lookup("") + e.getMessage());

            // A missing key or wrong type yields a parse error meta carrying the stack trace, and
            // the callback is still fired.
            accountHolder.renewSessionResult.meta = Codes.MetaFactory.create(Codes.OperationType.renewSession, Codes.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);

            callback.onRenewSessionFinished(accountHolder.renewSessionResult);
        }
    }
}
