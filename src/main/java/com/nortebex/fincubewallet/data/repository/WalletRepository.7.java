package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCalculateCommissionFeeCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCollectCallBack;
import com.nortebex.fincubewallet.common.constants.SdkDefinitions;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams;
import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardTrnPermissionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceCalculateCommissionFeeOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceCollectOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {
    InvoiceCollectOutputParams invoiceCollectOutput = new InvoiceCollectOutputParams();
    InvoiceCalculateCommissionFeeOutputParams invoiceCalculateCommissionFeeOutput = new InvoiceCalculateCommissionFeeOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    GetPrepaidCardTrnPermissionOutputParams getPrepaidCardTrnPermissionResult = new GetPrepaidCardTrnPermissionOutputParams();

    void getPrepaidCardTrnPermission(GetPrepaidCardTrnPermissionInputParams inputParams, GetPrepaidCardTrnPermissionCallBack callBack) {

        getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, inputParams.procesRef);

        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.buildProgress(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, inputParams.procesRef));

        if (Engine.debugEnabled) {
            try {
                JSONObject rawRequestParams = new JSONObject();
                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.clientId);

                rawRequestParams.put(StringCipher.decode(""), inputParams.getCardToken());

                JSONObject signedRequestParams = Engine.signRequest(rawRequestParams);

                Engine.logDebug(decode("") + rawRequestParams);
                Engine.logDebug(StringCipher.decode("") + signedRequestParams);

                Engine.logDebug(decode("") + Engine.serverUrl + StringCipher.decode(""));

                // The request queue is reused here once it exists
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.buildSocketFactory()));
                }

                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        signedRequestParams,
                        new PrepaidPermissionListener(this, callBack),
                        new PrepaidCardTrnPermissionErrorListener(this, inputParams, callBack));

                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.requestTimeoutMs, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException jsEX) {
                Engine.logDebug(StringCipher.decode("") + jsEX.getMessage());
                getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
            }
        } else {
            Engine.logDebug(StringCipher.decode(""));
            getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
        }
    }

    void invoiceCollect(InvoiceCollectInputParams inputParams, InvoiceCollectCallBack callBack) {

        Meta meta = SdkDefinitions.resultGenerator.buildMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, inputParams.procesRef);

        invoiceCollectOutput.meta = meta;

        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.buildProgress(SdkDefinitions.OperationType.INVOICE_COLLECT, inputParams.procesRef));

        if (Engine.debugEnabled) {
            try {
                JSONObject rawRequestParams = new JSONObject();

                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.clientId);
                rawRequestParams.put(StringCipher.decode(""), inputParams.getBsmvAmount());
                rawRequestParams.put(decode(""), inputParams.getCommissionAmount());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getCorporationCode());
                rawRequestParams.put(decode(""), inputParams.getDebtInqOprRefNo());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getPaymentAmount());
                rawRequestParams.put(decode(""), inputParams.getCollectionTypeCode());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getReferenceValue());
                rawRequestParams.put(decode(""), inputParams.getCorporationTitle());

                JSONObject signedRequestParams = Engine.signRequest(rawRequestParams);

                Engine.logDebug(StringCipher.decode("") + rawRequestParams);
                Engine.logDebug(decode("") + Engine.serverUrl + StringCipher.decode(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.buildSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        signedRequestParams,
                        new InvoiceCollectResponseListener(this, inputParams, callBack),
                        new InvoiceCollectErrorListener(this, inputParams, callBack));

                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.requestTimeoutMs, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException jsEX) {
                Engine.logDebug(StringCipher.decode("") + jsEX.getMessage());
                invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCollectFinished(invoiceCollectOutput);
            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCollectFinished(invoiceCollectOutput);

            }
        } else {
            Engine.logDebug(StringCipher.decode(""));
            invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onInvoiceCollectFinished(invoiceCollectOutput);

        }

    }

    void invoiceCalculateCommissionFee(InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callBack) {

        Meta meta = SdkDefinitions.resultGenerator.buildMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, inputParams.procesRef);

        invoiceCalculateCommissionFeeOutput.meta = meta;

        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.buildProgress(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, inputParams.procesRef));

        if (Engine.debugEnabled) {
            try {
                JSONObject rawRequestParams = new JSONObject();

                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.clientId);
                rawRequestParams.put(StringCipher.decode(""), inputParams.getCorporationCode());
                rawRequestParams.put(decode(""), inputParams.getDebtInquiryOperationReferenceNumber());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getPaymentAmount());

                JSONObject signedRequestParams = Engine.signRequest(rawRequestParams);

                Engine.logDebug(decode("") + rawRequestParams);
                Engine.logDebug(StringCipher.decode("") + Engine.serverUrl + decode(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.buildSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringCipher.decode(""),
                        signedRequestParams,
                        new CommissionFeeResponseListener(this, inputParams, callBack),
                        new InvoiceCalculateCommissionFeeErrorListener(this, inputParams, callBack));

                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.requestTimeoutMs, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException jsEX) {
                Engine.logDebug(decode("") + jsEX.getMessage());
                invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);
            } catch (Exception e) {
                Engine.logDebug(StringCipher.decode("") + e.getMessage());
                invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);
            }
        } else {
            Engine.logDebug(decode(""));
            invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);

        }
    }

}
