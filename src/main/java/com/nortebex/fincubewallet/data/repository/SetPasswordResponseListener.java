/*
 * Parses the JSON reply of the set-password request into holder.setPasswordResult.meta and reports
 * that result through SetPasswordCallBack, on both the parsed and the parse-failure paths. The
 * top-level result code and message are read first and stored as meta. A code of 0 lets the nested
 * data object's own code and message replace it. A code of 1 with one specific message is mapped
 * to a known-service error. Any JSONException, such as a missing key, becomes a JSON parse-error
 * meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SetPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.request.SetPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SetPasswordResponseListener implements Response.Listener<JSONObject> {
    final AccountResponseHolder holder;
    final SetPasswordInputParams params;
    final SetPasswordCallBack callback;

    SetPasswordResponseListener(AccountResponseHolder holder, SetPasswordInputParams params, SetPasswordCallBack callback) {
        this.holder = holder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(TargetAccountList.decode("") + response);

        try {
            int resultCode = response.getInt(GameItem.decode(""));
            String resultMessage = response.getString(TargetAccountList.decode(""));

            // Meta is set before branching. Any code other than 0, or a code of 1 without the
            // matching message, therefore reaches the callback with the server's code and message
            // unchanged.
            holder.setPasswordResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.SET_PASSWORD, resultCode, null, resultMessage, params.procesRef);

            if(resultCode == 0) {
                // If the data object or either of its fields is missing, the getter throws, and
                // the catch block overwrites meta with a parse error.
                JSONObject dataObj = response.getJSONObject(GameItem.decode(""));
                int setPasswordErrorCode = dataObj.getInt(TargetAccountList.decode(""));
                String setPasswordErrorMessage = dataObj.getString(GameItem.decode(""));

                holder.setPasswordResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.SET_PASSWORD, setPasswordErrorCode, null, setPasswordErrorMessage, params.procesRef);
            }
            else if(resultCode == 1 && resultMessage.equals(TargetAccountList.decode(""))) {
                holder.setPasswordResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.SET_PASSWORD, AppContext.Types.ErrorCode.KNOWN_SERVICE_ERROR, null, AppContext.Types.ErrorMessage.KNOWN_SERVICE_ERROR, params.procesRef);
            }

            // invoke callback function
            callback.onSetPasswordFinished(holder.setPasswordResult);
        }
        catch (JSONException ex) {
            Engine.logDebug(GameItem.decode("") + ex.getMessage());

            // The stack trace is flattened to one string with Arrays.toString and stored next to
            // the exception message.
            holder.setPasswordResult.meta = AppContext.Types.MetaFactory.create(AppContext.Types.OperationType.SET_PASSWORD, AppContext.Types.ErrorCode.JSON_PARSE_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), params.procesRef);

            // invoke callback function
            callback.onSetPasswordFinished(holder.setPasswordResult);
        }
    }
}
