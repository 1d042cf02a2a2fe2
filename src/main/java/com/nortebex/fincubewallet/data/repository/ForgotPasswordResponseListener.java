/*
 * Converts the JSON reply to a forgot-password request into the meta and unblock date-time of the
 * repository's forgotPasswordResult, then hands that object to the callback. Each meta carries
 * params.procesRef. The outer code and message come first, and only an outer 0 opens the inner
 * object, whose code and message supersede them. Any JSONException produces a PARSE_ERROR meta,
 * and the callback is still called.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ForgotPasswordCallBack;
import com.nortebex.fincubewallet.common.ApiConstants;
import com.nortebex.fincubewallet.common.RuntimeHelper;
import com.nortebex.fincubewallet.data.entity.request.ForgotPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository repository;
    final ForgotPasswordInputParams params;
    final ForgotPasswordCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(RuntimeHelper.decode("") + response);

        try {

            JSONObject jsonObject;

            int resultCode = response.getInt(ReferenceList.decode(""));
            String resultMessage = response.getString(RuntimeHelper.decode(""));
            // If the outer code is, say, 2, no branch below runs, and this meta with code 2 and
            // the outer message is what the callback receives.
            this.repository.forgotPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.FORGOT_PASSWORD, resultCode, null, resultMessage, this.params.procesRef);

            if (resultCode == 0) {
                jsonObject = response.getJSONObject(ReferenceList.decode(""));

                resultCode = jsonObject.getInt(RuntimeHelper.decode(""));
                resultMessage = jsonObject.getString(ReferenceList.decode(""));
                // This is read before the inner meta is built, so a missing nested object or key
                // aborts to the catch and setUnblockDatetime is not called.
                String unblockDatetime = jsonObject.getJSONObject(RuntimeHelper.decode("")).getString(ReferenceList.decode(""));
                this.repository.forgotPasswordResult.setUnblockDatetime(unblockDatetime);
                this.repository.forgotPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.FORGOT_PASSWORD, resultCode, null, resultMessage, this.params.procesRef);

            } else if (resultCode == 1) {
                // The match uses equals, so it is exact and case-sensitive; other messages under
                // code 1 keep the outer meta.
                if (resultMessage.equals(RuntimeHelper.decode(""))) {
                    //Bir hata olmustur
                    this.repository.forgotPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.FORGOT_PASSWORD, ApiConstants.Meta.ErrorCode.GENERIC_ERROR, null, ApiConstants.Meta.ErrorMessage.GENERIC_MESSAGE, this.params.procesRef);
                }
            }

            this.callback.onForgotPasswordFinished(this.repository.forgotPasswordResult);

        } catch (JSONException ex) {
            Engine.logDebug(ReferenceList.decode("") + ex.getMessage());
            this.repository.forgotPasswordResult.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.FORGOT_PASSWORD, ApiConstants.Meta.ErrorCode.PARSE_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), this.params.procesRef);
            this.callback.onForgotPasswordFinished(this.repository.forgotPasswordResult);
        }
    }

    /**
     * Stores the repository whose result this listener writes to, the request params that supply
     * procesRef, and the callback notified once per reply.
     */
    ForgotPasswordResponseListener(WalletApiRepository repository, ForgotPasswordInputParams params, ForgotPasswordCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }
}
