/*
 * Reads the token-login reply and fills the meta of the caller-supplied output object through
 * AppContext.Constants, then always calls onLoginWithPasswordFinished with that object. The
 * top-level code selects one of three branches, and a JSON failure adds a fourth. Each branch
 * calls back itself, so every reply produces exactly one callback. No procesRef is passed for this
 * operation.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardList;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class LoginWithTokenResponseListener implements Response.Listener<JSONObject> {
    final WalletApiRepository walletApiRepository;
    final LoginWithPasswordOutputParams params;
    final LoginWithPasswordCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(GetCourierCardList.decode("")
                + response);
        try {
            int resultCode = response.getInt(CorpOperationParams.decode(""));
            String resultDesc = response.getString(GetCourierCardList.decode(""));
            // On code 0 the outcome sits in a nested object; e.g. a 0 with inner status 5 reaches
            // the callback as 5 with the inner description.
            if (resultCode == 0) {
                JSONObject dataObject = response.getJSONObject(CorpOperationParams.decode(""));
                int mappDurum = dataObject.getInt(GetCourierCardList.decode(""));
                String mappAciklama = dataObject.getString(CorpOperationParams.decode(""));
                params.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.loginWithPassword, mappDurum, null, mappAciklama, null);
                callback.onLoginWithPasswordFinished(params);
            } else if (resultCode == 1 && resultDesc.equals(GetCourierCardList.decode(""))) {
                params.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.loginWithPassword, AppContext.Constants.ErrorCode.invalidResponse, null, CorpOperationParams.decode(""), null);
                callback.onLoginWithPasswordFinished(params);
            } else {
                // Any other code passes through with its own description; e.g. 7 stays 7.
                params.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.loginWithPassword, resultCode, null, resultDesc, null);
                callback.onLoginWithPasswordFinished(params);
            }

        } catch (JSONException e) {
            // Also raised when the code-0 branch finds its nested object or fields missing. The
            // stack trace travels in the meta as text.
            params.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.loginWithPassword, AppContext.Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onLoginWithPasswordFinished(params);
        }
    }

    LoginWithTokenResponseListener(WalletApiRepository walletApiRepository, LoginWithPasswordOutputParams params, LoginWithPasswordCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.params = params;
        this.callback = callback;
    }
}
