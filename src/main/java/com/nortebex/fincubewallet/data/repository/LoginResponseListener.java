/*
 * Handles the first step of a password login by parsing the JSON reply and handing the result on
 * to the repository's token login rather than finishing itself. The token is taken from the reply
 * and passed, with the same output params and callback, to WalletApiRepository.loginWithToken.
 * Only a malformed reply ends the flow here: a PARSE_ERROR meta is written onto the output params
 * and the callback is called directly.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardList;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository walletApiRepository;
    final LoginWithPasswordOutputParams outputParams;
    final LoginWithPasswordCallBack callback;


    LoginResponseListener(
            WalletApiRepository walletApiRepository,
            LoginWithPasswordOutputParams loginWithPasswordOutputParams,
            LoginWithPasswordCallBack loginWithPasswordCallBack) {

        this.walletApiRepository = walletApiRepository;

        this.outputParams = loginWithPasswordOutputParams;

        this.callback = loginWithPasswordCallBack;
    }


    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(GetCourierCardList.unscramble("") + response);

        try {
            int tokenCode = response.getInt(Address.unscramble(""));

            // The token is only read for a zero (success) code, otherwise it stays empty
            String token = "";
            if (tokenCode == 0) {
                token = response.getString(GetCourierCardList.unscramble(""));
            }


            // A non-zero code does not stop the flow: loginWithToken is still called, just with an
            // empty token.
            walletApiRepository.loginWithToken(token, outputParams, callback);

        } catch (JSONException e) {

            // Unlike the network-error listeners, no process reference is attached here, and the
            // stack trace goes into the detail field.
            outputParams.meta = AppContext.Status.MetaFactory.create(
                    AppContext.Status.OperationType.LOGIN_WITH_PASSWORD,
                    AppContext.Status.ErrorCode.PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    null);


            callback.onLoginWithPasswordFinished(outputParams);
        }
    }
}
