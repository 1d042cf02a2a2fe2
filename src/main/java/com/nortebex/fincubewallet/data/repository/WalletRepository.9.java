package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.GetCustomerPrepaidCardListCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetReceiptInfoCallBack;
import com.nortebex.fincubewallet.callback.UpdatePrepaidCardStatusCallBack;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetReceiptInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.UpdatePrepaidCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCustomerPrepaidCardListOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetReceiptInfoResponse;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import com.nortebex.fincubewallet.data.entity.response.UpdatePrepaidCardStatusOutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

// Request keys, endpoint paths and log texts are kept encoded and decoded at use.
public class WalletRepository {

    // Repository Level
    UpdatePrepaidCardStatusOutputParams prepaidCardStatusOutput = new UpdatePrepaidCardStatusOutputParams();
    InvoiceGetReceiptInfoResponse invoiceReceiptInfoResult = new InvoiceGetReceiptInfoResponse();  // #NOTE: repository has state.
    GetCustomerPrepaidCardListOutputParams customerPrepaidCardListResult = new GetCustomerPrepaidCardListOutputParams(); // #NOTE: repository has state.
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void getCustomerPrepaidCardList(final GetCustomerPrepaidCardListCallBack responseCallback ){

        customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, null);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, null));

        if (Engine.networkEnabled) {
            try{

                JSONObject requestBody = new JSONObject();
                requestBody.put(decode(""), Engine.getApiKey());
                requestBody.put(StringDecoder.decode(""), Engine.clientId);

                JSONObject reqBodyWithSignature = Engine.signRequest(requestBody);
                Engine.logDebug(decode("") + requestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // Instantiate the RequestQueue.

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.createSslSocketFactory()));

                }

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""), reqBodyWithSignature,
                        new GetCustomerPrepaidCardListResponseListener(this, responseCallback),
                        new PrepaidCardListErrorListener(this, responseCallback));
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.retryTimeout,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(decode("") + e.getMessage());
                customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);

                responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                customerPrepaidCardListResult.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,  e.getMessage(),null);
                responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);
            }

        } else {
            Engine.logDebug(decode(""));

            customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, null);
            responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);
        }

    }

    void getInvoiceReceiptInfo(final InvoiceGetReceiptInfoInputParam getReceiptParams, final InvoiceGetReceiptInfoCallBack responseCallback)
    {
        invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO, getReceiptParams.procesRef);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO, getReceiptParams.procesRef));

        if (Engine.networkEnabled) {
            try{


                JSONObject requestBody = new JSONObject();
                requestBody.put(StringDecoder.decode(""), Engine.getApiKey());
                requestBody.put(decode(""), Engine.clientId);
                requestBody.put(StringDecoder.decode(""), getReceiptParams.getProductTrxRefNo());

                JSONObject reqBodyWithSignature = Engine.signRequest(requestBody);
                Engine.logDebug(decode("") + requestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // Instantiate the RequestQueue.

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.createSslSocketFactory()));
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""), reqBodyWithSignature,
                        new InvoiceGetReceiptInfoResponseListener(this, getReceiptParams, responseCallback),
                        new InvoiceReceiptErrorListener(this, getReceiptParams, responseCallback));

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.retryTimeout,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(decode("") + e.getMessage());
                invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), getReceiptParams.procesRef);

                responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                invoiceReceiptInfoResult.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,  e.getMessage(), getReceiptParams.procesRef);
                responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);
            }

        } else {
            Engine.logDebug(decode(""));
            invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, getReceiptParams.procesRef);
            responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);
        }

    }

    void updatePrepaidCardStatus (final UpdatePrepaidCardStatusInputParams updateCardParams, final UpdatePrepaidCardStatusCallBack responseCallback ){

        prepaidCardStatusOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS, updateCardParams.procesRef);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS, updateCardParams.procesRef));

        if (Engine.networkEnabled) {
            try {

                JSONObject requestBody = new JSONObject();
                requestBody.put(StringDecoder.decode(""), Engine.getApiKey());
                requestBody.put(decode(""), Engine.clientId);
                requestBody.put(StringDecoder.decode(""), updateCardParams.getCardToken());
                requestBody.put(decode(""), updateCardParams.getInstitutionCardStatus());

                JSONObject reqBodyWithSignature = Engine.signRequest(requestBody);
                Engine.logDebug(StringDecoder.decode("") + requestBody.toString());
                Engine.logDebug(decode("") + Engine.serverUrl +
                        StringDecoder.decode(""));

                // Instantiate the RequestQueue
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.createSslSocketFactory()));

                }

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + decode(""), reqBodyWithSignature,
                        new UpdatePrepaidCardStatusResponseListener(this, responseCallback),

                        new UpdatePrepaidCardStatusErrorListener(this, updateCardParams, responseCallback));

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.retryTimeout,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), updateCardParams.procesRef);

                responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);

            } catch (Exception e){
                Engine.logDebug(decode("") + e.getMessage());
                prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,    e.getMessage(), updateCardParams.procesRef);

                responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);
            }

        } else {
            Engine.logDebug(StringDecoder.decode(""));
            prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, updateCardParams.procesRef);
            responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);
        }
    }

}
