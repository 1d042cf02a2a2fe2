package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddBalanceToWalletByVposCallback;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCorporationDefinitionsCallBack;
import com.nortebex.fincubewallet.common.AppContext.Statics.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.Statics.ErrorMessages;
import com.nortebex.fincubewallet.common.AppContext.Statics.MetaFactory;
import com.nortebex.fincubewallet.common.AppContext.Statics.OperationType;
import com.nortebex.fincubewallet.common.AppContext.Statics.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.AddBalanceToWalletByVposInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams;
import com.nortebex.fincubewallet.data.entity.response.AddBalanceToWalletByVposOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetReceiptOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCorporationDefinitionsOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRepository {
    AddBalanceToWalletByVposOutputParams addBalanceByVposResult = new AddBalanceToWalletByVposOutputParams();
    GetReceiptOutputParams getReceiptResult = new GetReceiptOutputParams();
    InvoiceListCorporationDefinitionsOutputParams invoiceCorporationDefinitionsResult = new InvoiceListCorporationDefinitionsOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerOutput = new UnlinkCustomerV2OutputParams();

    void addBalanceToWalletByVpos(AddBalanceToWalletByVposInputParams addBalanceByVposInputParams, AddBalanceToWalletByVposCallback addBalanceToWalletByVposCallback) {
        addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, addBalanceByVposInputParams.procesRef);

        Engine.initCallback.onProgress(MetaFactory.buildProgress(OperationType.ADD_BALANCE, addBalanceByVposInputParams.procesRef));

        if (Engine.networkEnabled) {
            try {
                JSONObject addBalanceByVposJsonObj = new JSONObject();
                addBalanceByVposJsonObj.put(decodeString(""), Engine.getApiKey());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), Engine.userId);
                addBalanceByVposJsonObj.put(decodeString(""), Double.parseDouble(addBalanceByVposInputParams.getAmount()));
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getCardholderName());
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getCardNumber());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getCvv());
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getExpiryYear());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getExpiryMonth());
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getExpenseAmount());

                // The request carries card number and CVV, so its content stays out of the log.
                Engine.logDebug(StringDecoder.decode(""));

                JSONObject addBalanceByVposJsonObject = Engine.signRequest(addBalanceByVposJsonObj);

                Engine.logDebug(decodeString(""));
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));

                JsonObjectRequest addBalanceByVposJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                addBalanceByVposJsonObject,
                                new AddBalanceToWalletByVposResponseListener(this, addBalanceByVposInputParams, addBalanceToWalletByVposCallback),
                                new AddBalanceToWalletByVposErrorListener(this, addBalanceByVposInputParams, addBalanceToWalletByVposCallback));

                DefaultRetryPolicy addBalanceByVposRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.retryTimeout, 1, 1.0f);
                addBalanceByVposJsonObjectRequest.setRetryPolicy(addBalanceByVposRetryPolicy);

                Engine.requestQueue.add(addBalanceByVposJsonObjectRequest);

            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), addBalanceByVposInputParams.procesRef);

                addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), addBalanceByVposInputParams.procesRef);

                addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, addBalanceByVposInputParams.procesRef);

            addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
        }
    }

    void getReceipt(GetReceiptInputParams getReceiptInputParams, GetReceiptCallBack getReceiptCallBack) {
        getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, getReceiptInputParams.procesRef);

        Engine.initCallback.onProgress(MetaFactory.buildProgress(OperationType.GET_RECEIPT, getReceiptInputParams.procesRef));

        if (Engine.networkEnabled) {
            try {
                JSONObject getReceiptJsonObj = new JSONObject();
                getReceiptJsonObj.put(decodeString(""), Engine.getApiKey());
                getReceiptJsonObj.put(StringDecoder.decode(""), Engine.userId);
                getReceiptJsonObj.put(decodeString(""), getReceiptInputParams.getRefNumber());
                getReceiptJsonObj.put(StringDecoder.decode(""), getReceiptInputParams.getActionType());

                JSONObject getReceiptJsonObject = Engine.signRequest(getReceiptJsonObj);

                Engine.logDebug(decodeString("") + getReceiptJsonObj);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));

                JsonObjectRequest getReceiptJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                getReceiptJsonObject,
                                new GetReceiptResponseListener(this, getReceiptInputParams, getReceiptCallBack),
                                new GetReceiptErrorListener(this, getReceiptInputParams, getReceiptCallBack));

                DefaultRetryPolicy getReceiptRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.retryTimeout, 1, 1.0f);
                getReceiptJsonObjectRequest.setRetryPolicy(getReceiptRetryPolicy);

                Engine.requestQueue.add(getReceiptJsonObjectRequest);
            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), getReceiptInputParams.procesRef);

                getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), getReceiptInputParams.procesRef);

                getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, getReceiptInputParams.procesRef);

            getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
        }
    }

    void invoiceListCorporationDefinitions(InvoiceListCorporationDefinitionsInputParams invoiceListCorporationDefinitionsInputParams, InvoiceListCorporationDefinitionsCallBack invoiceListCorporationDefinitionsCallBack) {
        invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, invoiceListCorporationDefinitionsInputParams.procesRef);

        Engine.initCallback.onProgress(MetaFactory.buildProgress(OperationType.INVOICE_LIST, invoiceListCorporationDefinitionsInputParams.procesRef));

        if (Engine.networkEnabled) {
            try {
                JSONObject invoiceListCorporationDefinitionsJsonObj = new JSONObject();
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), Engine.getApiKey());
                invoiceListCorporationDefinitionsJsonObj.put(decodeString(""), Engine.userId);
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), invoiceListCorporationDefinitionsInputParams.getLanguageCode());
                invoiceListCorporationDefinitionsJsonObj.put(decodeString(""), invoiceListCorporationDefinitionsInputParams.getCollectionTypeCode());
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), invoiceListCorporationDefinitionsInputParams.getCollectionType());

                JSONObject invoiceListCorporationDefinitionsJsonObject = Engine.signRequest(invoiceListCorporationDefinitionsJsonObj);

                Engine.logDebug(decodeString("") + invoiceListCorporationDefinitionsJsonObj);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSocketFactory()));

                JsonObjectRequest invoiceListCorporationDefinitionsJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                invoiceListCorporationDefinitionsJsonObject,
                                new InvoiceCorporationDefinitionsResponseListener(this, invoiceListCorporationDefinitionsInputParams, invoiceListCorporationDefinitionsCallBack),
                                new InvoiceListCorporationDefinitionsErrorListener(this, invoiceListCorporationDefinitionsInputParams, invoiceListCorporationDefinitionsCallBack));

                DefaultRetryPolicy invoiceListCorporationDefinitionsRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.retryTimeout, 1, 1.0f);
                invoiceListCorporationDefinitionsJsonObjectRequest.setRetryPolicy(invoiceListCorporationDefinitionsRetryPolicy);

                Engine.requestQueue.add(invoiceListCorporationDefinitionsJsonObjectRequest);
            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), invoiceListCorporationDefinitionsInputParams.procesRef);

                invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), invoiceListCorporationDefinitionsInputParams.procesRef);

                invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, invoiceListCorporationDefinitionsInputParams.procesRef);

            invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
        }
    }

}
