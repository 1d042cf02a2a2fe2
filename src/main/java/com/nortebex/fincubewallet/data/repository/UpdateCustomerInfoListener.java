/*
 * Interprets the JSON reply to a customer info update and writes the outcome into the meta of the
 * repository's updateCustomerInfoResult. The top-level status and message are recorded first.
 * Status 0 defers to the nested result's status and message, while status 1 with a matching
 * message is turned into a generic response failure. Every meta carries the input's procesRef. The
 * callback receives the repository's result object after a parse, and also after a JSONException.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdateCustomerInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.UpdateCustomerInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCustomerInfoListener implements Response.Listener<JSONObject> {
    final WalletApiRepository repository;
    /**
     * Only procesRef is used from these parameters; it is copied into each meta so the caller can
     * match the result to its request.
     */
    final UpdateCustomerInfoInputParams inputParams;
    final UpdateCustomerInfoCallBack callback;

    UpdateCustomerInfoListener(WalletApiRepository apiRepository, UpdateCustomerInfoInputParams updateCustomerInfoInputParams, UpdateCustomerInfoCallBack updateCustomerInfoCallBack) {
        repository = apiRepository;
        inputParams = updateCustomerInfoInputParams;
        callback = updateCustomerInfoCallBack;
    }

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(BaseRequestEntity.decode("") + result);

        try {
            int txnStatus = result.getInt(CommissionList.decode(""));
            String txnMessage = result.getString(BaseRequestEntity.decode(""));
            // This top-level meta is kept for every status except 0, and for status 1 with a
            // message that does not match; for example, status 5 reaches the callback as code 5
            // with the server's text.
            repository.updateCustomerInfoResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateCustomerInfo, txnStatus, null, txnMessage, inputParams.procesRef);

            // A top-level 0 means the nested object carries the real outcome; if its status is 2,
            // code 2 and the nested message overwrite the meta above.
            if (txnStatus == 0) {

                JSONObject txnResult = result.getJSONObject(CommissionList.decode(""));

                int subStatus = txnResult.getInt(BaseRequestEntity.decode(""));
                String subMessage = txnResult.getString(CommissionList.decode(""));

                repository.updateCustomerInfoResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateCustomerInfo, subStatus, null, subMessage, inputParams.procesRef);
            } else if (txnStatus == 1 && txnMessage.equals(BaseRequestEntity.decode(""))) {

                // When status 1 comes with the decoded message, the server's text is dropped in
                // favour of responseFailed and the default message.
                repository.updateCustomerInfoResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateCustomerInfo, AppContext.Codes.ErrorCode.responseFailed, null, AppContext.Codes.ErrorMessage.defaultMessage, inputParams.procesRef);
            }

            callback.onUpdateCustomerInfoFinished(repository.updateCustomerInfoResult);
        } catch (JSONException e) {

            // A missing key or wrong type at either level lands here, so a malformed status-0
            // reply is reported as a parse failure, not as success.
            Engine.logDebug(CommissionList.decode("") + e.getMessage());

            // The stack trace is flattened with Arrays.toString into a single string and stored
            // next to the exception message.
            repository.updateCustomerInfoResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateCustomerInfo, AppContext.Codes.ErrorCode.parseFailed, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onUpdateCustomerInfoFinished(repository.updateCustomerInfoResult);
        }

    }
}
