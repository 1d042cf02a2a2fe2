/*
 * Sends the wallet's account, login and session requests to the server through Volley and reports
 * each outcome through a per-operation callback. A typical operation replaces the meta of its
 * result object inherited from AccountResponseHolder and reports progress through
 * Engine.initCallback. It then builds a JSON body, encrypts it with Engine.encryptRequest and
 * posts it to Engine.serverUrl plus a decoded path on the shared Engine.requestQueue. A pair of
 * listeners later fills that same result object and calls the callback. Failures before the
 * request is queued call the callback at once with JSON_ERROR, GENERIC_ERROR or NO_CONNECTION.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddCustomerCallBack;
import com.nortebex.fincubewallet.callback.ChangePasswordCallBack;
import com.nortebex.fincubewallet.callback.CheckOtherClientExistenceCallBack;
import com.nortebex.fincubewallet.callback.ConfirmAgreementCallBack;
import com.nortebex.fincubewallet.callback.ConfirmPasswordCallBack;
import com.nortebex.fincubewallet.callback.CustomOtpVerificationCallBack;
import com.nortebex.fincubewallet.callback.DeleteClientInfoCallBack;
import com.nortebex.fincubewallet.callback.ForgotPasswordCallBack;
import com.nortebex.fincubewallet.callback.GetCustomerCallback;
import com.nortebex.fincubewallet.callback.GetLatestAgreementCallBack;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.callback.LogoutCallBack;
import com.nortebex.fincubewallet.callback.ReOtpCallback;
import com.nortebex.fincubewallet.callback.RenewSessionCallBack;
import com.nortebex.fincubewallet.callback.SetPasswordCallBack;
import com.nortebex.fincubewallet.callback.SupportCallBack;
import com.nortebex.fincubewallet.callback.SupportV2CallBack;
import com.nortebex.fincubewallet.callback.SwitchSessionCheckCallBack;
import com.nortebex.fincubewallet.callback.UpdateCustomerInfoCallBack;
import com.nortebex.fincubewallet.callback.VerifyOTPCallBack;
import com.nortebex.fincubewallet.common.constants.Constants.ErrorCode;
import com.nortebex.fincubewallet.common.constants.Constants.ErrorMessage;
import com.nortebex.fincubewallet.common.constants.Constants.MetaFactory;
import com.nortebex.fincubewallet.common.constants.Constants.OperationType;
import com.nortebex.fincubewallet.common.constants.Constants.Timeouts;
import com.nortebex.fincubewallet.data.entity.request.AddCustomerInputParams;
import com.nortebex.fincubewallet.data.entity.request.ChangePasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.ConfirmAgreementInputParams;
import com.nortebex.fincubewallet.data.entity.request.ConfirmPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.DeleteClientInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.ForgotPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.request.SetPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.SupportInputParams;
import com.nortebex.fincubewallet.data.entity.request.SupportV2InputParams;
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateCustomerInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.VerifyOTPInputParams;
import com.nortebex.fincubewallet.data.entity.response.AddCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ChangePasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CheckOtherClientExistenceOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;
import com.nortebex.fincubewallet.data.entity.response.ConfirmAgreementOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ConfirmPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CustomOtpVerificationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.DeleteClientInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ForgotPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCustomerInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetLatestAgreementOutputParams;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.LogoutOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ReOtpOutputParams;
import com.nortebex.fincubewallet.data.entity.response.RenewSessionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SetPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SupportOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SwitchSessionCheckOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UpdateCustomerInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.VerifyOTPOutputParams;
import com.nortebex.util.UtilInterface;

import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as verifyOtpResult and loginResult hold one inherited object per operation. If an
 * operation is started again before its reply arrives, its meta is reset, the earlier listeners
 * later overwrite it, and both callers are handed the same object. Every request relies on
 * Engine's static state (requestQueue, serverUrl, initSucceeded, initCallback). Without a
 * successful init, every method except login only reports NO_CONNECTION, because login has no such
 * check.
 */
public class WalletApiRepository extends AccountResponseHolder {

    /**
     * Builds a login body from carrier, network type, fixed decoded values and a random UUID. It
     * posts that body to Engine.environmentName without passing it through Engine.encryptRequest.
     * Unlike the other operations, it neither resets a meta, reports progress nor checks
     * Engine.initSucceeded, so it sends even before initialisation. Replies go to
     * LoginResponseListener and LoginErrorListener, and local failures are reported under
     * OperationType.LOGIN_SESSION on the caller's loginResult, which shadows the inherited field
     * of the same name.
     */
    public void login(LoginWithPasswordOutputParams loginResult, LoginWithPasswordCallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CollectionTypes.decryptString(""), ReferenceList.decryptString(""));
            jsonObject.put(CollectionTypes.decryptString(""), ReferenceList.decryptString(""));
            // Carrier and network type are read from Engine.appContext when this call runs, so
            // they reflect the device state now, not at init.
            jsonObject.put(CollectionTypes.decryptString(""), Engine.detectCarrier(Engine.appContext));
            jsonObject.put(ReferenceList.decryptString(""), Engine.getNetworkType(Engine.appContext));
            jsonObject.put(CollectionTypes.decryptString(""), ReferenceList.decryptString(""));
            jsonObject.put(CollectionTypes.decryptString(""), ReferenceList.decryptString(""));
            // Each call generates a fresh random UUID, so calling login again sends a new value.
            // Volley's own retry resends this same body, UUID included.
            jsonObject.put(CollectionTypes.decryptString(""), UUID.randomUUID().toString());
            Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
            // Creates the process-wide queue lazily on first use. HurlStack gets a null URL
            // rewriter and the factory from Engine.getSslSocketFactory, so every later request
            // from any method reuses this setup. Whichever method runs first decides when the
            // queue is built.
            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
            // Posts to Engine.environmentName with no path appended, whereas every other method
            // appends a decoded path to Engine.serverUrl.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.environmentName, jsonObject, new LoginResponseListener(this, loginResult, callBack), new LoginErrorListener(this, loginResult, callBack));
            // Uses Volley's DefaultRetryPolicy with one retry and a backoff multiplier of 1.0, so
            // the retry gets double the first timeout. For example, a 10 000 ms first attempt is
            // followed by a 20 000 ms retry before the error listener fires.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_SESSION, ErrorCode.JSON_ERROR, null, e.getMessage(), null);
            callBack.onLoginWithPasswordFinished(loginResult);
        } catch (SecurityException e) {
            loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_SESSION, ErrorCode.SECURITY_ERROR, null, e.getMessage(), null);
            callBack.onLoginWithPasswordFinished(loginResult);
            Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
        } catch (Exception e) {
            loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_SESSION, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
            callBack.onLoginWithPasswordFinished(loginResult);
            Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
        }
    }

    /**
     * Sends a token login. The inner body (API key, token, carrier and client type) goes out only
     * in transformed form inside an outer object that also carries the API key. It resets no meta
     * and reports no progress. Replies go to LoginWithTokenResponseListener and
     * LoginWithTokenErrorListener, both shown above, which write into the caller's loginResult.
     * When init has not succeeded, it reports NO_CONNECTION under LOGIN_TOKEN.
     */
    final void loginWithToken(String token, LoginWithPasswordOutputParams loginResult, LoginWithPasswordCallBack callBack) {
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), token);
                jsonObject.put(CollectionTypes.decryptString(""), Engine.detectCarrier(Engine.appContext));
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);

                // The outer object is what gets posted; the inner one is never sent as plain JSON.
                JSONObject encrypted = new JSONObject();
                encrypted.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                // The inner body's JSON text is hex-encoded by UtilInterface.binToHex and then
                // passed with Engine.encryptionKey to Engine.a1e. Every other method uses
                // Engine.encryptRequest instead.
                encrypted.put(ReferenceList.decryptString(""), Engine.a1e(Engine.encryptionKey, UtilInterface.binToHex(jsonObject.toString())));

                // Both the plain inner body and the outer object are written to the debug log.
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encrypted);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The decoded path is appended to serverUrl, and this request is the only one
                // wired to the token listeners.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encrypted, new LoginWithTokenResponseListener(this, loginResult, callBack), new LoginWithTokenErrorListener(this, loginResult, callBack));
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(jsonObjectRequest);
            } catch (JSONException e) {
                loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_TOKEN, ErrorCode.JSON_ERROR, null, e.getMessage(), null);
                callBack.onLoginWithPasswordFinished(loginResult);
            } catch (Exception e) {
                loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_TOKEN, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callBack.onLoginWithPasswordFinished(loginResult);
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            // The message is a decoded constant, whereas the other operations use
            // ErrorMessage.NO_CONNECTION_MESSAGE.
            loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_TOKEN, ErrorCode.NO_CONNECTION, null, ReferenceList.decryptString(""), null);
            callBack.onLoginWithPasswordFinished(loginResult);
        }
    }

    /**
     * Verifies an OTP by sending the API key, client type and OTP code, encrypted through
     * Engine.encryptRequest. VerifyOtpResponseListener and VerifyOTPErrorListener later complete
     * verifyOtpResult. Local failures call back immediately, and each meta carries the input's
     * procesRef so the caller can relate it to this call.
     */
    void verifyOtp(VerifyOTPInputParams verifyOTPInputParams, VerifyOTPCallBack callback) {
        // Replaces any outcome left in the shared result by an earlier call before this one
        // starts.
        verifyOtpResult.meta = MetaFactory.createMeta(OperationType.VERIFY_OTP, verifyOTPInputParams.procesRef);
        // Runs outside the try, so an exception thrown by the progress callback escapes to the
        // caller and no result callback follows. Progress is reported even when the call then
        // fails the init check.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.VERIFY_OTP, verifyOTPInputParams.procesRef));
        // NO_CONNECTION is chosen from the init flag alone; no connectivity check happens here.
        // The failure is reported synchronously on the calling thread.
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);
                jsonObject.put(CollectionTypes.decryptString(""), verifyOTPInputParams.getOtpCode());
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                // Any exception other than JSONException raised from here up to add() lands in the
                // generic catch as GENERIC_ERROR.
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners keep the input params, so their metas can carry the same procesRef
                // as the ones set above.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new VerifyOtpResponseListener(this, verifyOTPInputParams, callback), new VerifyOTPErrorListener(this, verifyOTPInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                // JSON failures carry the stack trace as text, while the generic handler below
                // passes null in that slot.
                verifyOtpResult.meta = MetaFactory.createMeta(OperationType.VERIFY_OTP, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), verifyOTPInputParams.procesRef);
                callback.onVerifyOTPFinished(verifyOtpResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                verifyOtpResult.meta = MetaFactory.createMeta(OperationType.VERIFY_OTP, ErrorCode.GENERIC_ERROR, null, e.getMessage(), verifyOTPInputParams.procesRef);
                callback.onVerifyOTPFinished(verifyOtpResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            // Once the request is queued, this method returns and the callback is left to the
            // listeners on Volley's delivery.
            verifyOtpResult.meta = MetaFactory.createMeta(OperationType.VERIFY_OTP, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, verifyOTPInputParams.procesRef);
            callback.onVerifyOTPFinished(verifyOtpResult);
        }
    }

    /**
     * Logs out with a body of only the API key and client type. There are no input params, so
     * every meta passes null where other operations pass a procesRef. LogoutResponseListener and
     * LogoutErrorListener take only the repository and callback and complete logoutResult.
     */
    void logout(LogoutCallBack callback) {
        // Resetting before the init check means a failed attempt also clears the previous logout
        // outcome.
        logoutResult.meta = MetaFactory.createMeta(OperationType.LOGOUT, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.LOGOUT, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encoded);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // Like every request here, it is added to the shared queue and returns
                // immediately; the callback arrives later.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new LogoutResponseListener(this, callback), new LogoutErrorListener(this, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                logoutResult.meta = MetaFactory.createMeta(OperationType.LOGOUT, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onLogoutFinished(logoutResult);
            } catch (Exception e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                logoutResult.meta = MetaFactory.createMeta(OperationType.LOGOUT, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callback.onLogoutFinished(logoutResult);
            }
        } else {
            Engine.logDebug(ReferenceList.decryptString(""));
            logoutResult.meta = MetaFactory.createMeta(OperationType.LOGOUT, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            callback.onLogoutFinished(logoutResult);
        }
    }
    /**
     * Password login: the encrypted body carries the API key, client type and password. Results
     * flow through LoginWithPasswordResponseListener and LoginWithPasswordErrorListener into the
     * inherited loginResult field. That field is a different object from the caller-supplied one
     * that login and loginWithToken fill, so a caller waiting on one does not see the other's
     * outcome.
     */
    void loginWithPassword(LoginWithPasswordInputParams loginWithPasswordInputParams, LoginWithPasswordCallBack callback) {
        loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_WITH_PASSWORD, loginWithPasswordInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.LOGIN_WITH_PASSWORD, loginWithPasswordInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);
                jsonObject.put(CollectionTypes.decryptString(""), loginWithPasswordInputParams.getPassword());
                // Only the encrypted form is logged below; the plain body holding the password is
                // not written to the debug log here.
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners receive the input params, which keeps the procesRef available for
                // their metas.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new LoginWithPasswordResponseListener(this, loginWithPasswordInputParams, callback), new LoginWithPasswordErrorListener(this, loginWithPasswordInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_WITH_PASSWORD, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), loginWithPasswordInputParams.procesRef);
                callback.onLoginWithPasswordFinished(loginResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_WITH_PASSWORD, ErrorCode.GENERIC_ERROR, null, e.getMessage(), loginWithPasswordInputParams.procesRef);
                callback.onLoginWithPasswordFinished(loginResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            loginResult.meta = MetaFactory.createMeta(OperationType.LOGIN_WITH_PASSWORD, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, loginWithPasswordInputParams.procesRef);
            callback.onLoginWithPasswordFinished(loginResult);
        }

    }
    /**
     * Sets a password with the API key, client type and new password in the encrypted body.
     * SetPasswordResponseListener and SetPasswordErrorListener fill setPasswordResult. Local
     * failures and the init check report under SET_PASSWORD with the input's procesRef, so the
     * callback always receives the shared setPasswordResult.
     */
    void setPassword(SetPasswordInputParams setPasswordInputParams, SetPasswordCallBack callback) {
        setPasswordResult.meta = MetaFactory.createMeta(OperationType.SET_PASSWORD, setPasswordInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.SET_PASSWORD, setPasswordInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                jsonObject.put(ReferenceList.decryptString(""), setPasswordInputParams.getPassword());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encoded);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // Only the encrypted body and URL are logged for this request, not the plain
                // password.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new SetPasswordResponseListener(this, setPasswordInputParams, callback), new SetPasswordErrorListener(this, setPasswordInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                setPasswordResult.meta = MetaFactory.createMeta(OperationType.SET_PASSWORD, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), setPasswordInputParams.procesRef);
                callback.onSetPasswordFinished(setPasswordResult);
            } catch (Exception e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                setPasswordResult.meta = MetaFactory.createMeta(OperationType.SET_PASSWORD, ErrorCode.GENERIC_ERROR, null, e.getMessage(), setPasswordInputParams.procesRef);
                callback.onSetPasswordFinished(setPasswordResult);
            }
        } else {
            Engine.logDebug(ReferenceList.decryptString(""));
            setPasswordResult.meta = MetaFactory.createMeta(OperationType.SET_PASSWORD, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, setPasswordInputParams.procesRef);
            callback.onSetPasswordFinished(setPasswordResult);
        }
    }
    /**
     * Changes a password by sending the old and new password together with the API key and client
     * type. ChangePasswordListener and ChangePasswordErrorListener complete changePasswordResult.
     * The body is built and encrypted here, so later changes to the input object do not alter the
     * queued request.
     */
    void changePassword(ChangePasswordInputParams changePasswordInputParams, ChangePasswordCallBack callback) {
        changePasswordResult.meta = MetaFactory.createMeta(OperationType.CHANGE_PASSWORD, changePasswordInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.CHANGE_PASSWORD, changePasswordInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);
                // The old password goes first and the new one second. Each getter is called once,
                // so a null from either removes that key, because org.json put drops a mapping
                // given a null Object.
                jsonObject.put(CollectionTypes.decryptString(""), changePasswordInputParams.getOldPassword());
                jsonObject.put(ReferenceList.decryptString(""), changePasswordInputParams.getNewPassword());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encoded);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new ChangePasswordListener(this, changePasswordInputParams, callback), new ChangePasswordErrorListener(this, changePasswordInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                changePasswordResult.meta = MetaFactory.createMeta(OperationType.CHANGE_PASSWORD, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), changePasswordInputParams.procesRef);
                callback.onChangePasswordFinished(changePasswordResult);
            } catch (Exception e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                changePasswordResult.meta = MetaFactory.createMeta(OperationType.CHANGE_PASSWORD, ErrorCode.GENERIC_ERROR, null, e.getMessage(), changePasswordInputParams.procesRef);
                callback.onChangePasswordFinished(changePasswordResult);
            }
        } else {
            Engine.logDebug(ReferenceList.decryptString(""));
            changePasswordResult.meta = MetaFactory.createMeta(OperationType.CHANGE_PASSWORD, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, changePasswordInputParams.procesRef);
            callback.onChangePasswordFinished(changePasswordResult);
        }
    }
    /**
     * Updates the first name, e-mail, birth date and last name. The reset and progress metas use
     * UPDATE_CUSTOMER_INFO, while every local failure path, including the init check, tags its
     * meta with UPDATE_CUSTOMER. UpdateCustomerInfoListener and UpdateCustomerInfoErrorListener
     * fill updateCustomerInfoResult once a reply arrives.
     */
    void updateCustomerInfo(UpdateCustomerInfoInputParams updateCustomerInfoInputParams, UpdateCustomerInfoCallBack callback) {
        updateCustomerInfoResult.meta = MetaFactory.createMeta(OperationType.UPDATE_CUSTOMER_INFO, updateCustomerInfoInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.UPDATE_CUSTOMER_INFO, updateCustomerInfoInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CollectionTypes.decryptString(""), Engine.getApiKey());
                jsonObject.put(ReferenceList.decryptString(""), Engine.clientType);
                // The four profile fields are sent in this order. A getter returning null removes
                // that key rather than sending a JSON null.
                jsonObject.put(CollectionTypes.decryptString(""), updateCustomerInfoInputParams.getFirstName());
                jsonObject.put(ReferenceList.decryptString(""), updateCustomerInfoInputParams.getEmail());
                jsonObject.put(CollectionTypes.decryptString(""), updateCustomerInfoInputParams.getBirthDate());
                jsonObject.put(ReferenceList.decryptString(""), updateCustomerInfoInputParams.getLastName());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new UpdateCustomerInfoListener(this, updateCustomerInfoInputParams, callback), new UpdateCustomerInfoErrorListener(this, updateCustomerInfoInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                // The operation type here differs from the one set at the start of this method, so
                // callers checking the operation type see two values for this call.
                updateCustomerInfoResult.meta = MetaFactory.createMeta(OperationType.UPDATE_CUSTOMER, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), updateCustomerInfoInputParams.procesRef);
                callback.onUpdateCustomerInfoFinished(updateCustomerInfoResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                updateCustomerInfoResult.meta = MetaFactory.createMeta(OperationType.UPDATE_CUSTOMER, ErrorCode.GENERIC_ERROR, null, e.getMessage(), updateCustomerInfoInputParams.procesRef);
                callback.onUpdateCustomerInfoFinished(updateCustomerInfoResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            updateCustomerInfoResult.meta = MetaFactory.createMeta(OperationType.UPDATE_CUSTOMER, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, updateCustomerInfoInputParams.procesRef);
            callback.onUpdateCustomerInfoFinished(updateCustomerInfoResult);
        }
    }
    /**
     * Starts password recovery by sending the API key, client type and getTcknSeriSira from the
     * input. ForgotPasswordResponseListener and ForgotPasswordErrorListener fill
     * forgotPasswordResult. Unlike the password operations, the plain body is logged before
     * encryption.
     */
    void forgotPassword(ForgotPasswordInputParams forgotPasswordInputParams, ForgotPasswordCallBack callback) {
        forgotPasswordResult.meta = MetaFactory.createMeta(OperationType.FORGOT_PASSWORD, forgotPasswordInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.FORGOT_PASSWORD, forgotPasswordInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                // This is the only caller-supplied value in the body; everything else comes from
                // Engine.
                jsonObject.put(ReferenceList.decryptString(""), forgotPasswordInputParams.getTcknSeriSira());
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encoded);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new ForgotPasswordResponseListener(this, forgotPasswordInputParams, callback), new ForgotPasswordErrorListener(this, forgotPasswordInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                forgotPasswordResult.meta = MetaFactory.createMeta(OperationType.FORGOT_PASSWORD, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), forgotPasswordInputParams.procesRef);
                callback.onForgotPasswordFinished(forgotPasswordResult);
            } catch (Exception e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                forgotPasswordResult.meta = MetaFactory.createMeta(OperationType.FORGOT_PASSWORD, ErrorCode.GENERIC_ERROR, null, e.getMessage(), forgotPasswordInputParams.procesRef);
                callback.onForgotPasswordFinished(forgotPasswordResult);
            }
        } else {
            Engine.logDebug(ReferenceList.decryptString(""));
            forgotPasswordResult.meta = MetaFactory.createMeta(OperationType.FORGOT_PASSWORD, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, forgotPasswordInputParams.procesRef);
            callback.onForgotPasswordFinished(forgotPasswordResult);
        }
    }
    /**
     * Confirms a password against the server using the API key, client type and password.
     * ConfirmPasswordResponseListener and ConfirmPasswordErrorListener complete
     * confirmPasswordResult. Every meta carries the input's procesRef.
     */
    void confirmPassword(ConfirmPasswordInputParams confirmPasswordInputParams, ConfirmPasswordCallBack callback) {
        confirmPasswordResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_PASSWORD, confirmPasswordInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.CONFIRM_PASSWORD, confirmPasswordInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                jsonObject.put(ReferenceList.decryptString(""), confirmPasswordInputParams.getPassword());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                // Only the target URL is logged; neither the plain nor the encrypted body is
                // written out.
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new ConfirmPasswordResponseListener(this, confirmPasswordInputParams, callback), new ConfirmPasswordErrorListener(this, confirmPasswordInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                confirmPasswordResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_PASSWORD, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), confirmPasswordInputParams.procesRef);
                callback.onConfirmPasswordFinished(confirmPasswordResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                confirmPasswordResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_PASSWORD, ErrorCode.GENERIC_ERROR, null, e.getMessage(), confirmPasswordInputParams.procesRef);
                callback.onConfirmPasswordFinished(confirmPasswordResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            confirmPasswordResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_PASSWORD, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, confirmPasswordInputParams.procesRef);
            callback.onConfirmPasswordFinished(confirmPasswordResult);
        }
    }
    /**
     * Renews the session with just the API key and client type and no procesRef.
     * RenewSessionResponseListener and RenewSessionErrorListener receive this repository as the
     * AccountResponseHolder whose renewSessionResult they fill. The error listener shown above
     * therefore writes into the same object reset here.
     */
    void renewSession(RenewSessionCallBack renewSessionCallBack) {
        renewSessionResult.meta = MetaFactory.createMeta(OperationType.RENEW_SESSION, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.RENEW_SESSION, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                // Encryption happens before the plain body is logged, so a failure in
                // encryptRequest leaves no log of the body.
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // Passing this as the holder is what links the listeners to renewSessionResult; a
                // different holder would leave this object unchanged.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new RenewSessionResponseListener(this, renewSessionCallBack), new RenewSessionErrorListener(this, renewSessionCallBack));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                renewSessionResult.meta = MetaFactory.createMeta(OperationType.RENEW_SESSION, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                renewSessionCallBack.onRenewSessionFinished(renewSessionResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                renewSessionResult.meta = MetaFactory.createMeta(OperationType.RENEW_SESSION, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                renewSessionCallBack.onRenewSessionFinished(renewSessionResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            renewSessionResult.meta = MetaFactory.createMeta(OperationType.RENEW_SESSION, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            renewSessionCallBack.onRenewSessionFinished(renewSessionResult);
        }

    }
    /**
     * Asks whether another client exists for the account, sending only the API key and client
     * type. Both listeners take just the repository and callback and complete
     * checkOtherClientExistenceResult. No procesRef is involved, so every meta passes null there.
     */
    void checkOtherClientExistence(CheckOtherClientExistenceCallBack checkOtherClientExistenceCallBack) {
        checkOtherClientExistenceResult.meta = MetaFactory.createMeta(OperationType.CHECK_OTHER_CLIENT_EXISTENCE, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.CHECK_OTHER_CLIENT_EXISTENCE, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // CheckOtherClientExistenceListener handles success, and
                // CheckOtherClientExistenceErrorListener handles Volley failures.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new CheckOtherClientExistenceListener(this, checkOtherClientExistenceCallBack), new CheckOtherClientExistenceErrorListener(this, checkOtherClientExistenceCallBack));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                checkOtherClientExistenceResult.meta = MetaFactory.createMeta(OperationType.CHECK_OTHER_CLIENT_EXISTENCE, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                checkOtherClientExistenceCallBack.onCheckOtherClientExistenceFinished(checkOtherClientExistenceResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                checkOtherClientExistenceResult.meta = MetaFactory.createMeta(OperationType.CHECK_OTHER_CLIENT_EXISTENCE, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                checkOtherClientExistenceCallBack.onCheckOtherClientExistenceFinished(checkOtherClientExistenceResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            checkOtherClientExistenceResult.meta = MetaFactory.createMeta(OperationType.CHECK_OTHER_CLIENT_EXISTENCE, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            checkOtherClientExistenceCallBack.onCheckOtherClientExistenceFinished(checkOtherClientExistenceResult);
        }
    }
    /**
     * Files a support request with fifteen fields: the API key, client type, contact e-mail and
     * phone, subject, body, support type, attached file name and base64 content, first and last
     * name, TCKN, and category name, id and code. SupportV2ResponseListener and
     * SupportV2ErrorListener fill supportV2Result. This method and support are the only ones here
     * that use Timeouts.longTimeoutMillis.
     */
    void supportV2(SupportV2InputParams supportV2InputParams, SupportV2CallBack callback) {
        supportV2Result.meta = MetaFactory.createMeta(OperationType.SUPPORT_V2, supportV2InputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.SUPPORT_V2, supportV2InputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getClientMailAddress());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getSubject());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getBody());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getSupportType());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getFileName());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getFileBase64Content());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getClientPhoneNumber());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getClientFirstName());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getClientLastName());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getClientTckn());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getCategory());
                jsonObject.put(CollectionTypes.decryptString(""), supportV2InputParams.getCategoryId());
                jsonObject.put(ReferenceList.decryptString(""), supportV2InputParams.getCategoryCode());
                // The whole body, file content included, is encrypted in one piece, so a large
                // attachment grows the request accordingly.
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                // The logged object is the plain body, so the base64 file content also appears in
                // the debug output.
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new SupportV2ResponseListener(this, supportV2InputParams, callback), new SupportV2ErrorListener(this, supportV2InputParams, callback));
                // With one retry and multiplier 1.0, the retry waits twice longTimeoutMillis; e.g.
                // 60 000 ms would become 120 000 ms on the second attempt.
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.longTimeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                supportV2Result.meta = MetaFactory.createMeta(OperationType.SUPPORT_V2, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), supportV2InputParams.procesRef);
                callback.onSupportV2Finished(supportV2Result);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                supportV2Result.meta = MetaFactory.createMeta(OperationType.SUPPORT_V2, ErrorCode.GENERIC_ERROR, null, e.getMessage(), supportV2InputParams.procesRef);
                callback.onSupportV2Finished(supportV2Result);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            supportV2Result.meta = MetaFactory.createMeta(OperationType.SUPPORT_V2, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, supportV2InputParams.procesRef);
            callback.onSupportV2Finished(supportV2Result);
        }
    }
    /**
     * Fetches the latest agreement with only the API key and client type. LatestAgreementListener
     * and GetLatestAgreementErrorListener fill latestAgreementResult, and no procesRef is used.
     */
    void getLatestAgreement(GetLatestAgreementCallBack callback) {
        latestAgreementResult.meta = MetaFactory.createMeta(OperationType.GET_LATEST_AGREEMENT, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.GET_LATEST_AGREEMENT, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new LatestAgreementListener(this, callback), new GetLatestAgreementErrorListener(this, callback));
                // Logs the request object itself, before its retry policy is set.
                Engine.logDebug(ReferenceList.decryptString("") + req);
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                latestAgreementResult.meta = MetaFactory.createMeta(OperationType.GET_LATEST_AGREEMENT, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onGetLatestAgreementFinished(latestAgreementResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                latestAgreementResult.meta = MetaFactory.createMeta(OperationType.GET_LATEST_AGREEMENT, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callback.onGetLatestAgreementFinished(latestAgreementResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            latestAgreementResult.meta = MetaFactory.createMeta(OperationType.GET_LATEST_AGREEMENT, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            callback.onGetLatestAgreementFinished(latestAgreementResult);
        }
    }
    /**
     * Starts a custom OTP verification with only the API key and client type.
     * CustomOtpResponseListener handles replies. CustomOtpErrorListener, shown above, writes
     * NETWORK_ERROR into customOtpVerificationResult, the same object this method resets.
     */
    void customOtpVerification(CustomOtpVerificationCallBack callback) {
        customOtpVerificationResult.meta = MetaFactory.createMeta(OperationType.CUSTOM_OTP_VERIFICATION, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.CUSTOM_OTP_VERIFICATION, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // Both listeners get the repository, because they write into its
                // customOtpVerificationResult field rather than into an object passed in.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new CustomOtpResponseListener(this, callback), new CustomOtpErrorListener(this, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                customOtpVerificationResult.meta = MetaFactory.createMeta(OperationType.CUSTOM_OTP_VERIFICATION, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onCustomOtpVerificationFinished(customOtpVerificationResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                customOtpVerificationResult.meta = MetaFactory.createMeta(OperationType.CUSTOM_OTP_VERIFICATION, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callback.onCustomOtpVerificationFinished(customOtpVerificationResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            customOtpVerificationResult.meta = MetaFactory.createMeta(OperationType.CUSTOM_OTP_VERIFICATION, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            callback.onCustomOtpVerificationFinished(customOtpVerificationResult);
        }
    }
    /**
     * Requests the customer's profile with only the API key and client type.
     * CustomerInfoResponseListener and GetCustomerInfoErrorListener complete customerInfoResult,
     * and no procesRef is used.
     */
    void getCustomerInfo(GetCustomerCallback callback) {
        customerInfoResult.meta = MetaFactory.createMeta(OperationType.GET_CUSTOMER_INFO, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.GET_CUSTOMER_INFO, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The error listener's name differs from the response listener's, but both are
                // wired to the same callback.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new CustomerInfoResponseListener(this, callback), new GetCustomerInfoErrorListener(this, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                customerInfoResult.meta = MetaFactory.createMeta(OperationType.GET_CUSTOMER_INFO, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onGetCustomerInfoFinished(customerInfoResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                customerInfoResult.meta = MetaFactory.createMeta(OperationType.GET_CUSTOMER_INFO, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callback.onGetCustomerInfoFinished(customerInfoResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            customerInfoResult.meta = MetaFactory.createMeta(OperationType.GET_CUSTOMER_INFO, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            callback.onGetCustomerInfoFinished(customerInfoResult);
        }
    }
    /**
     * Asks the server to send the OTP again with only the API key and client type.
     * ReOtpResponseListener, shown above, overwrites reOtpResult.meta with the server's outcome,
     * and ReOtpErrorListener handles Volley failures.
     */
    void reOtp(ReOtpCallback callback) {
        reOtpResult.meta = MetaFactory.createMeta(OperationType.RE_OTP, null);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.RE_OTP, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                Engine.logDebug(ReferenceList.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners receive the repository, so they complete the same reOtpResult that
                // was reset at the start of this method.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new ReOtpResponseListener(this, callback), new ReOtpErrorListener(this, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                reOtpResult.meta = MetaFactory.createMeta(OperationType.RE_OTP, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onReOtpFinished(reOtpResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                reOtpResult.meta = MetaFactory.createMeta(OperationType.RE_OTP, ErrorCode.GENERIC_ERROR, null, e.getMessage(), null);
                callback.onReOtpFinished(reOtpResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            reOtpResult.meta = MetaFactory.createMeta(OperationType.RE_OTP, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, null);
            callback.onReOtpFinished(reOtpResult);
        }
    }
    /**
     * Registers a customer by sending seven fields after the API key and client type: first and
     * last name, TCKN, birth date, phone, e-mail and customer number. AddCustomerResponseListener
     * and AddCustomerErrorListener fill addCustomerResult. Local JSON failures pass null instead
     * of a stack trace.
     */
    void addCustomer(AddCustomerInputParams addCustomerInputParams, AddCustomerCallBack callback) {
        addCustomerResult.meta = MetaFactory.createMeta(OperationType.ADD_CUSTOMER, addCustomerInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.ADD_CUSTOMER, addCustomerInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                // A getter returning null removes its key from the body instead of sending a JSON
                // null.
                jsonObject.put(ReferenceList.decryptString(""), addCustomerInputParams.getFirstName());
                jsonObject.put(CollectionTypes.decryptString(""), addCustomerInputParams.getLastName());
                jsonObject.put(ReferenceList.decryptString(""), addCustomerInputParams.getTckn());
                jsonObject.put(CollectionTypes.decryptString(""), addCustomerInputParams.getBirthDate());
                jsonObject.put(ReferenceList.decryptString(""), addCustomerInputParams.getPhone());
                jsonObject.put(CollectionTypes.decryptString(""), addCustomerInputParams.getEmail());
                jsonObject.put(ReferenceList.decryptString(""), addCustomerInputParams.getCustomerNo());
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + encoded);
                Engine.logDebug(CollectionTypes.decryptString("") + Engine.serverUrl + ReferenceList.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + CollectionTypes.decryptString(""), encoded, new AddCustomerResponseListener(this, addCustomerInputParams, callback), new AddCustomerErrorListener(this, addCustomerInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                // Unlike most siblings, this handler stores no stack trace text in the meta.
                addCustomerResult.meta = MetaFactory.createMeta(OperationType.ADD_CUSTOMER, ErrorCode.JSON_ERROR, null, e.getMessage(), addCustomerInputParams.procesRef);
                callback.onAddCustomerFinished(addCustomerResult);
            } catch (Exception e) {
                // Writes the stack trace to standard error instead of Engine.logDebug, so this
                // failure does not go through the debug log.
                e.printStackTrace();
                addCustomerResult.meta = MetaFactory.createMeta(OperationType.ADD_CUSTOMER, ErrorCode.GENERIC_ERROR, null, e.getMessage(), addCustomerInputParams.procesRef);
                callback.onAddCustomerFinished(addCustomerResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            addCustomerResult.meta = MetaFactory.createMeta(OperationType.ADD_CUSTOMER, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, addCustomerInputParams.procesRef);
            callback.onAddCustomerFinished(addCustomerResult);
        }
    }
    /**
     * Turns the server-side session check on or off using the input's getSessionCheckActive value.
     * SwitchSessionCheckResponseListener and SwitchSessionCheckErrorListener fill
     * switchSessionCheckResult, and each meta carries the input's procesRef.
     */
    void switchSessionCheck(SwitchSessionCheckInputParams switchSessionCheckInputParams, SwitchSessionCheckCallBack callback) {
        switchSessionCheckResult.meta = MetaFactory.createMeta(OperationType.SWITCH_SESSION_CHECK, switchSessionCheckInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.SWITCH_SESSION_CHECK, switchSessionCheckInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                // This flag is the only caller-supplied value in the body.
                jsonObject.put(ReferenceList.decryptString(""), switchSessionCheckInputParams.getSessionCheckActive());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new SwitchSessionCheckResponseListener(this, switchSessionCheckInputParams, callback), new SwitchSessionCheckErrorListener(this, switchSessionCheckInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                switchSessionCheckResult.meta = MetaFactory.createMeta(OperationType.SWITCH_SESSION_CHECK, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), switchSessionCheckInputParams.procesRef);
                callback.onSwitchSessionCheckFinished(switchSessionCheckResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                switchSessionCheckResult.meta = MetaFactory.createMeta(OperationType.SWITCH_SESSION_CHECK, ErrorCode.GENERIC_ERROR, null, e.getMessage(), switchSessionCheckInputParams.procesRef);
                callback.onSwitchSessionCheckFinished(switchSessionCheckResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            switchSessionCheckResult.meta = MetaFactory.createMeta(OperationType.SWITCH_SESSION_CHECK, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, switchSessionCheckInputParams.procesRef);
            callback.onSwitchSessionCheckFinished(switchSessionCheckResult);
        }
    }
    /**
     * Confirms acceptance of an agreement by sending its version from the input, together with the
     * API key and client type. ConfirmAgreementResponseListener and ConfirmAgreementErrorListener
     * complete confirmAgreementResult.
     */
    void confirmAgreement(ConfirmAgreementInputParams confirmAgreementInputParams, ConfirmAgreementCallBack callback) {
        confirmAgreementResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_AGREEMENT, confirmAgreementInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.CONFIRM_AGREEMENT, confirmAgreementInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                // The version comes from the caller; this method does not call getLatestAgreement
                // or read its result.
                jsonObject.put(ReferenceList.decryptString(""), confirmAgreementInputParams.getAgreementVersion());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new ConfirmAgreementResponseListener(this, confirmAgreementInputParams, callback), new ConfirmAgreementErrorListener(this, confirmAgreementInputParams, callback));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                confirmAgreementResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_AGREEMENT, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), confirmAgreementInputParams.procesRef);
                callback.onConfirmAgreementFinished(confirmAgreementResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                confirmAgreementResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_AGREEMENT, ErrorCode.GENERIC_ERROR, null, e.getMessage(), confirmAgreementInputParams.procesRef);
                callback.onConfirmAgreementFinished(confirmAgreementResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            confirmAgreementResult.meta = MetaFactory.createMeta(OperationType.CONFIRM_AGREEMENT, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, confirmAgreementInputParams.procesRef);
            callback.onConfirmAgreementFinished(confirmAgreementResult);
        }
    }
    /**
     * Deletes client data after sending the password and the wallet owner to delete, along with
     * the API key and client type. Every meta carries the input's procesRef, and the listeners
     * complete deleteClientInfoResult.
     */
    void deleteClientInfo(DeleteClientInfoInputParams deleteClientInfoInputParams, DeleteClientInfoCallBack deleteClientInfoCallBack) {
        deleteClientInfoResult.meta = MetaFactory.createMeta(OperationType.DELETE_CLIENT_INFO, deleteClientInfoInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.DELETE_CLIENT_INFO, deleteClientInfoInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                jsonObject.put(ReferenceList.decryptString(""), deleteClientInfoInputParams.getPassword());
                jsonObject.put(CollectionTypes.decryptString(""), deleteClientInfoInputParams.getWalletOwnerToBeDeleted());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + encoded);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // The response listener gets only the repository and callback, while the error
                // listener also receives the input params.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new DeleteClientInfoResponseListener(this, deleteClientInfoCallBack), new DeleteClientInfoErrorListener(this, deleteClientInfoInputParams, deleteClientInfoCallBack));
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.timeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                deleteClientInfoResult.meta = MetaFactory.createMeta(OperationType.DELETE_CLIENT_INFO, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), deleteClientInfoInputParams.procesRef);
                deleteClientInfoCallBack.onDeleteClientInfoFinished(deleteClientInfoResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                deleteClientInfoResult.meta = MetaFactory.createMeta(OperationType.DELETE_CLIENT_INFO, ErrorCode.GENERIC_ERROR, null, e.getMessage(), deleteClientInfoInputParams.procesRef);
                deleteClientInfoCallBack.onDeleteClientInfoFinished(deleteClientInfoResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            deleteClientInfoResult.meta = MetaFactory.createMeta(OperationType.DELETE_CLIENT_INFO, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, deleteClientInfoInputParams.procesRef);
            deleteClientInfoCallBack.onDeleteClientInfoFinished(deleteClientInfoResult);
        }
    }
    /**
     * Sends the shorter support request: the API key, client type, contact e-mail and phone,
     * subject, body, support type, and attached file name and base64 content, nine fields in all.
     * SupportResponseListener and SupportErrorListener fill supportResult.
     */
    void support(SupportInputParams supportInputParams, SupportCallBack callback) {
        supportResult.meta = MetaFactory.createMeta(OperationType.SUPPORT, supportInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.SUPPORT, supportInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ReferenceList.decryptString(""), Engine.getApiKey());
                jsonObject.put(CollectionTypes.decryptString(""), Engine.clientType);
                jsonObject.put(ReferenceList.decryptString(""), supportInputParams.getClientMailAddress());
                jsonObject.put(CollectionTypes.decryptString(""), supportInputParams.getSubject());
                jsonObject.put(ReferenceList.decryptString(""), supportInputParams.getBody());
                jsonObject.put(CollectionTypes.decryptString(""), supportInputParams.getSupportType());
                jsonObject.put(ReferenceList.decryptString(""), supportInputParams.getFileName());
                jsonObject.put(CollectionTypes.decryptString(""), supportInputParams.getFileBase64Content());
                jsonObject.put(ReferenceList.decryptString(""), supportInputParams.getClientPhoneNumber());
                JSONObject encoded = Engine.encryptRequest(jsonObject);
                Engine.logDebug(CollectionTypes.decryptString("") + jsonObject);
                Engine.logDebug(ReferenceList.decryptString("") + Engine.serverUrl + CollectionTypes.decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + ReferenceList.decryptString(""), encoded, new SupportResponseListener(this, supportInputParams, callback), new SupportErrorListener(this, supportInputParams, callback));
                // Like supportV2, it uses the long timeout; with one retry and multiplier 1.0 the
                // second attempt gets twice that value.
                req.setRetryPolicy(new DefaultRetryPolicy(Timeouts.longTimeoutMillis, 1, 1.0f));
                Engine.requestQueue.add(req);
            } catch (JSONException e) {
                Engine.logDebug(CollectionTypes.decryptString("") + e.getMessage());
                supportResult.meta = MetaFactory.createMeta(OperationType.SUPPORT, ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), supportInputParams.procesRef);
                callback.onSupportFinished(supportResult);
            } catch (Exception e) {
                Engine.logDebug(ReferenceList.decryptString("") + e.getMessage());
                supportResult.meta = MetaFactory.createMeta(OperationType.SUPPORT, ErrorCode.GENERIC_ERROR, null, e.getMessage(), supportInputParams.procesRef);
                callback.onSupportFinished(supportResult);
            }
        } else {
            Engine.logDebug(CollectionTypes.decryptString(""));
            supportResult.meta = MetaFactory.createMeta(OperationType.SUPPORT, ErrorCode.NO_CONNECTION, null, ErrorMessage.NO_CONNECTION_MESSAGE, supportInputParams.procesRef);
            callback.onSupportFinished(supportResult);
        }
    }

    // XOR-decodes a string with a key built from the calling class and method name
    public static String decryptString(String encoded) {
        // The key is the fully qualified class name of the immediate caller followed by that
        // caller's method name, taken from a fresh stack trace. The same input therefore decodes
        // differently in different methods, and renaming or moving a calling method changes every
        // string it decodes.
        StackTraceElement caller;
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getClassName())
                .append(caller.getMethodName()).toString();
        // Decoding runs from the last input character backwards, starting with the last key
        // character.
        int lastKeyIndex = key.length() - 1;
        // A null input throws NullPointerException here.
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each pass decodes two characters with one key character: the later one is XORed with
        // 0x22 and the earlier with 0x7d. For a five-character input and key length k, indices 4
        // and 3 use key[k-1], indices 2 and 1 use key[k-2], and index 0 uses key[k-3] with 0x22.
        while (index >= 0) {
            int nextIndex = index - 1;
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x22);
            // With an odd length, the loop ends after index 0 because there is no partner at index
            // -1.
            if (nextIndex < 0) {
                break;
            }
            char c = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x7d);
            index = nextIndex - 1;
            keyIndex--;
            chars[nextIndex] = c;
            // The key wraps to its end when exhausted. E.g. with key length 3 and input length 8,
            // indices 7-6 use key[2], 5-4 use key[1], 3-2 use key[0], and 1-0 use key[2] again.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }

    /**
     * Routing through decode makes decode the caller that decryptString sees, so the key is this
     * class's name plus decode, whoever called decode.
     */
    public static String decode(String encoded) { return decryptString(encoded); }
    /**
     * Likewise the key here is this class's name plus key, so decode(s) and key(s) generally
     * return different strings for the same s.
     */
    public static String key(String encoded) { return decryptString(encoded); }
}
