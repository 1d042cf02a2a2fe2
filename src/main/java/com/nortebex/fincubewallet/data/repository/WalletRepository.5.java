package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenV2Callback;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitInputParam;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.TopUpRequest;
import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitOutputParam;
import com.nortebex.fincubewallet.data.entity.response.MfsTokenV2OutputParam;
import com.nortebex.fincubewallet.data.entity.response.TopUpResponse;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {
    CheckOnlinePaymentLimitOutputParam checkOnlinePaymentLimitResult = new CheckOnlinePaymentLimitOutputParam();
    MfsTokenV2OutputParam mfsTokenV2Result = new MfsTokenV2OutputParam();
    TopUpResponse topUpResult = new TopUpResponse();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void mfsTokenV2(MfsTokenV2InputParam inputParam, MfsTokenV2Callback callback) {
        mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.mfsTokenV2, inputParam.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.mfsTokenV2, inputParam.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), inputParam.getUserValidationType())
                        .put(LogTags.text(""), Engine.deviceId);
                Engine.logDebug(text("") + requestObj);
                Engine.logDebug(LogTags.text("") + Engine.serverUrl + text(""));
                JSONObject data = Engine.buildRequest(requestObj);
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.text(""), data,
                        new MfsTokenV2ResponseListener(this, inputParam, callback),
                        new MfsTokenV2ErrorListener(this, inputParam, callback));
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMs, 1, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(text("") + e.getMessage());
                mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.walletOperation, AppContext.Constants.ErrorCode.jsonError, null, e.getMessage(), inputParam.procesRef);
                callback.onMfsTokenV2Finished(mfsTokenV2Result);
            } catch (Exception e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.walletOperation, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onMfsTokenV2Finished(mfsTokenV2Result);
            }
        } else {
            mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.walletOperation, AppContext.Constants.ErrorCode.notEnabled, null, text(""), inputParam.procesRef);
            callback.onMfsTokenV2Finished(mfsTokenV2Result);
        }
    }

    void refundTopUp(TopUpRequest inputParam, RefundTopUpCallBack callback) {
        topUpResult.meta = AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.refundTopUp, inputParam.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, inputParam.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), Engine.deviceId)
                        .put(LogTags.text(""), inputParam.getRefNumber());
                JSONObject data = Engine.buildRequest(requestObj);
                Engine.logDebug(text("") + requestObj);
                Engine.logDebug(LogTags.text("") + Engine.serverUrl + text(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.text(""), data,
                        new RefundTopUpResponseListener(this, inputParam, callback),
                        new RefundTopUpErrorListener(this, inputParam, callback));
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMs, 1, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(text("") + e.getMessage());
                topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParam.procesRef);
                callback.onRefundTopUpFinished(topUpResult);
            } catch (Exception e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onRefundTopUpFinished(topUpResult);
            }
        } else {
            Engine.logDebug(text(""));
            topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.notEnabled, null, AppContext.Constants.ErrorMessage.notEnabledMessage, inputParam.procesRef);
            callback.onRefundTopUpFinished(topUpResult);
        }
    }

    void checkOnlinePaymentLimit(CheckOnlinePaymentLimitInputParam inputParam, CheckOnlinePaymentLimitCallBack callback) {
        checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, inputParam.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, inputParam.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), inputParam.getAmount())
                        .put(LogTags.text(""), inputParam.getUserValidationType())
                        .put(text(""), inputParam.getExpenseAmount())
                        .put(LogTags.text(""), inputParam.getBinNumber())
                        .put(text(""), Engine.deviceId);
                Engine.logDebug(LogTags.text("") + requestObj);
                Engine.logDebug(text("") + Engine.serverUrl + LogTags.text(""));
                JSONObject data = Engine.buildRequest(requestObj);
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + text(""), data,
                        new CheckOnlinePaymentLimitResponseListener(this, inputParam, callback),
                        new CheckOnlinePaymentLimitErrorListener(this, inputParam, callback));
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMs, 1, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.jsonError, null, e.getMessage(), inputParam.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
            } catch (Exception e) {
                Engine.logDebug(text("") + e.getMessage());
                checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
            }
        } else {
            checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.notEnabled, null, LogTags.text(""), inputParam.procesRef);
            callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
        }
    }

}
