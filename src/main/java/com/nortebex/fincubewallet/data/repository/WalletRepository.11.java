package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidInformationCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.response.CancelArafResponse;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetDebtInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidInformationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {
    InvoiceGetPrepaidInformationOutputParams invoicePrepaidInfoResult = new InvoiceGetPrepaidInformationOutputParams();
    InvoiceGetDebtInfoOutputParams debtInfoResult = new InvoiceGetDebtInfoOutputParams();
    CancelArafResponse cancelArafResult = new CancelArafResponse();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void cancelAraf(final CancelArafRequest cancelArafRequest,
                    final CancelArafRequestCallBack cancelArafListener) {

        cancelArafResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ARAF, cancelArafRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.CANCEL_ARAF, cancelArafRequest.procesRef));

        if (!Engine.useNetwork) {
            Engine.logDebug(decryptString(""));
            cancelArafResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, cancelArafRequest.procesRef);
            cancelArafListener.onCancelArafRequestFinished(cancelArafResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(""), Engine.getApiKey());
            jsonData.put(decryptString(""), Engine.clientId);
            jsonData.put(StringDecoder.decode(""), cancelArafRequest.getRefNumber());

            JSONObject jsonBody = Engine.signRequest(jsonData);

            Engine.logDebug(decryptString("") + jsonData);
            Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decryptString(""));

            Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));

            final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonBody,
                    new CancelArafResponseListener(this, cancelArafRequest, cancelArafListener),
                    new CancelArafRequestErrorListener(this, cancelArafRequest, cancelArafListener));

            apiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.REQUEST_TIMEOUT_MS, 1, 1f));

            Engine.requestQueue.add(apiRequest);
        } catch (JSONException e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            cancelArafResult.meta =AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, cancelArafRequest.procesRef);
            cancelArafListener.onCancelArafRequestFinished(cancelArafResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            cancelArafResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, cancelArafRequest.procesRef);
            cancelArafListener.onCancelArafRequestFinished(cancelArafResult);
        }

    }

    void invoiceGetPrepaidInformation(InvoiceGetPrepaidInformationInputParams invoicePrepaidInfoRequest,
                                      final InvoiceGetPrepaidInformationCallBack invoicePrepaidInfoListener) {

        invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, invoicePrepaidInfoRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, invoicePrepaidInfoRequest.procesRef));

        if (!Engine.useNetwork) {
            Engine.logDebug(StringDecoder.decode(""));
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoListener.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(""), Engine.getApiKey());
            jsonData.put(decryptString(""), Engine.clientId);
            jsonData.put(StringDecoder.decode(""), invoicePrepaidInfoRequest.getPhoneNumber());
            jsonData.put(decryptString(""), invoicePrepaidInfoRequest.getCorporationCode());

            JSONObject jsonBody = Engine.signRequest(jsonData);

            Engine.logDebug(StringDecoder.decode("") + jsonData);
            Engine.logDebug(decryptString("") + Engine.serverUrl + StringDecoder.decode(""));

            Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));

            final JsonObjectRequest invoicePrepaidInfoApiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decryptString(""), jsonBody,
                    new InvoiceGetPrepaidInformationResponseListener(this, invoicePrepaidInfoRequest, invoicePrepaidInfoListener),
                    new InvoiceGetPrepaidInformationErrorListener(this, invoicePrepaidInfoRequest, invoicePrepaidInfoListener));

            invoicePrepaidInfoApiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.REQUEST_TIMEOUT_MS, 1, 1f));

            Engine.requestQueue.add(invoicePrepaidInfoApiRequest);
        } catch (JSONException e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoListener.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoListener.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
        }
    }

    void invoiceGetDebtInfo(InvoiceGetDebtInfoInputParams invoiceGetDebtInfoRequest,
                            final InvoiceGetDebtInfoCallBack invoiceGetDebtInfoListener) {

        debtInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, invoiceGetDebtInfoRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, invoiceGetDebtInfoRequest.procesRef));

        if (!Engine.useNetwork) {
            Engine.logDebug(decryptString(""));
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoListener.onInvoiceGetDebtInfoFinished(debtInfoResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(decryptString(""), Engine.getApiKey());
            jsonData.put(StringDecoder.decode(""), Engine.clientId);
            jsonData.put(decryptString(""), invoiceGetDebtInfoRequest.getCorporationCode());
            jsonData.put(StringDecoder.decode(""), invoiceGetDebtInfoRequest.getInvoiceAmount());

            final JSONArray referenceList = new JSONArray();

            for (int item = 0; item < invoiceGetDebtInfoRequest.getReferenceList().size(); item++) {
                final JSONObject referenceItem = new JSONObject();
                referenceItem.put(decryptString(""), ((ReferenceList) invoiceGetDebtInfoRequest.getReferenceList().get(item)).getReferenceValue());
                referenceList.put(referenceItem);
            }

            jsonData.put(StringDecoder.decode(""), referenceList);

            JSONObject jsonBody = Engine.signRequest(jsonData);

            Engine.logDebug(decryptString("") + jsonData);
            Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decryptString(""));

            Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));

            final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonBody,
                    new InvoiceDebtInfoListener(this, invoiceGetDebtInfoRequest, invoiceGetDebtInfoListener),
                    new InvoiceGetDebtInfoErrorListener(this, invoiceGetDebtInfoRequest, invoiceGetDebtInfoListener));

            apiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.REQUEST_TIMEOUT_MS, 1, 1f));

            Engine.requestQueue.add(apiRequest);

        } catch (JSONException e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoListener.onInvoiceGetDebtInfoFinished(debtInfoResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoListener.onInvoiceGetDebtInfoFinished(debtInfoResult);
        }
    }

}
