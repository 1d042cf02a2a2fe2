package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CalculateExpenseCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.TransferMoneyToBankAccountCallBack;
import com.nortebex.fincubewallet.common.constants.SdkConstants.ErrorCode;
import com.nortebex.fincubewallet.common.constants.SdkConstants.ErrorMessage;
import com.nortebex.fincubewallet.common.constants.SdkConstants.MetaFactory;
import com.nortebex.fincubewallet.common.constants.SdkConstants.OperationType;
import com.nortebex.fincubewallet.common.constants.SdkConstants.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.CalculateExpenseInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;
import com.nortebex.fincubewallet.data.entity.request.TransferMoneyToBankAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.CalculateExpenseOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetEpinDebtInfoResponse;
import com.nortebex.fincubewallet.data.entity.response.TransferMoneyToBankAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultHolder {

    InvoiceGetEpinDebtInfoResponse invoiceEpinDebtInfo = new InvoiceGetEpinDebtInfoResponse();
    CalculateExpenseOutputParams calculateExpenseOutput = new CalculateExpenseOutputParams();
    TransferMoneyToBankAccountOutputParams transferOutput = new TransferMoneyToBankAccountOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void invoiceGetEpinDebtInfo(InvoiceGetEpinDebtInfoInputParam invoiceGetEpinDebtInfoInputParam, InvoiceGetEpinDebtInfoCallBack invoiceGetEpinDebtInfoCallBack) {
        invoiceEpinDebtInfo.meta = MetaFactory.createMeta(OperationType.invoiceEpinDebtInfo, invoiceGetEpinDebtInfoInputParam.procesRef);
        Engine.initCallback.onProgress(MetaFactory.progressMessage(OperationType.invoiceEpinDebtInfo,
                invoiceGetEpinDebtInfoInputParam.procesRef));
        if (Engine.initialized) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(StringDecryptor.decrypt(""), Engine.getApiKey());
                requestParams.put(decryptString(""), Engine.clientId);
                requestParams.put(StringDecryptor.decrypt(""), invoiceGetEpinDebtInfoInputParam.getCorporationCode());
                JSONArray referenceList = new JSONArray();
                for (int i = 0; i < invoiceGetEpinDebtInfoInputParam.getReferenceList().size(); i++) {
                    JSONObject referanceJson = new JSONObject();
                    referanceJson.put(decryptString(""), ((ReferanceValue) invoiceGetEpinDebtInfoInputParam.getReferenceList().get(i)).getReferenceValue());
                    referenceList.put(referanceJson);
                }
                requestParams.put(StringDecryptor.decrypt(""), referenceList);
                JSONObject finalObject = Engine.signRequest(requestParams);
                Engine.logDebug(decryptString("") + requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + Engine.serverUrl + decryptString(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecryptor.decrypt(""),
                        finalObject, new InvoiceGetEpinDebtInfoResponseListener(this, invoiceGetEpinDebtInfoInputParam, invoiceGetEpinDebtInfoCallBack),
                        new InvoiceGetEpinDebtInfoErrorListener(this, invoiceGetEpinDebtInfoInputParam, invoiceGetEpinDebtInfoCallBack));
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.requestTimeout,
                        1,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), invoiceGetEpinDebtInfoInputParam.procesRef);
                invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
            } catch (Exception e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.unexpectedFailure, null, e.getMessage(), invoiceGetEpinDebtInfoInputParam.procesRef);
                invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
            }
        } else {
            Engine.logDebug(decryptString(""));
            invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, invoiceGetEpinDebtInfoInputParam.procesRef);
            invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
        }
    }

    void calculateExpense(CalculateExpenseInputParams calculateExpenseInputParamsigfnParams, CalculateExpenseCallBack calculateExpenseCallBack) {
        calculateExpenseOutput.meta = MetaFactory.createMeta(OperationType.calculateExpense, calculateExpenseInputParamsigfnParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.progressMessage(OperationType.calculateExpense,
                calculateExpenseInputParamsigfnParams.procesRef));
        if (Engine.initialized) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(StringDecryptor.decrypt(""), Engine.getApiKey());
                requestParams.put(decryptString(""), Engine.clientId);
                requestParams.put(StringDecryptor.decrypt(""), calculateExpenseInputParamsigfnParams.getAmount());
                requestParams.put(decryptString(""), calculateExpenseInputParamsigfnParams.getBinNumber());
                JSONObject finalObject = Engine.signRequest(requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + requestParams);
                Engine.logDebug(decryptString("") + Engine.serverUrl + StringDecryptor.decrypt(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decryptString(""),
                        finalObject, new CalculateExpenseResponseListener(this, calculateExpenseInputParamsigfnParams, calculateExpenseCallBack),
                        new CalculateExpenseErrorListener(this, calculateExpenseInputParamsigfnParams, calculateExpenseCallBack));
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.requestTimeout,
                        1,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), calculateExpenseInputParamsigfnParams.procesRef);
                calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
            } catch (Exception e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.unexpectedFailure, null, e.getMessage(), calculateExpenseInputParamsigfnParams.procesRef);
                calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
            }
        } else {
            Engine.logDebug(StringDecryptor.decrypt(""));
            calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, calculateExpenseInputParamsigfnParams.procesRef);
            calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
        }
    }

    void transferMoneyToBankAccount(TransferMoneyToBankAccountInputParams transferMoneyToBankAccountInputParams, TransferMoneyToBankAccountCallBack transferMoneyToBankAccountCallBack) {
        transferOutput.meta = MetaFactory.createMeta(OperationType.transferMoneyToBankAccount, transferMoneyToBankAccountInputParams.procesRef);
        Engine.initCallback.onProgress(MetaFactory.progressMessage(OperationType.transferMoneyToBankAccount,
                transferMoneyToBankAccountInputParams.procesRef));
        if (Engine.initialized) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(decryptString(""), Engine.getApiKey());
                requestParams.put(StringDecryptor.decrypt(""), Engine.clientId);
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getSourceWalletId());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getAmount());
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getTargetIban());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getTargetFullName());
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getTargetAccountId());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getDescription());
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.isSaveAccount());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getAccountName());
                JSONObject finalObject = Engine.signRequest(requestParams);
                Engine.logDebug(decryptString("") + requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + Engine.serverUrl + decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSslSocketFactory()));
                }
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecryptor.decrypt(""),
                        finalObject, new TransferMoneyToBankAccountResponseListener(this, transferMoneyToBankAccountInputParams, transferMoneyToBankAccountCallBack),
                        new TransferMoneyToBankAccountErrorListener(this, transferMoneyToBankAccountInputParams, transferMoneyToBankAccountCallBack));
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.requestTimeout,
                        1,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), transferMoneyToBankAccountInputParams.procesRef);
                transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
            } catch (Exception e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.unexpectedFailure, null, e.getMessage(), transferMoneyToBankAccountInputParams.procesRef);
                transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
            }
        } else {
            Engine.logDebug(decryptString(""));
            transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, transferMoneyToBankAccountInputParams.procesRef);
            transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
        }
    }
}
