/*
 * Handles a successful HTTP reply to the password login and checks a SHA-512 checksum before
 * trusting it. Depending on a login type and the device's mobile data and operator, the login may
 * be handed on to another repository call. Otherwise the result is finished here with the unblock
 * datetime and meta. Results go on the repository's shared loginResult. Each branch either calls
 * the callback itself or passes the callback to repository.login or loginWithToken. Both catch
 * blocks turn failures into an unexpected-error meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;
import com.nortebex.fincubewallet.data.entity.response.TxnList;
import com.nortebex.util.UtilInterface;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class LoginWithPasswordResponseListener implements Response.Listener<JSONObject> {
    final WalletApiRepository repository;
    final LoginWithPasswordInputParams params;
    final LoginWithPasswordCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(TxnList.decode("") + response);
        try {
            int resultCode = response.getInt(TargetAccountList.decode(""));
            String message = response.getString(TxnList.decode(""));
            // Provisional meta from the top-level code and message, which the final else branch
            // hands to the callback unchanged.
            repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, resultCode, null, message, params.procesRef);
            //Response OK
            if (resultCode == 0) {
                JSONObject returnObj, infoObj;
                String hashText, sHashing, unblockDatetime, checksum, loginType;
                int code;
                long checkTime;
                returnObj = response.getJSONObject(TargetAccountList.decode(""));
                code = returnObj.getInt(TxnList.decode(""));
                message = returnObj.getString(TargetAccountList.decode(""));
                infoObj = returnObj.getJSONObject(TxnList.decode(""));
                // All four info fields are required, even if the checksum later fails, so a
                // missing one goes to the JSONException branch.
                unblockDatetime = infoObj.getString(TargetAccountList.decode(""));
                checksum = infoObj.getString(TxnList.decode(""));
                checkTime = infoObj.getLong(TargetAccountList.decode(""));
                loginType = infoObj.getString(TxnList.decode(""));
                //Expected checksum is built from the API key, result code, password and check time
                sHashing = Engine.getApiKey() + code + this.params.getPassword() + checkTime;
                // The Base64 SHA-512 digest is compared with the server checksum after every
                // occurrence of a decoded substring has been removed from that checksum.
                hashText = UtilInterface.getSHA512Base64Hash(sHashing);
                Engine.logDebug(TxnList.decode("") + hashText);
                //Checksum check
                if (!hashText.equals(checksum.replace(TargetAccountList.decode(""), ""))) {
                    message = TxnList.decode("");
                    // A mismatch is reported with code 155 and a decoded message. The unblock
                    // datetime is not stored, and the method returns early.
                    repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, 155, null, message, params.procesRef);
                    callback.onLoginWithPasswordFinished(repository.loginResult);
                    return;
                }
                // Two paths delegate instead of finishing here: one login type on mobile data with
                // an operator other than 1 goes to repository.login, and the other login type on
                // operator 1 goes to loginWithToken with an empty string. Each reuses loginResult
                // and the callback, so this listener does not call the callback itself. Any other
                // combination falls through to the normal finish.
                if (loginType.equals(TargetAccountList.decode("")) && Engine.isMobileDataConnected(Engine.appContext) && Engine.detectOperator(Engine.appContext) != 1) {
                    repository.login(repository.loginResult, callback);
                    return;
                } else if (loginType.equals(TxnList.decode("")) && Engine.isMobileDataConnected(Engine.appContext) && Engine.detectOperator(Engine.appContext) == 1) {
                    repository.loginWithToken("", this.repository.loginResult, callback);
                    return;
                }
                repository.loginResult.setUnblockDatetime(unblockDatetime);
                // The final meta uses the inner code and message, replacing the provisional
                // top-level one.
                repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, code, null, message, params.procesRef);
                callback.onLoginWithPasswordFinished(repository.loginResult);
            }
            //Response not OK
            else if (resultCode == 1 && message.equals(TargetAccountList.decode(""))) {
                repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, AppContext.Meta.ErrorCode.SERVICE_REJECTED, null, AppContext.Meta.ErrorMessage.SERVICE_REJECTED, params.procesRef);
                callback.onLoginWithPasswordFinished(repository.loginResult);
            }
            else {
                callback.onLoginWithPasswordFinished(repository.loginResult);
            }
        } catch (JSONException ex) {
            Engine.logDebug(TxnList.decode("") + ex.getMessage());
            repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, AppContext.Meta.ErrorCode.UNEXPECTED_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), params.procesRef);
            callback.onLoginWithPasswordFinished(repository.loginResult);
        } catch (Exception ex) {
            // Catches non-JSON failures, such as ones from hashing or the Engine connectivity
            // checks. These produce the same unexpected-error meta as JSON failures, so the
            // callback still fires.
            Engine.logDebug(TargetAccountList.decode("") + ex.getMessage());
            repository.loginResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.LOGIN_WITH_PASSWORD, AppContext.Meta.ErrorCode.UNEXPECTED_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), params.procesRef);
            callback.onLoginWithPasswordFinished(repository.loginResult);
        }
    }

    LoginWithPasswordResponseListener(WalletApiRepository repository, LoginWithPasswordInputParams params, LoginWithPasswordCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

}
