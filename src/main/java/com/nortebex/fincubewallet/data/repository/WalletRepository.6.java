package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.CancelAtmTokenCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetCorporationOperationParametersCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCollectionTypesCallBack;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams;
import com.nortebex.fincubewallet.data.entity.response.CancelAtmTokenOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetCorporationOperationParametersOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCollectionTypesOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {

    void cancelAtmToken(final CancelAtmTokenCallBack callBack) {

        cancelAtmTokenOutput.meta = AppContext.Config.
                MetaFactory.initialMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN, null);

        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .progress(AppContext.Config.OperationType.CANCEL_ATM_TOKEN, null));

        // Requests are sent only once the engine has been initialized
        if (Engine.initialized) {

            try {

                JSONObject main = new JSONObject();
                main.put(decryptString(""), Engine.getApiKey());
                main.put(LogTags.decrypt(""), Engine.commonParameter);
                JSONObject signedPayload = Engine.buildRequestBody(main);
                Engine.logDebug(decryptString("") + main);
                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decrypt(""), signedPayload,
                        new CancelAtmTokenListener(this, callBack), new CancelAtmTokenErrorListener(this, callBack));

                Engine.logDebug(decryptString("") + jsonRequest);
                int socketTimeout = AppContext.Config.runtimeConstants.REQUEST_TIMEOUT_MS;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException je) {
                Engine.logDebug(LogTags.decrypt("") + je.getMessage());

                cancelAtmTokenOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), null);
                callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);


            } catch (Exception e) {


                Engine.logDebug(decryptString("") + e.getMessage());

                cancelAtmTokenOutput.meta = AppContext.Config.
                        MetaFactory.errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), null);
                callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);

            }


        } else {
            Engine.logDebug(LogTags.decrypt(""));
            cancelAtmTokenOutput.meta = AppContext.Config.
                    MetaFactory.errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED, null);
            callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);

        }

    }

    void invoiceListCollectionTypes(final InvoiceListCollectionTypesInputParams inputParams, final InvoiceListCollectionTypesCallBack callback) {
        collectionTypesOutput.meta = AppContext.Config.MetaFactory
                .initialMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES, inputParams.procesRef);

        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .progress(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES, inputParams.procesRef));

        if (Engine.initialized) {

            try {
                JSONObject main = new JSONObject();
                main.put(LogTags.decrypt(""), Engine.getApiKey());
                main.put(decryptString(""), Engine.commonParameter);
                main.put(LogTags.decrypt(""), inputParams.getLanguageCode());

                JSONObject signedPayload = Engine.buildRequestBody(main);
                Engine.logDebug(decryptString("") + main);

                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl +
                        LogTags.decrypt(""),
                        signedPayload, new InvoiceListCollectionTypesResponseListener(this, inputParams, callback), new InvoiceListCollectionTypesErrorListener(this, inputParams, callback));
                int socketTimeout = AppContext.Config.runtimeConstants.REQUEST_TIMEOUT_MS;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException je) {
                Engine.logDebug(decryptString("") + je.getMessage());

                collectionTypesOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), inputParams.procesRef);
                callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);


            } catch (Exception e) {


                Engine.logDebug(LogTags.decrypt("") + e.getMessage());

                collectionTypesOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);
            }


        } else {
            Engine.logDebug(decryptString(""));
            collectionTypesOutput.meta = AppContext.Config.MetaFactory
                    .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED,
                            inputParams.procesRef);
            callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);
        }

    }

    void invoiceGetCorporationOperationParameters(final InvoiceGetCorporationOperationParametersInputParams inputParams, final InvoiceGetCorporationOperationParametersCallBack callback) {
        corporationParametersOutput.meta = AppContext.Config.MetaFactory
                .initialMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS, inputParams.procesRef);

        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .progress(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS, inputParams.procesRef));

        if (Engine.initialized) {

            try {

                JSONObject main = new JSONObject();
                main.put(LogTags.decrypt(""), Engine.getApiKey());
                main.put(decryptString(""), Engine.commonParameter);
                main.put(LogTags.decrypt(""), inputParams.getLanguageCode());
                main.put(decryptString(""), inputParams.getCorporationCode());
                main.put(LogTags.decrypt(""), inputParams.getCollectionTypeCode());

                JSONObject signedPayload = Engine.buildRequestBody(main);
                Engine.logDebug(decryptString("") + main);
                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl +
                        LogTags.decrypt(""),
                        signedPayload, new InvoiceCorpOperationParamsListener(this, inputParams, callback), new InvoiceCorporationParamsErrorListener(this, inputParams, callback));
                int socketTimeout = AppContext.Config.runtimeConstants.REQUEST_TIMEOUT_MS;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException je) {
                Engine.logDebug(decryptString("") + je.getMessage());

                corporationParametersOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), inputParams.procesRef);
                callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);


            } catch (Exception e) {


                Engine.logDebug(LogTags.decrypt("") + e.getMessage());

                corporationParametersOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);
            }


        } else {
            Engine.logDebug(decryptString(""));
            corporationParametersOutput.meta = AppContext.Config.MetaFactory
                    .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED,
                            inputParams.procesRef);
            callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);
        }

    }

    CancelAtmTokenOutputParams cancelAtmTokenOutput = new CancelAtmTokenOutputParams();
    InvoiceListCollectionTypesOutputParams collectionTypesOutput = new InvoiceListCollectionTypesOutputParams();
    InvoiceGetCorporationOperationParametersOutputParams corporationParametersOutput = new InvoiceGetCorporationOperationParametersOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

}
