/*
 * Interprets the server's reply to a delete-account request and reports it through the
 * delete-account callback, using the repository's delete-account result object. The outer code and
 * message set the meta first. For outer code zero, the nested object's code and message replace
 * it; outer code one with a matching message becomes a service failure. No other data is taken
 * from the reply, so the result carries only status. A missing key or wrong type yields a
 * JSON-parse-error meta instead.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.DeleteAccountCallBack;
import com.nortebex.fincubewallet.common.CommonMessages;
import com.nortebex.fincubewallet.common.Constants.AppContext;
import com.nortebex.fincubewallet.common.Constants.AppContext.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAccountResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository repository;
    final DeleteAccountInputParams inputParams;
    final DeleteAccountCallBack callback;

    DeleteAccountResponseListener(WalletRepository repository, DeleteAccountInputParams inputParams, DeleteAccountCallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(TargetAccountList.decode("") + response);
        try {
            int responseCode = response.getInt(CommonMessages.decode(""));
            String responseMessage = response.getString(TargetAccountList.decode(""));

            // Setting the meta before branching means any outer code other than zero, or one with
            // an unmatched message, is passed through as sent; for example, outer code 2 keeps
            // code 2 with its message.
            repository.deleteAccountResult.meta = MetaFactory.create(AppContext.OperationType.DELETE_ACCOUNT,
                    responseCode, null, responseMessage,
                    inputParams.procesRef);

            // A zero outer code carries a nested result with its own code and message
            if (responseCode == 0) {
                // getJSONObject throws if the nested object is absent, which lands in the catch
                // even though the outer code was zero.
                JSONObject metaObject = response.getJSONObject(CommonMessages.decode(""));
                int metaCode = metaObject.getInt(TargetAccountList.decode(""));
                String metaMessage = metaObject.getString(CommonMessages.decode(""));
                repository.deleteAccountResult.meta = MetaFactory.create(AppContext.OperationType.DELETE_ACCOUNT,
                        metaCode, null, metaMessage,
                        inputParams.procesRef);
            } else if (responseCode == 1) {
                if (responseMessage.equals(TargetAccountList.decode(""))) {
                    repository.deleteAccountResult.meta = MetaFactory.create(AppContext.OperationType.DELETE_ACCOUNT,
                            AppContext.ErrorCode.SERVICE_FAILURE,
                            null,
                            AppContext.ErrorMessage.SERVICE_FAILURE,
                            inputParams.procesRef);
                }
            }
            callback.onDeleteAccountFinished(repository.deleteAccountResult);
        } catch (JSONException e) {
            Engine.logDebug(CommonMessages.decode("") + e.getMessage());
            // The parse-error meta replaces whatever meta was set before the exception, and the
            // stack trace is stored as text.
            repository.deleteAccountResult.meta = MetaFactory.create(AppContext.OperationType.DELETE_ACCOUNT,
                    AppContext.ErrorCode.JSON_PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    inputParams.procesRef);
            callback.onDeleteAccountFinished(repository.deleteAccountResult);
        }
    }
}
