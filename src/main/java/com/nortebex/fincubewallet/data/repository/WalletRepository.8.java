package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.CREATE_PREPAID_CARD_TRN_PERMISSION;
import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.INVOICE_GET_PREPAID_PREQUERY;
import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.INVOICE_PREPAID_PAYMENT_CONFIRM;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidPrequeryMessageCallBack;
import com.nortebex.fincubewallet.callback.InvoicePrepaidPaymentConfirmMessageCallBack;
import com.nortebex.fincubewallet.common.Constants.Api.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Api.ErrorMessage;
import com.nortebex.fincubewallet.common.Constants.Api.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Api.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams;
import com.nortebex.fincubewallet.data.entity.response.CreatePrepaidCardTrnPermissionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidPrequeryMessageOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoicePrepaidPaymentConfirmMessageOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {

    InvoiceGetPrepaidPrequeryMessageOutputParams invoicePrepaidPrequeryResult = new InvoiceGetPrepaidPrequeryMessageOutputParams();
    InvoicePrepaidPaymentConfirmMessageOutputParams invoicePaymentConfirmOutput = new InvoicePrepaidPaymentConfirmMessageOutputParams();
    CreatePrepaidCardTrnPermissionOutputParams cardTrnPermissionOutput = new CreatePrepaidCardTrnPermissionOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void invoiceGetPrepaidPrequery(InvoiceGetPrepaidPrequeryMessageInputParams input, InvoiceGetPrepaidPrequeryMessageCallBack callback) {
        invoicePrepaidPrequeryResult.meta = MetaFactory.
                createMeta(INVOICE_GET_PREPAID_PREQUERY, input.procesRef);
            Engine.initCallback.onProgress(MetaFactory.
                    createProgressMeta(INVOICE_GET_PREPAID_PREQUERY, input.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject data = new JSONObject();
                data.put(decode(""), Engine.getApiKey());
                data.put(StringDecoder.decode(""), Engine.clientId);
                data.put(decode(""), input.getPhoneNumber());
                data.put(StringDecoder.decode(""), input.getCorporationCode());
                data.put(decode(""), input.getAmount());
                data.put(StringDecoder.decode(""), input.getCounter());
                JSONObject jsonParam = Engine.wrapPayload(data);
                Engine.logDebug(decode("") + data);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                Engine.requestQueue = Volley.newRequestQueue(
                        Engine.appContext,
                        new HurlStack(null, Engine.getSslSocketFactory())
                );
                JsonObjectRequest addTransactionRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        jsonParam,
                        new InvoiceGetPrepaidPrequeryResponseListener(this, input, callback),
                        new InvoiceGetPrepaidPrequeryErrorListener(this, input, callback));
                addTransactionRequest.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMs,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(addTransactionRequest);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(decode("") + jsonParseException.getMessage());
                invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);

            }
        } else {
            Engine.logDebug(decode(""));
            invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);
        }
    }

    void invoicePrepaidPaymentConfirm(InvoicePrepaidPaymentConfirmMessageInputParams input, InvoicePrepaidPaymentConfirmMessageCallBack callback) {
        invoicePaymentConfirmOutput.meta = MetaFactory.
                createMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, input.procesRef);
        Engine.initCallback.onProgress(MetaFactory.
                createProgressMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, input.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), Engine.getApiKey());
                data.put(decode(""), Engine.clientId);
                data.put(StringDecoder.decode(""), input.getCorporationCode());
                data.put(decode(""), input.getPhoneNumber());
                data.put(StringDecoder.decode(""), input.getCounter());
                data.put(decode(""), input.getPaymentAmount());
                data.put(StringDecoder.decode(""), input.getCommisionAmount());
                data.put(decode(""), input.getBsmvAmount());
                data.put(StringDecoder.decode(""), input.getStanNo());
                data.put(decode(""), input.getInquiryRef());
                data.put(StringDecoder.decode(""), input.getCollectionTypeCode());
                data.put(decode(""), input.getPackageCode());
                data.put(StringDecoder.decode(""), input.getCorporationTitle());
                JSONObject jsonParam = Engine.wrapPayload(data);
                Engine.logDebug(decode("") + data);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                Engine.requestQueue = Volley.newRequestQueue(
                        Engine.appContext,
                        new HurlStack(null, Engine.getSslSocketFactory())
                );
                JsonObjectRequest addTransactionRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        jsonParam,
                        new InvoicePrepaidPaymentConfirmResponseListener(this, input, callback),
                        new InvoicePrepaidPaymentConfirmErrorListener(this, input, callback));
                addTransactionRequest.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMs,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(addTransactionRequest);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(decode("") + jsonParseException.getMessage());
                invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);

            }
        } else {
            Engine.logDebug(decode(""));
            invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);
        }

    }

    void createPrepaidCardTrnPermission(CreatePrepaidCardTrnPermissionInputParams input, CreatePrepaidCardTrnPermissionCallBack callback) {
        cardTrnPermissionOutput.meta = MetaFactory.
                createMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, input.procesRef);
        Engine.initCallback.onProgress(MetaFactory.
                createProgressMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, input.procesRef));
        if (Engine.debugEnabled) {
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), Engine.getApiKey());
                data.put(decode(""), Engine.clientId);
                data.put(StringDecoder.decode(""), input.getCardToken());
                JSONArray permissionList = new JSONArray();

                for (int i = 0; i < input.getPermissionList().size(); i++) {
                    JSONObject itemObja = new JSONObject();
                    itemObja.put(decode(""), input.getPermissionList().get(i).getTrnPermission());
                    itemObja.put(StringDecoder.decode(""), input.getPermissionList().get(i).isHasPermission());
                    permissionList.put(itemObja);
                }
                data.put(decode(""), permissionList);

                JSONObject jsonParam = Engine.wrapPayload(data);
                Engine.logDebug(StringDecoder.decode("") + data);
                Engine.logDebug(decode("") + Engine.serverUrl + StringDecoder.decode(""));
                // Reuse the shared request queue when one already exists
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(
                            Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory())
                    );

                JsonObjectRequest addTransactionRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        jsonParam,
                        new CreatePrepaidCardTrnPermissionResponseListener(this, callback),
                        new CreatePrepaidCardTrnPermissionErrorListener(this, input, callback));
                addTransactionRequest.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMs,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(addTransactionRequest);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(StringDecoder.decode("") + jsonParseException.getMessage());
                cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);

            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);
        }
    }
}
