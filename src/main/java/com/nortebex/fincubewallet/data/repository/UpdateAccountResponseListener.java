/*
 * Interprets the account-update service's JSON reply, sets the shared update result's meta, and
 * fires the callback once. A top-level code of 0 hands the final code and message to a nested
 * object. A top-level code of 1 with a specific message becomes a business error. Any other code
 * keeps the top-level values. A JSON key that is missing or has the wrong type produces a
 * parse-error meta that includes the stack trace.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdateAccountCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorMessage;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.UpdateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardList;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateAccountResponseListener implements Response.Listener<JSONObject> {
    final ResultHolder resultHolder;
    final UpdateAccountInputParams inputParams;
    final UpdateAccountCallBack callBack;

    UpdateAccountResponseListener(ResultHolder resultHolder, UpdateAccountInputParams inputParams, UpdateAccountCallBack callBack) {
        this.resultHolder = resultHolder;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The whole response object is logged before parsing, so it appears in the debug log even
        // when parsing later fails.
        Engine.logDebug(GetCourierCardList.decode("")+response);
        try {
            int resultCode = response.getInt(TargetAccountList.decode(""));
            String message = response.getString(GetCourierCardList.decode(""));
            // This meta is provisional: it is final only when neither branch below overwrites it.
            // For example, code 4 with message m is reported as 4 and m.
            resultHolder.updateAccountResult.meta = MetaFactory.createMeta(ServiceName.UPDATE_ACCOUNT, resultCode, null, message, inputParams.procesRef);

            // result code 0: the nested object holds the final result code and message
            if (resultCode == 0) {
                JSONObject contentResponse = response.getJSONObject(TargetAccountList.decode(""));
                // If the nested object lacks its code or message, JSONException is thrown here,
                // and the provisional meta is replaced in the catch block.
                resultCode = contentResponse.getInt(GetCourierCardList.decode(""));
                message = contentResponse.getString(TargetAccountList.decode(""));
                resultHolder.updateAccountResult.meta = MetaFactory.createMeta(ServiceName.UPDATE_ACCOUNT, resultCode, null, message, inputParams.procesRef);

            } else if (resultCode == 1 && message.equals(GetCourierCardList.decode(""))) {
                resultHolder.updateAccountResult.meta = MetaFactory.createMeta(ServiceName.UPDATE_ACCOUNT, ErrorCode.BUSINESS_ERROR, null, ErrorMessage.BUSINESS_ERROR_MESSAGE, inputParams.procesRef);
            }
            // A single callback after all branches means each successfully parsed reply is
            // delivered exactly once.
            callBack.onUpdateAccountFinished(resultHolder.updateAccountResult);

        } catch (JSONException exp) {
            Engine.logDebug(TargetAccountList.decode("")+exp.getMessage());
            // The parse-error meta records the stack trace text and the exception message, tagged
            // with the request's procesRef.
            resultHolder.updateAccountResult.meta = MetaFactory.createMeta(ServiceName.UPDATE_ACCOUNT, ErrorCode.PARSE_ERROR, Arrays.toString(exp.getStackTrace()), exp.getMessage(), inputParams.procesRef);
            callBack.onUpdateAccountFinished(resultHolder.updateAccountResult);
        }
    }
}
