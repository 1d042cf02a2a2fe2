package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.callback.GetCardCommissionInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceTransportCardCollectCallBack;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceTransportCardCollectInputParams;
import com.nortebex.fincubewallet.data.entity.response.ApplyPrepaidCardOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCardCommissionInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceTransportCardCollectOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {

    InvoiceTransportCardCollectOutputParams invoiceTransportCardCollectResult = new InvoiceTransportCardCollectOutputParams();
    ApplyPrepaidCardOutputParams applyPrepaidCardResult = new ApplyPrepaidCardOutputParams();
    GetCardCommissionInfoOutputParams cardCommissionInfoResult = new GetCardCommissionInfoOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void getCardCommissionInfo(GetCardCommissionInfoCallBack requestCallBack) {
        cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, null);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, null));

        if (Engine.debugEnabled) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(decodeText(""), Engine.getApiKey());
                jsonObject.put(LogTags.decodeText(""), Engine.clientId);

                JSONObject parameters = Engine.buildSignedPayload(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request
                }

                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                        new CardCommissionResponseListener(this,requestCallBack), new CardCommissionErrorListener(this,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.retryTimeoutMs,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), null);
                requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), null);
                requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.SUCCESS, null, AppContext.Constants.ErrorMessage.OK, null);
            requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
        }
    }

    void applyPrepaidCard(ApplyPrepaidCardInputParams inputParams,
                          ApplyPrepaidCardCallBack requestCallBack) {
        applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, inputParams.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, inputParams.procesRef));

        if (Engine.debugEnabled) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(LogTags.decodeText(""), Engine.getApiKey());
                jsonObject.put(decodeText(""), Engine.clientId);
                jsonObject.put(LogTags.decodeText(""), inputParams.getBirthPlace());
                jsonObject.put(decodeText(""), inputParams.getApplyCardType());
                jsonObject.put(LogTags.decodeText(""), inputParams.getRequestId());

                JSONObject address = new JSONObject();
                address.put(decodeText(""), inputParams.getAddress().getMasterCountry());
                address.put(LogTags.decodeText(""), inputParams.getAddress().getMasterCountryCode());
                address.put(decodeText(""), inputParams.getAddress().getMasterCity());
                address.put(LogTags.decodeText(""), inputParams.getAddress().getMasterCityCode());
                address.put(decodeText(""), inputParams.getAddress().getMasterTown());
                address.put(LogTags.decodeText(""), inputParams.getAddress().getMasterDistrict());
                address.put(decodeText(""), inputParams.getAddress().getMasterStreet());
                address.put(LogTags.decodeText(""), inputParams.getAddress().getMasterDetail());
                address.put(decodeText(""), inputParams.getAddress().getMasterPostalCode());

                jsonObject.put(LogTags.decodeText(""), address);

                JSONObject parameters = Engine.buildSignedPayload(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request
                }

                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                        new ApplyPrepaidCardResponseListener(this, inputParams,requestCallBack), new ApplyPrepaidCardErrorListener(this,inputParams,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.retryTimeoutMs,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), inputParams.procesRef);
                requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), inputParams.procesRef);
                requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.SUCCESS, null, AppContext.Constants.ErrorMessage.OK, inputParams.procesRef);
            requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
        }
    }


    void invoiceTransportCardCollect(InvoiceTransportCardCollectInputParams inputParams,
                                     InvoiceTransportCardCollectCallBack requestCallBack) {
        invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, inputParams.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgress(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, inputParams.procesRef));

        if (Engine.debugEnabled) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(LogTags.decodeText(""), Engine.getApiKey());
                jsonObject.put(decodeText(""), Engine.clientId);
                jsonObject.put(LogTags.decodeText(""), inputParams.getCardReferenceNumber());
                jsonObject.put(decodeText(""), inputParams.getInvoiceNumber());
                jsonObject.put(LogTags.decodeText(""), inputParams.getBsmvAmount());
                jsonObject.put(decodeText(""), inputParams.getCommissionAmount());
                jsonObject.put(LogTags.decodeText(""), inputParams.getCorporationCode());
                jsonObject.put(decodeText(""), inputParams.getDebtInqOprRefNo());
                jsonObject.put(LogTags.decodeText(""), inputParams.getPaymentAmount());
                jsonObject.put(decodeText(""), inputParams.getCollectionTypeCode());
                jsonObject.put(LogTags.decodeText(""), inputParams.getCorporationTitle());

                JSONObject parameters = Engine.buildSignedPayload(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request

                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                        new InvoiceTransportCardCollectListener(this, inputParams,requestCallBack), new TransportCardCollectErrorListener(this, inputParams,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.retryTimeoutMs,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), inputParams.procesRef);
                requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), inputParams.procesRef);
                requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.SUCCESS, null, AppContext.Constants.ErrorMessage.OK, inputParams.procesRef);
            requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
        }
    }

}
