/*
 * Parses the JSON reply to a confirm-password request into the repository's confirmPasswordResult
 * and passes that object to the callback. Every meta it builds carries the caller's procesRef from
 * params, so the result can be matched to its request. The outer code and message are read first.
 * An outer 0 leads into an inner object whose code and message replace them, and whose nested
 * object supplies an unblock date-time. Any JSONException ends in a PARSE_ERROR meta, and the
 * callback runs in both paths.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ConfirmPasswordCallBack;
import com.nortebex.fincubewallet.common.ApiConstants;
import com.nortebex.fincubewallet.common.EndpointStrings;
import com.nortebex.fincubewallet.data.entity.request.ConfirmPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmPasswordResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository repository;
    final ConfirmPasswordInputParams params;
    final ConfirmPasswordCallBack callback;

    ConfirmPasswordResponseListener(WalletApiRepository repository, ConfirmPasswordInputParams params, ConfirmPasswordCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(TargetAccountList.decode("") + response);

        try {

            JSONObject jsonObject;

            int resultCode = response.getInt(EndpointStrings.decode(""));
            String resultMessage = response.getString(TargetAccountList.decode(""));
            // This provisional meta from the outer layer stands for any outer code other than 0,
            // and for code 1 unless the message matches.
            this.repository.confirmPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.CONFIRM_PASSWORD, resultCode, null, resultMessage, this.params.procesRef);

            if (resultCode == 0) {
                jsonObject = response.getJSONObject(EndpointStrings.decode(""));

                resultCode = jsonObject.getInt(TargetAccountList.decode(""));
                resultMessage = jsonObject.getString(EndpointStrings.decode(""));
                // The date-time sits one level deeper, in a nested object of the inner object. If
                // that object or its key is missing, the JSONException skips the setter and the
                // inner meta, and the catch replaces the outer meta.
                String unblockDatetime = jsonObject.getJSONObject(TargetAccountList.decode("")).getString(EndpointStrings.decode(""));
                this.repository.confirmPasswordResult.setUnblockDatetime(unblockDatetime);
                this.repository.confirmPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.CONFIRM_PASSWORD, resultCode, null, resultMessage, this.params.procesRef);

            } else if (resultCode == 1) {
                // Only an exact text match counts; under code 1 any other message leaves the outer
                // code and message in place.
                if (resultMessage.equals(TargetAccountList.decode(""))) {
                    //Bir hata olmustur
                    this.repository.confirmPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.CONFIRM_PASSWORD, ApiConstants.Meta.ErrorCode.GENERIC_ERROR, null, ApiConstants.Meta.ErrorMessage.GENERIC_MESSAGE, this.params.procesRef);
                }
            }

            this.callback.onConfirmPasswordFinished(this.repository.confirmPasswordResult);

        } catch (JSONException ex) {
            Engine.logDebug(EndpointStrings.decode("") + ex.getMessage());
            // Parse failures still report the request's procesRef, and the stack trace travels as
            // text in the meta.
            this.repository.confirmPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.CONFIRM_PASSWORD, ApiConstants.Meta.ErrorCode.PARSE_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), this.params.procesRef);
            this.callback.onConfirmPasswordFinished(this.repository.confirmPasswordResult);
        }
    }

}
