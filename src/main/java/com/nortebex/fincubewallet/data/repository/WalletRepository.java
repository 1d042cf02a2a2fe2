/*
 * Sends each wallet operation to the server as an encrypted JSON POST through one shared Volley
 * queue and reports the outcome to a per-operation callback. Every method follows the same order.
 * It resets the meta of its own result object inherited from ResultHolder and reports progress
 * through Engine.initCallback. Then, only if Engine.initSucceeded, it builds a body with the API
 * key, the device id and the operation's fields, passes it through Engine.encryptRequest and
 * queues a POST to Engine.serverUrl plus an encoded path, with response and error listeners that
 * get this repository and the callback. If the engine is not initialized, or building the request
 * throws, the method writes an error meta to that same result object and calls the callback at
 * once on the caller's thread; otherwise the callback is reached only through the listeners once
 * the network call ends.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.JSON_ERROR;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.NO_CONNECTION;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorCode.UNKNOWN_ERROR;
import static com.nortebex.fincubewallet.common.constants.Constants.ErrorMessage.NO_CONNECTION_MESSAGE;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.ACCOUNT_ACTIONS_INQUIRY;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.BALANCE_INQUIRY;
import static com.nortebex.fincubewallet.common.constants.Constants.Operation.SEND_MONEY_TO_MY_ACCOUNT;
import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.CREATE_PREPAID_CARD_TRN_PERMISSION;
import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.INVOICE_GET_PREPAID_PREQUERY;
import static com.nortebex.fincubewallet.common.Constants.Api.OperationName.INVOICE_PREPAID_PAYMENT_CONFIRM;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreateAccountCallBack;
import com.nortebex.fincubewallet.callback.UpdateAccountCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.common.StringDecoder;
import com.nortebex.fincubewallet.data.entity.request.CreateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.AccountActionsInquiryOutputParams;
import com.nortebex.fincubewallet.data.entity.response.AddBalanceToWalletByVposOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ApplyPrepaidCardOutputParams;
import com.nortebex.fincubewallet.data.entity.response.BalanceInquiryOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CalculateExpenseOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CancelArafResponse;
import com.nortebex.fincubewallet.data.entity.response.CancelAtmTokenOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitOutputParam;
import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitV2OutputParam;
import com.nortebex.fincubewallet.data.entity.response.CommitPurchaseOutputParam;
import com.nortebex.fincubewallet.data.entity.response.CreateAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CreatePrepaidCardTrnPermissionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.DeleteAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetAtmTokenOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCardCommissionInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCustomerPrepaidCardListOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardPinOperationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardTrnPermissionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetReceiptOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceCalculateCommissionFeeOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceCollectOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetCorporationOperationParametersOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetDebtInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetEpinDebtInfoResponse;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidInformationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidPrequeryMessageOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetReceiptInfoResponse;
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCollectionTypesOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCorporationDefinitionsOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoicePrepaidPaymentConfirmMessageOutputParams;
import com.nortebex.fincubewallet.data.entity.response.InvoiceTransportCardCollectOutputParams;
import com.nortebex.fincubewallet.data.entity.response.MfsTokenOutputParam;
import com.nortebex.fincubewallet.data.entity.response.MfsTokenV2OutputParam;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyToMyAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.TopUpResponse;
import com.nortebex.fincubewallet.data.entity.response.TransferMoneyToBankAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;
import com.nortebex.fincubewallet.data.entity.response.UpdateAccountOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UpdatePrepaidCardStatusOutputParams;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import com.nortebex.fincubewallet.callback.AccountActionsInquiryCallBack;
import com.nortebex.fincubewallet.callback.BalanceInquiryCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.common.constants.Constants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.callback.AddBalanceToWalletByVposCallback;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCorporationDefinitionsCallBack;
import com.nortebex.fincubewallet.common.AppContext.Statics.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.Statics.ErrorMessages;
import com.nortebex.fincubewallet.common.AppContext.Statics.OperationType;
import com.nortebex.fincubewallet.common.AppContext.Statics.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.AddBalanceToWalletByVposInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitV2CallBack;
import com.nortebex.fincubewallet.callback.CommitPurchaseCallBack;
import com.nortebex.fincubewallet.callback.GetAtmTokenCallBack;
import com.nortebex.fincubewallet.common.util.Definitions.Message;
import com.nortebex.fincubewallet.common.util.Definitions.Operation;
import com.nortebex.fincubewallet.common.util.Definitions.Timeout;
import com.nortebex.fincubewallet.common.util.Definitions.VerificationHelper;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.CommitPurchaseInputParam;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenV2Callback;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitInputParam;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.TopUpRequest;
import com.android.volley.RetryPolicy;
import com.nortebex.fincubewallet.callback.CancelAtmTokenCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetCorporationOperationParametersCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCollectionTypesCallBack;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams;
import com.nortebex.fincubewallet.callback.GetPrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCalculateCommissionFeeCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCollectCallBack;
import com.nortebex.fincubewallet.common.constants.SdkDefinitions;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidPrequeryMessageCallBack;
import com.nortebex.fincubewallet.callback.InvoicePrepaidPaymentConfirmMessageCallBack;
import com.nortebex.fincubewallet.common.Constants.Api.ErrorMessage;
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams;
import org.json.JSONArray;
import com.nortebex.fincubewallet.callback.GetCustomerPrepaidCardListCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetReceiptInfoCallBack;
import com.nortebex.fincubewallet.callback.UpdatePrepaidCardStatusCallBack;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetReceiptInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.UpdatePrepaidCardStatusInputParams;
import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.callback.GetCardCommissionInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceTransportCardCollectCallBack;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceTransportCardCollectInputParams;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidInformationCallBack;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams;
import com.nortebex.fincubewallet.callback.DeleteAccountCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.data.entity.request.CustomerInputList;
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenInputParam;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import java.util.ArrayList;
import java.util.List;
import com.nortebex.fincubewallet.callback.CalculateExpenseCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.TransferMoneyToBankAccountCallBack;
import com.nortebex.fincubewallet.data.entity.request.CalculateExpenseInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.TransferMoneyToBankAccountInputParams;
import com.nortebex.fincubewallet.callback.GetPrepaidCardPinOperationCallBack;
import com.nortebex.fincubewallet.callback.UnlinkCustomerCallback;
import com.nortebex.fincubewallet.callback.UnlinkCustomerV2Callback;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardPinOperationInputParams;

// Request keys, endpoint paths and log texts are kept encoded and decoded at use.
public class WalletRepository extends ResultHolder {

	/**
	 * Sends a create-wallet request carrying the API key, wallet name, currency and device id. The
	 * method returns as soon as the request is queued. A sent request reaches callBack only
	 * through CreateAccountResponseListener or CreateAccountErrorListener, while every failure
	 * before sending calls onCreateAccountFinished directly and returns.
	 */
	void createAccount(final CreateAccountInputParams params, final CreateAccountCallBack callBack) {
		// The meta is reset first, so this call starts from a fresh meta whatever an earlier
		// create-account call left in the shared result field; the branches below replace it again
		// only on failure.
		createAccountResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.CREATE_ACCOUNT, params.procesRef);
		// Progress is reported before the init check, so the host gets a progress event for this
		// procesRef even when the call then ends with NOT_ENABLED.
		Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.CREATE_ACCOUNT, params.procesRef));
		// Only an initialized engine sends anything; otherwise the else branch reports NOT_ENABLED
		// without touching the network.
		if (Engine.initSucceeded) {
			try {
				JSONObject operationParameters = new JSONObject();
				operationParameters.put(decodeString(""), Engine.getApiKey());
				operationParameters.put(StringDecoder.decode(""), params.getWalletName());
				operationParameters.put(decodeString(""), params.getCurrency());
				operationParameters.put(StringDecoder.decode(""), Engine.deviceId);
				Engine.logDebug(decodeString("") + operationParameters);
				// The return value of encryptRequest, not the plain operationParameters object, is
				// the body that gets posted.
				JSONObject jsonRequest = Engine.encryptRequest(operationParameters);
				Engine.logDebug(StringDecoder.decode("") + jsonRequest);
				Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
				// The queue lives in a static Engine field. It is built on first use with a
				// HurlStack that has no URL rewriter and uses Engine's SSL socket factory, and
				// every later call in this class reuses it.
				if (Engine.requestQueue == null)
					Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
				// Both listeners get this repository, the input params and the callback, so the
				// outcome arrives asynchronously after the POST completes; with a queue from
				// Volley.newRequestQueue they are called on the main thread.
				JsonObjectRequest jsonRequestObj = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decodeString(""), jsonRequest, new CreateAccountResponseListener(this, params, callBack), new CreateAccountErrorListener(this, params, callBack));
				Engine.logDebug(StringDecoder.decode("") + jsonRequestObj);
				// One retry with backoff 1.0. On each retry Volley adds the current timeout times
				// the multiplier, so with a 10000 ms timeout the first attempt waits 10000 ms and
				// the second 20000 ms, up to 30000 ms before the error listener runs.
				jsonRequestObj.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, 1, 1.0f));
				Engine.requestQueue.add(jsonRequestObj);
			} catch (JSONException e) {
				// JSON failures while building the body keep the stack trace text in the meta as
				// JSON_ERROR; the general handler below passes null instead.
				Engine.logDebug(decodeString("") + e.getMessage());
				createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.CREATE_ACCOUNT, Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
				callBack.onCreateAccountFinished(createAccountResult);
				return;
			} catch (Exception e) {
				// Any other exception from building, encrypting or queuing lands here as
				// UNEXPECTED_ERROR with only the exception message.
				Engine.logDebug(StringDecoder.decode("") + e.getMessage());
				createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.CREATE_ACCOUNT, Constants.ErrorCode.UNEXPECTED_ERROR, null, e.getMessage(), params.procesRef);
				callBack.onCreateAccountFinished(createAccountResult);
				return;
			}

		} else {
			Engine.logDebug(decodeString(""));
			// Not-initialized path: reports NOT_ENABLED with the fixed NOT_ENABLED message and no
			// stack text, and builds no request.
			createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(
					Constants.OperationType.CREATE_ACCOUNT,
					Constants.ErrorCode.NOT_ENABLED,
					null, Constants.ErrorMessage.NOT_ENABLED,
					params.procesRef);
			callBack.onCreateAccountFinished(createAccountResult);
		}
	}

	/**
	 * Same flow as createAccount, but the body pairs the new wallet name with the wallet id it
	 * applies to, and the outcome goes to onUpdateAccountFinished.
	 */
	void updateAccount(final UpdateAccountInputParams params, final UpdateAccountCallBack callBack) {
		updateAccountResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.UPDATE_ACCOUNT, params.procesRef);
		Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.UPDATE_ACCOUNT, params.procesRef));
		if (Engine.initSucceeded) {
			try {
				JSONObject operationParameters = new JSONObject();
				operationParameters.put(StringDecoder.decode(""), Engine.getApiKey());
				operationParameters.put(decodeString(""), params.getWalletName());
				operationParameters.put(StringDecoder.decode(""), params.getWalletId());
				operationParameters.put(decodeString(""), Engine.deviceId);
				Engine.logDebug(StringDecoder.decode("") + operationParameters);
				// Only the encrypted object is posted; the plain parameters above are just logged.
				JSONObject jsonRequest = Engine.encryptRequest(operationParameters);
				Engine.logDebug(decodeString("") + jsonRequest);
				Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));
				if (Engine.requestQueue == null)
					Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
				// Unlike createAccount, the request object itself is not logged before the retry
				// policy is set.
				JsonObjectRequest jsonRequestObj = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonRequest, new UpdateAccountResponseListener(this, params, callBack), new UpdateAccountErrorListener(this, params, callBack));
				// Same policy as createAccount: two attempts at most, the second with twice the
				// timeout from Constants.runtimeConstants.
				jsonRequestObj.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, 1, 1.0f));
				Engine.requestQueue.add(jsonRequestObj);
			} catch (JSONException e) {
				Engine.logDebug(decodeString("") + e.getMessage());
				// A JSONException while filling the body becomes JSON_ERROR with the stack trace
				// text, and the method returns without queuing anything.
				updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UPDATE_ACCOUNT, Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
				callBack.onUpdateAccountFinished(updateAccountResult);
				return;
			} catch (Exception e) {
				Engine.logDebug(StringDecoder.decode("") + e.getMessage());
				// Other exceptions become UNEXPECTED_ERROR with a null stack text.
				updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UPDATE_ACCOUNT, Constants.ErrorCode.UNEXPECTED_ERROR, null, e.getMessage(), params.procesRef);
				callBack.onUpdateAccountFinished(updateAccountResult);
				return;
			}

		} else {
			Engine.logDebug(decodeString(""));
			// An uninitialized engine gives NOT_ENABLED here, the same code createAccount uses.
			updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(
					Constants.OperationType.UPDATE_ACCOUNT,
					Constants.ErrorCode.NOT_ENABLED,
					null, Constants.ErrorMessage.NOT_ENABLED,
					params.procesRef);
			callBack.onUpdateAccountFinished(updateAccountResult);
		}
	}

    /**
     *
     * @param callBack
     * send balance inquiry request to server
     */
    void balanceInquiry(BalanceInquiryCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        balanceInquiryOutput.meta = MetaFactory.createMeta(BALANCE_INQUIRY, null);
        // Balance inquiry takes no input params, so the meta, the progress event and every failure
        // meta below carry a null procesRef.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(BALANCE_INQUIRY, null));


        if (Engine.initSucceeded) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */

                JSONObject body = new JSONObject();
                // The body holds only the API key and the device id; no wallet or account field is
                // sent.
                body.put(StringDecoder.decode(""), Engine.getApiKey());
                body.put(decodeString(""), Engine.deviceId);
                Engine.logDebug(StringDecoder.decode("") + body);
                // The encrypted result is what the request posts; the plain body is only logged on
                // the line above.
                JSONObject json = Engine.encryptRequest(body);

                Engine.logDebug(decodeString("") + json);

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + StringDecoder.decode("");

                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));
                /**
                 * create request for balance inquiry API call
                 */

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get only this repository and the callback, as there are no params.
                // The policy set next uses Volley's DEFAULT_MAX_RETRIES and DEFAULT_BACKOFF_MULT,
                // which allow one retry with a doubled timeout.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new BalanceInquiryResponseListener(this, callBack),
                        new BalanceInquiryErrorListener(this, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(decodeString("") + e.getMessage());

                // JSON failures are reported with the BALANCE_INQUIRY type, JSON_ERROR and the
                // stack trace text, and the callback runs before any request exists.
                balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callBack.onBalanceInquiryFinished(balanceInquiryOutput);

            } catch (Exception e) {

                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // Any other exception maps to UNKNOWN_ERROR, not the UNEXPECTED_ERROR used by the
                // account methods.
                balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY, UNKNOWN_ERROR, null, e.getMessage(), null);
                callBack.onBalanceInquiryFinished(balanceInquiryOutput);

            }
        } else {
            Engine.logDebug(decodeString(""));
            // An uninitialized engine is reported here as NO_CONNECTION with
            // NO_CONNECTION_MESSAGE, while account creation uses NOT_ENABLED for the same state,
            // so the code a host sees depends on the operation.
            balanceInquiryOutput.meta = MetaFactory.buildErrorMeta(BALANCE_INQUIRY, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, null);
            callBack.onBalanceInquiryFinished(balanceInquiryOutput);

        }
    }


    /**
     *
     * @param callBack
     * send account actions inquiry request to server
     */
    void accountActionsInquiry(AccountActionsInquiryInputParams params,
                               AccountActionsInquiryCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        accountActionsOutput.meta = MetaFactory.createMeta(ACCOUNT_ACTIONS_INQUIRY, params.procesRef);
        // Progress and meta carry the caller's procesRef, so the host can match this inquiry's
        // events to its own request.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(ACCOUNT_ACTIONS_INQUIRY, params.procesRef));


        if (Engine.initSucceeded) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */
                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""), Engine.getApiKey());
                body.put(decodeString(""), params.getWalletId());
                // Paging and date fields go in exactly as the getters return them; nothing here
                // checks them, so an end date before the start date or a size of zero is sent
                // unchanged and left to the server.
                body.put(StringDecoder.decode(""), params.getTotalCount());
                body.put(decodeString(""), params.getStartDate());
                body.put(StringDecoder.decode(""), params.getEndDate());
                body.put(decodeString(""), params.getIndex());
                body.put(StringDecoder.decode(""), params.getSize());
                // The card token is sent next to the wallet id; if getCardToken returns null,
                // Android's JSONObject.put removes the key rather than sending a null value.
                body.put(decodeString(""), params.getCardToken());
                body.put(StringDecoder.decode(""), Engine.deviceId);
                Engine.logDebug(decodeString("") + body);
                // From here on only the encrypted object is used for the request.
                JSONObject json = Engine.encryptRequest(body);

                Engine.logDebug(StringDecoder.decode("") + json);

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + decodeString("");

                Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
                /**
                 * create request for account actions inquiry API call
                 */

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // Unlike balanceInquiry, both listeners also receive params. The retry policy set
                // below is Volley's default: one retry with a doubled timeout.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new AccountActionsInquiryResponseListener(this, params, callBack),
                        new AccountActionsInquiryErrorListener(this, params, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());

                // JSON failures become JSON_ERROR with stack text and the caller's procesRef.
                accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onAccountActionsInquiryFinished(accountActionsOutput);

            } catch (Exception e) {

                Engine.logDebug(decodeString("") + e.getMessage());
                // Other exceptions become UNKNOWN_ERROR, matching balanceInquiry.
                accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onAccountActionsInquiryFinished(accountActionsOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            // An uninitialized engine is reported as NO_CONNECTION with the caller's procesRef.
            accountActionsOutput.meta = MetaFactory.buildErrorMeta(ACCOUNT_ACTIONS_INQUIRY, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, params.procesRef);
            callBack.onAccountActionsInquiryFinished(accountActionsOutput);

        }
    }



    /**
     *
     * @param params
     * @param callBack
     * send send money to my account request to server
     */
    void sendMoneyToMyAccount(SendMoneyToMyAccountInputParams params, SendMoneyToMyAccountCallBack callBack) {

        /**
         * generate meta data and show progress to Merchant app
         */
        sendMoneyToMyAccountOutput.meta = MetaFactory.createMeta(SEND_MONEY_TO_MY_ACCOUNT, params.procesRef);
        // Progress is sent before the init check, as in the other methods.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(SEND_MONEY_TO_MY_ACCOUNT, params.procesRef));


        if (Engine.initSucceeded) {
            try {
                /**
                 * prepare request body JSON object for the API call
                 * and sign it
                 */
                JSONObject body = new JSONObject();
                body.put(decodeString(""), Engine.getApiKey());
                body.put(StringDecoder.decode(""), params.getSourceWalletID());
                // The amount arrives as text and is parsed here. "150.75" becomes 150.75, while
                // "150,75" or null throws before anything is sent and lands in the general handler
                // as UNKNOWN_ERROR. "NaN" parses, but JSONObject.put rejects it, which gives
                // JSON_ERROR.
                body.put(decodeString(""), Double.parseDouble(params.getAmount()));
                // An IBAN and separate bank, branch and account-number fields are all sent; this
                // method does not check which ones are filled, so they go through as given.
                body.put(StringDecoder.decode(""), params.getIBAN());
                body.put(decodeString(""), params.getTargetAccountID());
                body.put(StringDecoder.decode(""), params.getDescription());
                body.put(decodeString(""), params.getBankCode());
                body.put(StringDecoder.decode(""), params.getBranchCode());
                body.put(decodeString(""), params.getAccountNumber());
                // The save-account flag and account name follow the destination fields.
                body.put(StringDecoder.decode(""), params.getSaveAccount());
                body.put(decodeString(""), params.getAccountName());
                body.put(StringDecoder.decode(""), Engine.deviceId);
                Engine.logDebug(decodeString("") + body);
                // Only this encrypted object is posted; the next log line prints it as text.
                JSONObject json = Engine.encryptRequest(body);

                Engine.logDebug(StringDecoder.decode("") + json.toString());

                /**
                 * endPoint contains the API method url
                 */
                String endPoint = Engine.serverUrl + decodeString("");

                Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
                /**
                 * create request for send money to my account API call
                 */

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The retry policy set below allows zero retries, so Volley makes one attempt, and
                // a timeout goes to the error listener instead of posting the transfer a second
                // time.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, endPoint, json,
                        new SendMoneyToMyAccountResponseListener(this, params, callBack),
                        new SendMoneyToMyAccountErrorListener(this, params, callBack));

                /*
                  set the timeout of a request
                 */
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                /**
                 * add the request to the requestQueue
                 */
                Engine.requestQueue.add(request);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());

                // A JSON failure, for example a NaN amount, is reported as JSON_ERROR before any
                // request is queued.
                sendMoneyToMyAccountOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT, JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
                callBack.onSendMoneyToMyAccountFinished(sendMoneyToMyAccountOutput);

            } catch (Exception e) {

                Engine.logDebug(decodeString("") + e.getMessage());
                // Parse failures of the amount end up here as UNKNOWN_ERROR, because
                // NumberFormatException and NullPointerException are not JSONExceptions.
                sendMoneyToMyAccountOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT, UNKNOWN_ERROR, null, e.getMessage(), params.procesRef);
                callBack.onSendMoneyToMyAccountFinished(sendMoneyToMyAccountOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            // An uninitialized engine gives NO_CONNECTION, as the other inquiry methods do.
            sendMoneyToMyAccountOutput.meta = MetaFactory.buildErrorMeta(SEND_MONEY_TO_MY_ACCOUNT, NO_CONNECTION, null, NO_CONNECTION_MESSAGE, params.procesRef);
            callBack.onSendMoneyToMyAccountFinished(sendMoneyToMyAccountOutput);

        }
    }

    /**
     * Posts a card top-up of the wallet, with amount, cardholder name, card number, CVV, expiry
     * year and month and expense amount. Meta and error codes come from the AppContext.Statics
     * holders.
     */
    void addBalanceToWalletByVpos(AddBalanceToWalletByVposInputParams addBalanceByVposInputParams, AddBalanceToWalletByVposCallback addBalanceToWalletByVposCallback) {
        addBalanceByVposResult.meta = MetaFactory.createMeta(OperationType.ADD_BALANCE, addBalanceByVposInputParams.procesRef);

        // Progress goes out before the init check.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.ADD_BALANCE, addBalanceByVposInputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject addBalanceByVposJsonObj = new JSONObject();
                addBalanceByVposJsonObj.put(decodeString(""), Engine.getApiKey());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), Engine.deviceId);
                // The amount is parsed from text: "25" becomes 25.0, non-numeric text or null
                // throws into the general handler as EXCEPTION_ERROR, and "NaN" fails in put as
                // JSON_ERROR.
                addBalanceByVposJsonObj.put(decodeString(""), Double.parseDouble(addBalanceByVposInputParams.getAmount()));
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getCardholderName());
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getCardNumber());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getCvv());
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getExpiryYear());
                addBalanceByVposJsonObj.put(StringDecoder.decode(""), addBalanceByVposInputParams.getExpiryMonth());
                // The expense amount is put as returned by its getter, with no parsing, unlike the
                // amount above.
                addBalanceByVposJsonObj.put(decodeString(""), addBalanceByVposInputParams.getExpenseAmount());

                // The request carries card number and CVV, so its content stays out of the log.
                Engine.logDebug(StringDecoder.decode(""));

                // The card fields leave this method only inside the encrypted object.
                JSONObject addBalanceByVposJsonObject = Engine.encryptRequest(addBalanceByVposJsonObj);

                Engine.logDebug(decodeString(""));
                // Only the server URL and path are logged, not the body.
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                // The shared queue is created on first use and reused afterwards.
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // Both listeners get the input params and the callback, so the result is delivered
                // asynchronously after the POST completes.
                JsonObjectRequest addBalanceByVposJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                addBalanceByVposJsonObject,
                                new AddBalanceToWalletByVposResponseListener(this, addBalanceByVposInputParams, addBalanceToWalletByVposCallback),
                                new AddBalanceToWalletByVposErrorListener(this, addBalanceByVposInputParams, addBalanceToWalletByVposCallback));

                // Zero retries with the timeout from RuntimeConstants: a single attempt, so a
                // timed-out top-up is not sent again by Volley.
                DefaultRetryPolicy addBalanceByVposRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.timeoutMillis, 0, 1.0f);
                addBalanceByVposJsonObjectRequest.setRetryPolicy(addBalanceByVposRetryPolicy);

                Engine.requestQueue.add(addBalanceByVposJsonObjectRequest);

            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                // Failures here go through MetaFactory.buildMeta, not buildErrorMeta, with
                // JSON_ERROR and the stack text.
                addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), addBalanceByVposInputParams.procesRef);

                addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                // Any other exception, including an amount parse failure, becomes EXCEPTION_ERROR.
                addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), addBalanceByVposInputParams.procesRef);

                addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            // An uninitialized engine is reported as NETWORK_DISABLED with
            // NETWORK_DISABLED_MESSAGE.
            addBalanceByVposResult.meta = MetaFactory.buildMeta(OperationType.ADD_BALANCE, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, addBalanceByVposInputParams.procesRef);

            addBalanceToWalletByVposCallback.onAddBalanceToWalletByVposFinished(addBalanceByVposResult);
        }
    }

    /**
     * Requests a receipt identified by a reference number and an action type, reporting through
     * getReceiptResult and onGetReceiptFinished.
     */
    void getReceipt(GetReceiptInputParams getReceiptInputParams, GetReceiptCallBack getReceiptCallBack) {
        getReceiptResult.meta = MetaFactory.createMeta(OperationType.GET_RECEIPT, getReceiptInputParams.procesRef);

        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.GET_RECEIPT, getReceiptInputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject getReceiptJsonObj = new JSONObject();
                getReceiptJsonObj.put(decodeString(""), Engine.getApiKey());
                getReceiptJsonObj.put(StringDecoder.decode(""), Engine.deviceId);
                // Both receipt keys take the getter values unchanged; an empty reference is sent
                // as it is.
                getReceiptJsonObj.put(decodeString(""), getReceiptInputParams.getRefNumber());
                getReceiptJsonObj.put(StringDecoder.decode(""), getReceiptInputParams.getActionType());

                // The body is encrypted before the plain object is logged; only the encrypted one
                // is posted.
                JSONObject getReceiptJsonObject = Engine.encryptRequest(getReceiptJsonObj);

                Engine.logDebug(decodeString("") + getReceiptJsonObj);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The POST target is the server URL plus an encoded receipt path, with listeners
                // that get the params and callback.
                JsonObjectRequest getReceiptJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                getReceiptJsonObject,
                                new GetReceiptResponseListener(this, getReceiptInputParams, getReceiptCallBack),
                                new GetReceiptErrorListener(this, getReceiptInputParams, getReceiptCallBack));

                // One retry with backoff 1.0, so a second attempt waits twice the RuntimeConstants
                // timeout.
                DefaultRetryPolicy getReceiptRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.timeoutMillis, 1, 1.0f);
                getReceiptJsonObjectRequest.setRetryPolicy(getReceiptRetryPolicy);

                Engine.requestQueue.add(getReceiptJsonObjectRequest);
            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                // JSON failures become JSON_ERROR with stack text via buildMeta.
                getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), getReceiptInputParams.procesRef);

                getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                // Other exceptions become EXCEPTION_ERROR with no stack text.
                getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), getReceiptInputParams.procesRef);

                getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            // An uninitialized engine gives NETWORK_DISABLED, as addBalanceToWalletByVpos does.
            getReceiptResult.meta = MetaFactory.buildMeta(OperationType.GET_RECEIPT, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, getReceiptInputParams.procesRef);

            getReceiptCallBack.onGetReceiptFinished(getReceiptResult);
        }
    }

    /**
     * Lists corporation definitions for invoice payment, filtered by language code, collection
     * type code and collection type, with the result stored in
     * invoiceCorporationDefinitionsResult.
     */
    void invoiceListCorporationDefinitions(InvoiceListCorporationDefinitionsInputParams invoiceListCorporationDefinitionsInputParams, InvoiceListCorporationDefinitionsCallBack invoiceListCorporationDefinitionsCallBack) {
        invoiceCorporationDefinitionsResult.meta = MetaFactory.createMeta(OperationType.INVOICE_LIST, invoiceListCorporationDefinitionsInputParams.procesRef);

        // The progress event uses the INVOICE_LIST type and the caller's procesRef.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.INVOICE_LIST, invoiceListCorporationDefinitionsInputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject invoiceListCorporationDefinitionsJsonObj = new JSONObject();
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), Engine.getApiKey());
                invoiceListCorporationDefinitionsJsonObj.put(decodeString(""), Engine.deviceId);
                // The three filter values are sent as returned; nothing here checks that the code
                // and type agree.
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), invoiceListCorporationDefinitionsInputParams.getLanguageCode());
                invoiceListCorporationDefinitionsJsonObj.put(decodeString(""), invoiceListCorporationDefinitionsInputParams.getCollectionTypeCode());
                invoiceListCorporationDefinitionsJsonObj.put(StringDecoder.decode(""), invoiceListCorporationDefinitionsInputParams.getCollectionType());

                // The encrypted form is posted, and the plain object is only logged.
                JSONObject invoiceListCorporationDefinitionsJsonObject = Engine.encryptRequest(invoiceListCorporationDefinitionsJsonObj);

                Engine.logDebug(decodeString("") + invoiceListCorporationDefinitionsJsonObj);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The success listener is InvoiceCorporationDefinitionsResponseListener and the
                // error listener InvoiceListCorporationDefinitionsErrorListener, and both get the
                // params and callback.
                JsonObjectRequest invoiceListCorporationDefinitionsJsonObjectRequest =
                        new JsonObjectRequest(
                                Request.Method.POST,
                                Engine.serverUrl + StringDecoder.decode(""),
                                invoiceListCorporationDefinitionsJsonObject,
                                new InvoiceCorporationDefinitionsResponseListener(this, invoiceListCorporationDefinitionsInputParams, invoiceListCorporationDefinitionsCallBack),
                                new InvoiceListCorporationDefinitionsErrorListener(this, invoiceListCorporationDefinitionsInputParams, invoiceListCorporationDefinitionsCallBack));

                // One retry with backoff 1.0: two attempts at most, the second with a doubled
                // timeout.
                DefaultRetryPolicy invoiceListCorporationDefinitionsRetryPolicy = new DefaultRetryPolicy(RuntimeConstants.timeoutMillis, 1, 1.0f);
                invoiceListCorporationDefinitionsJsonObjectRequest.setRetryPolicy(invoiceListCorporationDefinitionsRetryPolicy);

                Engine.requestQueue.add(invoiceListCorporationDefinitionsJsonObjectRequest);
            } catch (JSONException jSONException) {
                Engine.logDebug(decodeString("") + jSONException.getMessage());

                // JSON failures give JSON_ERROR with stack text.
                invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.JSON_ERROR, Arrays.toString(jSONException.getStackTrace()), jSONException.getMessage(), invoiceListCorporationDefinitionsInputParams.procesRef);

                invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
            } catch (Exception exception) {
                Engine.logDebug(StringDecoder.decode("") + exception.getMessage());

                // Other exceptions give EXCEPTION_ERROR.
                invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.EXCEPTION_ERROR, null, exception.getMessage(), invoiceListCorporationDefinitionsInputParams.procesRef);

                invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
            }
        } else {
            Engine.logDebug(decodeString(""));

            // An uninitialized engine gives NETWORK_DISABLED.
            invoiceCorporationDefinitionsResult.meta = MetaFactory.buildMeta(OperationType.INVOICE_LIST, ErrorCode.NETWORK_DISABLED, null, ErrorMessages.NETWORK_DISABLED_MESSAGE, invoiceListCorporationDefinitionsInputParams.procesRef);

            invoiceListCorporationDefinitionsCallBack.onInvoiceListCorporationDefinitionsFinished(invoiceCorporationDefinitionsResult);
        }
    }

    /**
     * Sends a CheckOnlinePaymentLimitV2 request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void checkOnlinePaymentLimitV2(final CheckOnlinePaymentLimitV2InputParam params,
                            final CheckOnlinePaymentLimitV2CallBack callback) {
        JSONObject paramObject;
        // This method builds metas through Definitions.VerificationHelper rather than MetaFactory.
        checkOnlinePaymentLimitV2Result.meta = VerificationHelper.createMeta(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                params.procesRef);

        Engine.initCallback.onProgress(VerificationHelper.createProgressMeta(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                params.procesRef));

        // Only an initialized engine builds and sends the request.
        if (Engine.initSucceeded) {

            try {
                paramObject = new JSONObject();
                paramObject.put(decode(""), Engine.getApiKey());
                // The amount and expense amount go in as their getters return them, without the
                // text parsing used in sendMoneyToMyAccount.
                paramObject.put(StringDecoder.decode(""), params.getAmount());
                paramObject.put(decode(""), params.getUserValidationType());
                paramObject.put(StringDecoder.decode(""), params.getExpenseAmount());
                // The BIN number and user validation type complete the limit check fields.
                paramObject.put(decode(""), params.getBinNumber());
                paramObject.put(StringDecoder.decode(""), Engine.deviceId);

                // The plain body is logged before encryption, while it is still readable.
                Engine.logDebug(decode("") + paramObject);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // From here paramObject is the encrypted body passed to the request.
                paramObject = Engine.encryptRequest(paramObject);

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the params and callback; the success listener is named
                // CheckOnlinePaymentLimitV2Listener.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        paramObject,
                        new CheckOnlinePaymentLimitV2Listener(this, params, callback),
                        new CheckOnlinePaymentLimitV2ErrorListener(this, params, callback));

                // The timeout comes from Definitions.Timeout, not the runtime constants the other
                // methods use.
                int timeout = Timeout.timeoutMillis;
                // Volley's default retry count and multiplier: one retry, the second attempt with
                // twice the timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);


            } catch (JSONException jse) {

                Engine.logDebug(decode("") + jse.getMessage());
                // JSON failures here carry a null stack text, unlike most methods in this class.
                checkOnlinePaymentLimitV2Result.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                        ErrorCode.JSON_ERROR, null,
                        jse.getMessage(), params.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2Result);


            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                // Other exceptions map to GENERAL_ERROR.
                checkOnlinePaymentLimitV2Result.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2Result);
            }

        } else {

            // The not-initialized path logs nothing, reports NOT_INITIALIZED and takes its message
            // from a decoded text.
            checkOnlinePaymentLimitV2Result.meta = VerificationHelper.getMetaType(Operation.CHECK_ONLINE_PAYMENT_LIMIT_V2,
                    ErrorCode.NOT_INITIALIZED, null,
                    decode(""), params.procesRef);
            callback.onCheckOnlinePaymentLimitV2Finished(checkOnlinePaymentLimitV2Result);
        }
    }

    /**
     * Sends a GetAtmToken request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void getAtmToken(final GetAtmTokenInputParams params, final GetAtmTokenCallBack callback) {

        // Requests an ATM token for the given latitude and longitude and stores the outcome in
        // getAtmTokenResult.
        JSONObject paramObject;
        getAtmTokenResult.meta = VerificationHelper.createMeta(Operation.GET_ATM_TOKEN,
                params.procesRef);

        Engine.initCallback.onProgress(VerificationHelper.createProgressMeta(Operation.GET_ATM_TOKEN,
                params.procesRef));

        // Only an initialized engine sends.
        if (Engine.initSucceeded) {

            try {
                paramObject = new JSONObject();
                paramObject.put(StringDecoder.decode(""), Engine.getApiKey());
                paramObject.put(decode(""), Engine.deviceId);
                // The coordinates are put as returned, with no range check, so a latitude beyond
                // 90 is sent unchanged.
                paramObject.put(StringDecoder.decode(""), params.getLatitude());
                paramObject.put(decode(""), params.getLongitude());

                // The encrypted body is kept separately as requestBody, and paramObject stays the
                // plain version that is logged below.
                JSONObject requestBody = Engine.encryptRequest(paramObject);

                Engine.logDebug(StringDecoder.decode("") + paramObject);
                Engine.logDebug(decode("") + Engine.serverUrl +
                        StringDecoder.decode(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory()));
                // AtmTokenResponseListener handles success and GetAtmTokenErrorListener handles
                // failure, both with the params and callback.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        requestBody,
                        new AtmTokenResponseListener(this, params, callback),
                        new GetAtmTokenErrorListener(this, params, callback));

                // The timeout comes from Definitions.Timeout, with Volley's default single retry.
                int timeout = Timeout.timeoutMillis;
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);

            } catch (JSONException jse) {
                Engine.logDebug(StringDecoder.decode("") + jse.getMessage());
                // Here JSON failures do include the stack text.
                getAtmTokenResult.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                        ErrorCode.JSON_ERROR, Arrays.toString(jse.getStackTrace()),
                        jse.getMessage(),
                        params.procesRef);
                callback.onGetAtmTokenFinished(getAtmTokenResult);
            } catch (Exception ex) {
                Engine.logDebug(decode("") + ex.getMessage());
                // Other exceptions become GENERAL_ERROR.
                getAtmTokenResult.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onGetAtmTokenFinished(getAtmTokenResult);
            }

        } else {

            Engine.logDebug(StringDecoder.decode(""));
            // The not-initialized path logs first, then uses Message.NOT_INITIALIZED as the text.
            getAtmTokenResult.meta = VerificationHelper.getMetaType(Operation.GET_ATM_TOKEN,
                    ErrorCode.NOT_INITIALIZED, null,
                    Message.NOT_INITIALIZED, params.procesRef);
            callback.onGetAtmTokenFinished(getAtmTokenResult);
        }
    }

    /**
     * Sends a CommitPurchase request and reports the result to the callback.
     *
     * @param params   request parameters
     * @param callback receives the result
     */
    void commitPurchase(CommitPurchaseInputParam params, final CommitPurchaseCallBack callback) {
        // As in checkOnlinePaymentLimitV2, paramObject is reused: it holds the plain body, then
        // the encrypted one.
        JSONObject paramObject;

        commitPurchaseResult.meta = VerificationHelper.createMeta(Operation.COMMIT_PURCHASE,
                params.procesRef);

        Engine.initCallback.onProgress(VerificationHelper.createProgressMeta(Operation.COMMIT_PURCHASE,
                params.procesRef));

        if (Engine.initSucceeded) {

            try {
                paramObject = new JSONObject();
                paramObject.put(decode(""), Engine.getApiKey());
                // The commit token and order id are the only operation fields, sent as given.
                paramObject.put(StringDecoder.decode(""), params.getCommitToken());
                paramObject.put(decode(""), params.getOrderId());
                paramObject.put(StringDecoder.decode(""), Engine.deviceId);

                Engine.logDebug(decode("") + paramObject);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // After this line only the encrypted form exists in paramObject.
                paramObject = Engine.encryptRequest(paramObject);

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the params and callback, and the outcome arrives
                // asynchronously.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        paramObject,
                        new CommitPurchaseResponseListener(this, params, callback),
                        new CommitPurchaseErrorListener(this, params, callback));

                int timeout = Timeout.timeoutMillis;
                // Zero retries: one attempt only, so a timed-out commit is reported through the
                // error listener and not posted again.
                request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);

            } catch (JSONException jse) {
                Engine.logDebug(decode("") + jse.getMessage());
                // JSON failures have a null stack text and JSON_ERROR.
                commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE,
                        ErrorCode.JSON_ERROR, null,
                        jse.getMessage(), params.procesRef);
                callback.onCommitPurchaseFinished(commitPurchaseResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                // Other exceptions become GENERAL_ERROR.
                commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE,
                        ErrorCode.GENERAL_ERROR, null,
                        ex.getMessage(), params.procesRef);
                callback.onCommitPurchaseFinished(commitPurchaseResult);
            }

        } else {
            // The not-initialized path reports NOT_INITIALIZED with a decoded message and writes
            // no log line.
            commitPurchaseResult.meta = VerificationHelper.getMetaType(Operation.COMMIT_PURCHASE,
                    ErrorCode.NOT_INITIALIZED, null,
                    decode(""), params.procesRef);
            callback.onCommitPurchaseFinished(commitPurchaseResult);
        }

    }

    /**
     * Requests an MFS token for a user validation type, building metas with
     * AppContext.Constants.MetaFactory.
     */
    void mfsTokenV2(MfsTokenV2InputParam inputParam, MfsTokenV2Callback callback) {
        mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.mfsTokenV2, inputParam.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.mfsTokenV2, inputParam.procesRef));
        if (Engine.initSucceeded) {
            try {
                // JSONObject.put returns the same object, so the chain builds the whole body in
                // one expression, and a JSONException from any put skips the rest.
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), inputParam.getUserValidationType())
                        .put(LogTags.text(""), Engine.deviceId);
                // The plain body is logged before it is encrypted.
                Engine.logDebug(text("") + requestObj);
                Engine.logDebug(LogTags.text("") + Engine.serverUrl + text(""));
                // data is the encrypted body that gets posted.
                JSONObject data = Engine.encryptRequest(requestObj);
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // MfsTokenV2ResponseListener and MfsTokenV2ErrorListener get the input and
                // callback.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.text(""), data,
                        new MfsTokenV2ResponseListener(this, inputParam, callback),
                        new MfsTokenV2ErrorListener(this, inputParam, callback));
                // One retry with backoff 1: the second attempt waits twice the runtime timeout.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(text("") + e.getMessage());
                // Failure metas use the five-argument createMeta with jsonError and no stack text.
                mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.MFS_TOKEN_V2, AppContext.Constants.ErrorCode.jsonError, null, e.getMessage(), inputParam.procesRef);
                callback.onMfsTokenV2Finished(mfsTokenV2Result);
            } catch (Exception e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                // Other exceptions use the exception code.
                mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.MFS_TOKEN_V2, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onMfsTokenV2Finished(mfsTokenV2Result);
            }
        } else {
            // The not-initialized path uses notEnabled with a decoded message and logs nothing.
            mfsTokenV2Result.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.MFS_TOKEN_V2, AppContext.Constants.ErrorCode.notEnabled, null, text(""), inputParam.procesRef);
            callback.onMfsTokenV2Finished(mfsTokenV2Result);
        }
    }

    /**
     * Requests a refund of a top-up identified by its reference number, reporting through
     * topUpResult and onRefundTopUpFinished.
     */
    void refundTopUp(TopUpRequest inputParam, RefundTopUpCallBack callback) {
        topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, inputParam.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.refundTopUp, inputParam.procesRef));
        if (Engine.initSucceeded) {
            try {
                // The body has three entries: API key, device id and reference number.
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), Engine.deviceId)
                        .put(LogTags.text(""), inputParam.getRefNumber());
                // Encryption comes before the plain body is logged, and only data is posted.
                JSONObject data = Engine.encryptRequest(requestObj);
                Engine.logDebug(text("") + requestObj);
                Engine.logDebug(LogTags.text("") + Engine.serverUrl + text(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the input and callback.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.text(""), data,
                        new RefundTopUpResponseListener(this, inputParam, callback),
                        new RefundTopUpErrorListener(this, inputParam, callback));
                // Zero retries: a single attempt, so a timed-out refund is not sent again.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 0, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(text("") + e.getMessage());
                // JSON failures include the stack text here.
                topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParam.procesRef);
                callback.onRefundTopUpFinished(topUpResult);
            } catch (Exception e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                // Other exceptions become exception-coded metas.
                topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onRefundTopUpFinished(topUpResult);
            }
        } else {
            Engine.logDebug(text(""));
            // An uninitialized engine gives notEnabled with notEnabledMessage.
            topUpResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.refundTopUp, AppContext.Constants.ErrorCode.notEnabled, null, AppContext.Constants.ErrorMessage.notEnabledMessage, inputParam.procesRef);
            callback.onRefundTopUpFinished(topUpResult);
        }
    }

    /**
     * Runs an online payment limit check with the same fields as checkOnlinePaymentLimitV2, but
     * through AppContext.Constants factories and its own listeners.
     */
    void checkOnlinePaymentLimit(CheckOnlinePaymentLimitInputParam inputParam, CheckOnlinePaymentLimitCallBack callback) {
        checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, inputParam.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, inputParam.procesRef));
        if (Engine.initSucceeded) {
            try {
                // The chained puts add the API key, amount, validation type, expense amount, BIN
                // number and device id; the first failing put stops the chain.
                JSONObject requestObj = new JSONObject()
                        .put(LogTags.text(""), Engine.getApiKey())
                        .put(text(""), inputParam.getAmount())
                        .put(LogTags.text(""), inputParam.getUserValidationType())
                        .put(text(""), inputParam.getExpenseAmount())
                        .put(LogTags.text(""), inputParam.getBinNumber())
                        .put(text(""), Engine.deviceId);
                // The plain body is logged before encryption.
                Engine.logDebug(LogTags.text("") + requestObj);
                Engine.logDebug(text("") + Engine.serverUrl + LogTags.text(""));
                // Only the encrypted object is posted.
                JSONObject data = Engine.encryptRequest(requestObj);
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + text(""), data,
                        new CheckOnlinePaymentLimitResponseListener(this, inputParam, callback),
                        new CheckOnlinePaymentLimitErrorListener(this, inputParam, callback));
                // One retry with backoff 1: two attempts at most, the second with a doubled
                // timeout.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1f));
                Engine.requestQueue.add(jsonObjReq);
            } catch (JSONException e) {
                Engine.logDebug(LogTags.text("") + e.getMessage());
                // JSON failures give jsonError with no stack text.
                checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.jsonError, null, e.getMessage(), inputParam.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
            } catch (Exception e) {
                Engine.logDebug(text("") + e.getMessage());
                // Other exceptions give exception.
                checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.exception, null, e.getMessage(), inputParam.procesRef);
                callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
            }
        } else {
            // An uninitialized engine gives notEnabled with a decoded message and no log line.
            checkOnlinePaymentLimitResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.checkOnlinePaymentLimit, AppContext.Constants.ErrorCode.notEnabled, null, LogTags.text(""), inputParam.procesRef);
            callback.onCheckOnlinePaymentLimitFinished(checkOnlinePaymentLimitResult);
        }
    }

    /**
     * Cancels the ATM token. It takes no input, so every meta here carries a null procesRef, and
     * the factories come from AppContext.Config.
     */
    void cancelAtmToken(final CancelAtmTokenCallBack callBack) {

        // The meta is reset before the init check.
        cancelAtmTokenOutput.meta = AppContext.Config.
                MetaFactory.createMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN, null);

        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .createProgressMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN, null));

        // Requests are sent only once the engine has been initialized
        if (Engine.initSucceeded) {

            try {

                // The body holds only the API key and the device id.
                JSONObject main = new JSONObject();
                main.put(decryptString(""), Engine.getApiKey());
                main.put(LogTags.decrypt(""), Engine.deviceId);
                // The encrypted object is posted, while main is only logged.
                JSONObject signedPayload = Engine.encryptRequest(main);
                Engine.logDebug(decryptString("") + main);
                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // CancelAtmTokenListener and CancelAtmTokenErrorListener get only this repository
                // and the callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decrypt(""), signedPayload,
                        new CancelAtmTokenListener(this, callBack), new CancelAtmTokenErrorListener(this, callBack));

                // The built request object is logged before its policy is set.
                Engine.logDebug(decryptString("") + jsonRequest);
                int socketTimeout = AppContext.Config.runtimeConstants.timeoutMillis;
                // One retry with backoff 1.0: the second attempt waits twice the AppContext.Config
                // timeout.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException je) {
                Engine.logDebug(LogTags.decrypt("") + je.getMessage());

                // JSON failures use errorMeta with JSON_ERROR and stack text.
                cancelAtmTokenOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), null);
                callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);


            } catch (Exception e) {


                Engine.logDebug(decryptString("") + e.getMessage());

                // Other exceptions give GENERAL_ERROR.
                cancelAtmTokenOutput.meta = AppContext.Config.
                        MetaFactory.errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), null);
                callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);

            }


        } else {
            Engine.logDebug(LogTags.decrypt(""));
            // An uninitialized engine gives NOT_INITIALIZED with the matching Config message.
            cancelAtmTokenOutput.meta = AppContext.Config.
                    MetaFactory.errorMeta(AppContext.Config.OperationType.CANCEL_ATM_TOKEN,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED, null);
            callBack.onCancelAtmTokenFinished(cancelAtmTokenOutput);

        }

    }

    /**
     * Lists invoice collection types for a language code and reports to
     * onInvoiceListCollectionTypesFinished.
     */
    void invoiceListCollectionTypes(final InvoiceListCollectionTypesInputParams inputParams, final InvoiceListCollectionTypesCallBack callback) {
        collectionTypesOutput.meta = AppContext.Config.MetaFactory
                .createMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES, inputParams.procesRef);

        // Progress carries the caller's procesRef.
        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .createProgressMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES, inputParams.procesRef));

        if (Engine.initSucceeded) {

            try {
                JSONObject main = new JSONObject();
                main.put(LogTags.decrypt(""), Engine.getApiKey());
                main.put(decryptString(""), Engine.deviceId);
                // The language code is the only operation field and is sent as given.
                main.put(LogTags.decrypt(""), inputParams.getLanguageCode());

                // The encrypted object is posted, and main is only logged.
                JSONObject signedPayload = Engine.encryptRequest(main);
                Engine.logDebug(decryptString("") + main);

                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the params and callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl +
                        LogTags.decrypt(""),
                        signedPayload, new InvoiceListCollectionTypesResponseListener(this, inputParams, callback), new InvoiceListCollectionTypesErrorListener(this, inputParams, callback));
                int socketTimeout = AppContext.Config.runtimeConstants.timeoutMillis;
                // One retry with backoff 1.0, from the AppContext.Config timeout.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException je) {
                Engine.logDebug(decryptString("") + je.getMessage());

                // JSON failures give JSON_ERROR with stack text.
                collectionTypesOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), inputParams.procesRef);
                callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);


            } catch (Exception e) {


                Engine.logDebug(LogTags.decrypt("") + e.getMessage());

                // Other exceptions give GENERAL_ERROR.
                collectionTypesOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);
            }


        } else {
            Engine.logDebug(decryptString(""));
            // An uninitialized engine gives NOT_INITIALIZED.
            collectionTypesOutput.meta = AppContext.Config.MetaFactory
                    .errorMeta(AppContext.Config.OperationType.INVOICE_LIST_COLLECTION_TYPES,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED,
                            inputParams.procesRef);
            callback.onInvoiceListCollectionTypesFinished(collectionTypesOutput);
        }

    }

    /**
     * Fetches the operation parameters of one corporation for a collection type and language,
     * reporting to onInvoiceGetCorporationOperationParametersFinished.
     */
    void invoiceGetCorporationOperationParameters(final InvoiceGetCorporationOperationParametersInputParams inputParams, final InvoiceGetCorporationOperationParametersCallBack callback) {
        corporationParametersOutput.meta = AppContext.Config.MetaFactory
                .createMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS, inputParams.procesRef);

        Engine.initCallback.onProgress(AppContext.Config.MetaFactory
                .createProgressMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS, inputParams.procesRef));

        if (Engine.initSucceeded) {

            try {

                JSONObject main = new JSONObject();
                main.put(LogTags.decrypt(""), Engine.getApiKey());
                main.put(decryptString(""), Engine.deviceId);
                // The language code, corporation code and collection type code are sent together
                // and not checked here.
                main.put(LogTags.decrypt(""), inputParams.getLanguageCode());
                main.put(decryptString(""), inputParams.getCorporationCode());
                main.put(LogTags.decrypt(""), inputParams.getCollectionTypeCode());

                // Only the encrypted object goes into the request.
                JSONObject signedPayload = Engine.encryptRequest(main);
                Engine.logDebug(decryptString("") + main);
                Engine.logDebug(LogTags.decrypt("") + Engine.serverUrl + decryptString(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // InvoiceCorpOperationParamsListener and InvoiceCorporationParamsErrorListener get
                // the params and callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl +
                        LogTags.decrypt(""),
                        signedPayload, new InvoiceCorpOperationParamsListener(this, inputParams, callback), new InvoiceCorporationParamsErrorListener(this, inputParams, callback));
                int socketTimeout = AppContext.Config.runtimeConstants.timeoutMillis;
                // One retry with backoff 1.0.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonRequest.setRetryPolicy(policy);
                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException je) {
                Engine.logDebug(decryptString("") + je.getMessage());

                // JSON failures give JSON_ERROR with stack text.
                corporationParametersOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                                AppContext.Config.ErrorCode.JSON_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), inputParams.procesRef);
                callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);


            } catch (Exception e) {


                Engine.logDebug(LogTags.decrypt("") + e.getMessage());

                // Other exceptions give GENERAL_ERROR.
                corporationParametersOutput.meta = AppContext.Config.MetaFactory
                        .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                                AppContext.Config.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);
            }


        } else {
            Engine.logDebug(decryptString(""));
            // An uninitialized engine gives NOT_INITIALIZED with the Config message.
            corporationParametersOutput.meta = AppContext.Config.MetaFactory
                    .errorMeta(AppContext.Config.OperationType.INVOICE_GET_CORPORATION_OPERATION_PARAMETERS,
                            AppContext.Config.ErrorCode.NOT_INITIALIZED, null, AppContext.Config.ErrorMessage.NOT_INITIALIZED,
                            inputParams.procesRef);
            callback.onInvoiceGetCorporationOperationParametersFinished(corporationParametersOutput);
        }

    }

    /**
     * Reads the transaction permissions of one prepaid card, identified by its card token, with
     * metas built through SdkDefinitions.resultGenerator.
     */
    void getPrepaidCardTrnPermission(GetPrepaidCardTrnPermissionInputParams inputParams, GetPrepaidCardTrnPermissionCallBack callBack) {

        getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.createMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, inputParams.procesRef);

        // Progress is sent before the init check.
        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.createProgressMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, inputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject rawRequestParams = new JSONObject();
                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.deviceId);

                // The card token is the only operation field.
                rawRequestParams.put(StringCipher.decode(""), inputParams.getCardToken());

                // The encrypted object is the posted body.
                JSONObject signedRequestParams = Engine.encryptRequest(rawRequestParams);

                // The logs here are fixed texts; neither the plain nor the encrypted body is
                // printed.
                Engine.logDebug(decode(""));
                Engine.logDebug(StringCipher.decode(""));

                Engine.logDebug(decode("") + Engine.serverUrl + StringCipher.decode(""));

                // The request queue is reused here once it exists
                if (Engine.requestQueue == null) {
                    // The shared queue is created on first use and reused afterwards.
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }

                // The success listener PrepaidPermissionListener gets only this repository and the
                // callback, while the error listener also gets inputParams.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        signedRequestParams,
                        new PrepaidPermissionListener(this, callBack),
                        new PrepaidCardTrnPermissionErrorListener(this, inputParams, callBack));

                // One retry with the default multiplier, with the timeout from
                // SdkDefinitions.runtimeConstants.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.timeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException jsEX) {
                Engine.logDebug(StringCipher.decode("") + jsEX.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                // Other exceptions give GENERAL_ERROR.
                getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
            }
        } else {
            Engine.logDebug(StringCipher.decode(""));
            // An uninitialized engine gives NOT_INITIALIZED.
            getPrepaidCardTrnPermissionResult.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.GET_PREPAID_CARD_TRN_PERMISSION, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onGetPrepaidCardTrnPermissionFinished(getPrepaidCardTrnPermissionResult);
        }
    }

    /**
     * Pays an invoice. It sends the amounts, corporation code and title, collection type,
     * reference value and a debt inquiry reference, and reports to onInvoiceCollectFinished.
     */
    void invoiceCollect(InvoiceCollectInputParams inputParams, InvoiceCollectCallBack callBack) {

        invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.createMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, inputParams.procesRef);

        // Progress is sent before the init check.
        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.createProgressMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, inputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject rawRequestParams = new JSONObject();

                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.deviceId);
                // The tax, commission and payment amounts are put as their getters return them;
                // this method does not check that they add up.
                rawRequestParams.put(StringCipher.decode(""), inputParams.getBsmvAmount());
                rawRequestParams.put(decode(""), inputParams.getCommissionAmount());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getCorporationCode());
                // The inquiry reference number goes in as given.
                rawRequestParams.put(decode(""), inputParams.getDebtInqOprRefNo());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getPaymentAmount());
                rawRequestParams.put(decode(""), inputParams.getCollectionTypeCode());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getReferenceValue());
                rawRequestParams.put(decode(""), inputParams.getCorporationTitle());

                // The encrypted object is what gets posted.
                JSONObject signedRequestParams = Engine.encryptRequest(rawRequestParams);

                // The plain body is logged after encryption.
                Engine.logDebug(StringCipher.decode("") + rawRequestParams);
                Engine.logDebug(decode("") + Engine.serverUrl + StringCipher.decode(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the params and callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        signedRequestParams,
                        new InvoiceCollectResponseListener(this, inputParams, callBack),
                        new InvoiceCollectErrorListener(this, inputParams, callBack));

                // Zero retries: one attempt, so a timed-out payment is not sent again by Volley.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.timeoutMillis, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException jsEX) {
                Engine.logDebug(StringCipher.decode("") + jsEX.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCollectFinished(invoiceCollectOutput);
            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                // Other exceptions give GENERAL_ERROR.
                invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCollectFinished(invoiceCollectOutput);

            }
        } else {
            Engine.logDebug(StringCipher.decode(""));
            // An uninitialized engine gives NOT_INITIALIZED.
            invoiceCollectOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_COLLECT, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onInvoiceCollectFinished(invoiceCollectOutput);

        }

    }

    /**
     * Asks the server for the commission fee of an invoice payment, given the corporation code,
     * inquiry reference and payment amount.
     */
    void invoiceCalculateCommissionFee(InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callBack) {

        invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.createMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, inputParams.procesRef);

        Engine.initCallback.onProgress(SdkDefinitions.resultGenerator.createProgressMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, inputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject rawRequestParams = new JSONObject();

                rawRequestParams.put(StringCipher.decode(""), Engine.getApiKey());
                rawRequestParams.put(decode(""), Engine.deviceId);
                rawRequestParams.put(StringCipher.decode(""), inputParams.getCorporationCode());
                // The inquiry reference and payment amount are sent as given, with no parsing.
                rawRequestParams.put(decode(""), inputParams.getDebtInquiryOperationReferenceNumber());
                rawRequestParams.put(StringCipher.decode(""), inputParams.getPaymentAmount());

                // Only the encrypted object is posted.
                JSONObject signedRequestParams = Engine.encryptRequest(rawRequestParams);

                Engine.logDebug(decode("") + rawRequestParams);
                Engine.logDebug(StringCipher.decode("") + Engine.serverUrl + decode(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // CommissionFeeResponseListener and InvoiceCalculateCommissionFeeErrorListener get
                // the params and callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringCipher.decode(""),
                        signedRequestParams,
                        new CommissionFeeResponseListener(this, inputParams, callBack),
                        new InvoiceCalculateCommissionFeeErrorListener(this, inputParams, callBack));

                // One retry with the SdkDefinitions timeout; this is a query, unlike
                // invoiceCollect, which has zero retries.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(SdkDefinitions.runtimeConstants.timeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonRequest);
            } catch (JSONException jsEX) {
                Engine.logDebug(decode("") + jsEX.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.JSON_ERROR, Arrays.toString(jsEX.getStackTrace()), jsEX.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);
            } catch (Exception e) {
                Engine.logDebug(StringCipher.decode("") + e.getMessage());
                // Other exceptions give GENERAL_ERROR.
                invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.GENERAL_ERROR, null, e.getMessage(), inputParams.procesRef);
                callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);
            }
        } else {
            Engine.logDebug(decode(""));
            // An uninitialized engine gives NOT_INITIALIZED.
            invoiceCalculateCommissionFeeOutput.meta = SdkDefinitions.resultGenerator.buildErrorMeta(SdkDefinitions.OperationType.INVOICE_CALCULATE_COMMISSION_FEE, SdkDefinitions.ErrorCode.NOT_INITIALIZED, null, SdkDefinitions.ErrorMessage.NOT_INITIALIZED, inputParams.procesRef);
            callBack.onInvoiceCalculateCommissionFeeFinished(invoiceCalculateCommissionFeeOutput);

        }
    }

    /**
     * Runs a prequery for a prepaid invoice with phone number, corporation code, amount and
     * counter. Metas come from MetaFactory, and the operation constant comes from
     * common.Constants.Api.
     */
    void invoiceGetPrepaidPrequery(InvoiceGetPrepaidPrequeryMessageInputParams input, InvoiceGetPrepaidPrequeryMessageCallBack callback) {
        invoicePrepaidPrequeryResult.meta = MetaFactory.
                createMeta(INVOICE_GET_PREPAID_PREQUERY, input.procesRef);
            // Progress is sent before the init check.
            Engine.initCallback.onProgress(MetaFactory.
                    createProgressMeta(INVOICE_GET_PREPAID_PREQUERY, input.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject data = new JSONObject();
                data.put(decode(""), Engine.getApiKey());
                data.put(StringDecoder.decode(""), Engine.deviceId);
                // The four prequery fields are sent as the getters return them.
                data.put(decode(""), input.getPhoneNumber());
                data.put(StringDecoder.decode(""), input.getCorporationCode());
                data.put(decode(""), input.getAmount());
                data.put(StringDecoder.decode(""), input.getCounter());
                // The encrypted object becomes the request body.
                JSONObject jsonParam = Engine.encryptRequest(data);
                Engine.logDebug(decode("") + data);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(
                            Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory())
                    );
                // PrepaidPrequeryResponseListener and
                // InvoiceGetPrepaidPrequeryMessageErrorListener get the input and callback.
                JsonObjectRequest request = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        jsonParam,
                        new PrepaidPrequeryResponseListener(this, input, callback),
                        new InvoiceGetPrepaidPrequeryMessageErrorListener(this, input, callback));
                // One retry with the default multiplier: two attempts, the second with a doubled
                // RuntimeConstants timeout.
                request.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMillis,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(decode("") + jsonParseException.getMessage());
                // JSON failures use createErrorMeta with JSON_ERROR and stack text.
                invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);

            }
        } else {
            Engine.logDebug(decode(""));
            // An uninitialized engine gives DISABLED with DISABLED_MESSAGE.
            invoicePrepaidPrequeryResult.meta = MetaFactory.createErrorMeta(INVOICE_GET_PREPAID_PREQUERY, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onInvoiceGetPrepaidPrequeryMessageFinished(invoicePrepaidPrequeryResult);
        }
    }

    /**
     * Confirms a prepaid invoice payment with thirteen body entries and reports to
     * onInvoicePrepaidPaymentConfirmMessageFinished.
     */
    void invoicePrepaidPaymentConfirm(InvoicePrepaidPaymentConfirmMessageInputParams input, InvoicePrepaidPaymentConfirmMessageCallBack callback) {
        invoicePaymentConfirmOutput.meta = MetaFactory.
                createMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, input.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(MetaFactory.
                createProgressMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, input.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), Engine.getApiKey());
                data.put(decode(""), Engine.deviceId);
                // The payment fields are copied from the input without checks, including the
                // amounts, STAN number, inquiry reference, package code and title.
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
                // Only the encrypted object is posted.
                JSONObject jsonParam = Engine.encryptRequest(data);
                Engine.logDebug(decode("") + data);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(
                            Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory())
                    );
                // The listeners get the input and callback.
                JsonObjectRequest request = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        jsonParam,
                        new InvoicePrepaidPaymentConfirmMessageResponseListener(this, input, callback),
                        new InvoicePrepaidPaymentConfirmErrorListener(this, input, callback));
                // Zero retries: a single attempt, so a timed-out confirmation is not posted twice
                // by Volley.
                request.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMillis,
                                0,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(decode("") + jsonParseException.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);

            }
        } else {
            Engine.logDebug(decode(""));
            // An uninitialized engine gives DISABLED.
            invoicePaymentConfirmOutput.meta = MetaFactory.createErrorMeta(INVOICE_PREPAID_PAYMENT_CONFIRM, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onInvoicePrepaidPaymentConfirmMessageFinished(invoicePaymentConfirmOutput);
        }

    }

    /**
     * Sets transaction permissions on a prepaid card: the card token plus an array with one
     * permission entry and one flag per input item.
     */
    void createPrepaidCardTrnPermission(CreatePrepaidCardTrnPermissionInputParams input, CreatePrepaidCardTrnPermissionCallBack callback) {
        cardTrnPermissionOutput.meta = MetaFactory.
                createMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, input.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(MetaFactory.
                createProgressMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, input.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), Engine.getApiKey());
                data.put(decode(""), Engine.deviceId);
                data.put(StringDecoder.decode(""), input.getCardToken());
                // The array is filled in input order, and each element is a two-key object.
                JSONArray permissionList = new JSONArray();

                // With two input items, for example, the array holds two objects, each with the
                // permission value and its boolean; an empty list sends an empty array, and a null
                // list throws into the general handler.
                for (int i = 0; i < input.getPermissionList().size(); i++) {
                    JSONObject permissionItem = new JSONObject();
                    permissionItem.put(decode(""), input.getPermissionList().get(i).getTrnPermission());
                    permissionItem.put(StringDecoder.decode(""), input.getPermissionList().get(i).isHasPermission());
                    permissionList.put(permissionItem);
                }
                // The array is added only after the loop finishes, so a put failure inside the
                // loop leaves it off the body and exits through the JSON handler.
                data.put(decode(""), permissionList);

                // The whole body, including the array, is encrypted as one object.
                JSONObject jsonParam = Engine.encryptRequest(data);
                Engine.logDebug(StringDecoder.decode("") + data);
                Engine.logDebug(decode("") + Engine.serverUrl + StringDecoder.decode(""));
                // Reuse the shared request queue when one already exists
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(
                            Engine.appContext,
                            new HurlStack(null, Engine.getSslSocketFactory())
                    );

                // The success listener gets only this repository and the callback; the error
                // listener also gets the input.
                JsonObjectRequest request = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + decode(""),
                        jsonParam,
                        new CreatePrepaidCardTrnPermissionListener(this, callback),
                        new CreatePrepaidCardTrnPermissionErrorListener(this, input, callback));
                // One retry with the default multiplier.
                request.setRetryPolicy(
                        new DefaultRetryPolicy(RuntimeConstants.timeoutMillis,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(request);
            } catch (JSONException jsonParseException) {
                Engine.logDebug(StringDecoder.decode("") + jsonParseException.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.JSON_ERROR, Arrays.toString(jsonParseException.getStackTrace()), jsonParseException.getMessage(), input.procesRef);
                callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);

            } catch (Exception e) {
                Engine.logDebug(decode("") + e.getMessage());
                // Other exceptions, such as a null permission list, give UNKNOWN_ERROR.
                cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), input.procesRef);
                callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);

            }
        } else {
            Engine.logDebug(StringDecoder.decode(""));
            // An uninitialized engine gives DISABLED.
            cardTrnPermissionOutput.meta = MetaFactory.createErrorMeta(CREATE_PREPAID_CARD_TRN_PERMISSION, ErrorCode.DISABLED, null, ErrorMessage.DISABLED_MESSAGE, input.procesRef);
            callback.onCreatePrepaidCardTrnPermissionFinished(cardTrnPermissionOutput);
        }
    }

    /**
     * Fetches the customer's prepaid cards. It takes no input, so every meta carries a null
     * procesRef.
     */
    void getCustomerPrepaidCardList(final GetCustomerPrepaidCardListCallBack responseCallback ){

        customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, null);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, null));

        if (Engine.initSucceeded) {
            try{

                // The body holds only the API key and the device id.
                JSONObject requestBody = new JSONObject();
                requestBody.put(decode(""), Engine.getApiKey());
                requestBody.put(StringDecoder.decode(""), Engine.deviceId);

                // The encrypted copy is posted, while the plain body is logged next.
                JSONObject reqBodyWithSignature = Engine.encryptRequest(requestBody);
                Engine.logDebug(decode("") + requestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // Instantiate the RequestQueue.

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.getSslSocketFactory()));

                }

                // The listeners get only this repository and the callback.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""), reqBodyWithSignature,
                        new GetCustomerPrepaidCardListResponseListener(this, responseCallback),
                        new PrepaidCardListErrorListener(this, responseCallback));
                // One retry with the default multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(decode("") + e.getMessage());
                // JSON failures use createErrorMeta with JSON_ERROR and stack text.
                customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);

                responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                customerPrepaidCardListResult.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,  e.getMessage(),null);
                responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);
            }

        } else {
            Engine.logDebug(decode(""));

            // An uninitialized engine gives NETWORK_DISABLED.
            customerPrepaidCardListResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, null);
            responseCallback.onGetCustomerPrepaidCardListFinished(customerPrepaidCardListResult);
        }

    }

    /**
     * Fetches invoice receipt details for one product transaction reference number and reports to
     * onInvoiceGetReceiptInfoFinished.
     */
    void getInvoiceReceiptInfo(final InvoiceGetReceiptInfoInputParam getReceiptParams, final InvoiceGetReceiptInfoCallBack responseCallback)
    {
        invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO, getReceiptParams.procesRef);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO, getReceiptParams.procesRef));

        if (Engine.initSucceeded) {
            try{


                JSONObject requestBody = new JSONObject();
                requestBody.put(StringDecoder.decode(""), Engine.getApiKey());
                requestBody.put(decode(""), Engine.deviceId);
                // The transaction reference is the only operation field.
                requestBody.put(StringDecoder.decode(""), getReceiptParams.getProductTrxRefNo());

                // The encrypted copy is posted.
                JSONObject reqBodyWithSignature = Engine.encryptRequest(requestBody);
                Engine.logDebug(decode("") + requestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl +
                        decode(""));

                // Instantiate the RequestQueue.

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.getSslSocketFactory()));
                // InvoiceGetReceiptInfoResponseListener and InvoiceReceiptErrorListener get the
                // params and callback.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""), reqBodyWithSignature,
                        new InvoiceGetReceiptInfoResponseListener(this, getReceiptParams, responseCallback),
                        new InvoiceReceiptErrorListener(this, getReceiptParams, responseCallback));

                // One retry with the default multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(decode("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), getReceiptParams.procesRef);

                responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                invoiceReceiptInfoResult.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,  e.getMessage(), getReceiptParams.procesRef);
                responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);
            }

        } else {
            Engine.logDebug(decode(""));
            // An uninitialized engine gives NETWORK_DISABLED.
            invoiceReceiptInfoResult.meta = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.GET_INVOICE_RECEIPT_INFO,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, getReceiptParams.procesRef);
            responseCallback.onInvoiceGetReceiptInfoFinished(invoiceReceiptInfoResult);
        }

    }

    /**
     * Changes the status of one prepaid card, given its token and the new status value, and
     * reports to onUpdatePrepaidCardStatusFinished.
     */
    void updatePrepaidCardStatus (final UpdatePrepaidCardStatusInputParams updateCardParams, final UpdatePrepaidCardStatusCallBack responseCallback ){

        prepaidCardStatusOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS, updateCardParams.procesRef);

        // Notify caller that the request is starting
        Engine.initCallback.onProgress( AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS, updateCardParams.procesRef));

        if (Engine.initSucceeded) {
            try {

                JSONObject requestBody = new JSONObject();
                requestBody.put(StringDecoder.decode(""), Engine.getApiKey());
                requestBody.put(decode(""), Engine.deviceId);
                requestBody.put(StringDecoder.decode(""), updateCardParams.getCardToken());
                // The status value is sent as given; this method does not check which statuses are
                // allowed.
                requestBody.put(decode(""), updateCardParams.getInstitutionCardStatus());

                // The encrypted copy is posted, and the plain body is logged after it.
                JSONObject reqBodyWithSignature = Engine.encryptRequest(requestBody);
                Engine.logDebug(StringDecoder.decode("") + requestBody.toString());
                Engine.logDebug(decode("") + Engine.serverUrl +
                        StringDecoder.decode(""));

                // Instantiate the RequestQueue
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext,  new HurlStack(null, Engine.getSslSocketFactory()));

                }

                // The success listener gets only this repository and the callback; the error
                // listener also gets the params.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        Engine.serverUrl + decode(""), reqBodyWithSignature,
                        new UpdatePrepaidCardStatusResponseListener(this, responseCallback),

                        new UpdatePrepaidCardStatusErrorListener(this, updateCardParams, responseCallback));

                // One retry with the default multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e){
                Engine.logDebug(StringDecoder.decode("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                        AppContext.Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), updateCardParams.procesRef);

                responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);

            } catch (Exception e){
                Engine.logDebug(decode("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                        AppContext.Constants.ErrorCode.UNKNOWN_ERROR, null,    e.getMessage(), updateCardParams.procesRef);

                responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);
            }

        } else {
            Engine.logDebug(StringDecoder.decode(""));
            // An uninitialized engine gives NETWORK_DISABLED.
            prepaidCardStatusOutput.meta  = AppContext.Constants.MetaFactory.createErrorMeta(AppContext.Constants.OperationType.UPDATE_PREPAID_CARD_STATUS,
                    AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED_MESSAGE, updateCardParams.procesRef);
            responseCallback.onUpdatePrepaidCardStatusFinished(prepaidCardStatusOutput);
        }
    }

    /**
     * Fetches card commission information. It has no input, so metas carry a null procesRef, and
     * failures are built with createResult.
     */
    void getCardCommissionInfo(GetCardCommissionInfoCallBack requestCallBack) {
        cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, null);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, null));

        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(decodeText(""), Engine.getApiKey());
                jsonObject.put(LogTags.decodeText(""), Engine.deviceId);

                // The encrypted copy of the two-entry body is posted.
                JSONObject parameters = Engine.encryptRequest(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request
                }

                // The listeners get only this repository and the callback. The policy set next
                // allows one retry, with the timeout from AppContext.Constants.RuntimeConstants.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                        new CardCommissionResponseListener(this,requestCallBack), new CardCommissionErrorListener(this,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.timeoutMillis,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                // JSON failures give JSON_EXCEPTION with stack text.
                cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), null);
                requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                // Other exceptions give EXCEPTION.
                cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), null);
                requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            // An uninitialized engine gives NOT_ENABLED.
            cardCommissionInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CARD_COMMISSION_INFO, AppContext.Constants.ErrorCode.NOT_ENABLED, null, AppContext.Constants.ErrorMessage.NOT_ENABLED, null);
            requestCallBack.onGetCardCommissionInfoFinished(cardCommissionInfoResult);
        }
    }

    /**
     * Submits a prepaid card application with birth place, card type, request id and a nested
     * address object.
     */
    void applyPrepaidCard(ApplyPrepaidCardInputParams inputParams,
                          ApplyPrepaidCardCallBack requestCallBack) {
        applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, inputParams.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, inputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(LogTags.decodeText(""), Engine.getApiKey());
                jsonObject.put(decodeText(""), Engine.deviceId);
                jsonObject.put(LogTags.decodeText(""), inputParams.getBirthPlace());
                jsonObject.put(decodeText(""), inputParams.getApplyCardType());
                // The request id is sent as given.
                jsonObject.put(LogTags.decodeText(""), inputParams.getRequestId());

                // The address is a separate JSON object nested in the body; a null getAddress()
                // throws NullPointerException here and ends in the general handler as EXCEPTION.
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

                // The nested address is attached only after all its fields are set.
                jsonObject.put(LogTags.decodeText(""), address);

                // The whole body, including the address, is encrypted as one object.
                JSONObject parameters = Engine.encryptRequest(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request
                }

                // The listeners get the params and callback, and the policy set below allows one
                // retry.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                        new ApplyPrepaidCardResponseListener(this, inputParams,requestCallBack), new ApplyPrepaidCardErrorListener(this,inputParams,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.timeoutMillis,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                // JSON failures give JSON_EXCEPTION with stack text.
                applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), inputParams.procesRef);
                requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                // Other exceptions give EXCEPTION.
                applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), inputParams.procesRef);
                requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            // An uninitialized engine gives NOT_ENABLED.
            applyPrepaidCardResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.APPLY_PREPAID_CARD, AppContext.Constants.ErrorCode.NOT_ENABLED, null, AppContext.Constants.ErrorMessage.NOT_ENABLED, inputParams.procesRef);
            requestCallBack.onApplyPrepaidCardFinished(applyPrepaidCardResult);
        }
    }


    /**
     * Pays a transport card invoice. It carries the card reference and invoice number along with
     * the same amount and corporation fields as invoiceCollect.
     */
    void invoiceTransportCardCollect(InvoiceTransportCardCollectInputParams inputParams,
                                     InvoiceTransportCardCollectCallBack requestCallBack) {
        invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, inputParams.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, inputParams.procesRef));

        if (Engine.initSucceeded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(LogTags.decodeText(""), Engine.getApiKey());
                jsonObject.put(decodeText(""), Engine.deviceId);
                // The card reference and invoice number are sent as given.
                jsonObject.put(LogTags.decodeText(""), inputParams.getCardReferenceNumber());
                jsonObject.put(decodeText(""), inputParams.getInvoiceNumber());
                jsonObject.put(LogTags.decodeText(""), inputParams.getBsmvAmount());
                jsonObject.put(decodeText(""), inputParams.getCommissionAmount());
                jsonObject.put(LogTags.decodeText(""), inputParams.getCorporationCode());
                jsonObject.put(decodeText(""), inputParams.getDebtInqOprRefNo());
                jsonObject.put(LogTags.decodeText(""), inputParams.getPaymentAmount());
                jsonObject.put(decodeText(""), inputParams.getCollectionTypeCode());
                jsonObject.put(LogTags.decodeText(""), inputParams.getCorporationTitle());

                // Only the encrypted object is posted.
                JSONObject parameters = Engine.encryptRequest(jsonObject);

                Engine.logDebug(decodeText("") + jsonObject);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + decodeText(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));//set the SSL certificate to the request
    
                    // Whatever its indentation suggests, this statement is outside the preceding
                    // if, which governs only the queue assignment, so the request is built on
                    // every call.
                    JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), parameters,
                            new InvoiceTransportCardCollectListener(this, inputParams,requestCallBack), new TransportCardCollectErrorListener(this, inputParams,requestCallBack));

                // Adding request to request queue
                req.setRetryPolicy(new DefaultRetryPolicy(
                        AppContext.Constants.RuntimeConstants.timeoutMillis,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The policy set above allows zero retries: one attempt, so a timed-out payment is
                // not resent.
                Engine.requestQueue.add(req);

            } catch (JSONException ex) {
                Engine.logDebug(decodeText("") + ex.getMessage());
                // JSON failures give JSON_EXCEPTION with stack text.
                invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(ex.getStackTrace()), ex.getMessage(), inputParams.procesRef);
                requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
            } catch (Exception ex) {
                Engine.logDebug(LogTags.decodeText("") + ex.getMessage());
                // Other exceptions give EXCEPTION.
                invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.EXCEPTION, null, ex.getMessage(), inputParams.procesRef);
                requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
            }
        } else {
            Engine.logDebug(decodeText(""));
            // An uninitialized engine gives NOT_ENABLED.
            invoiceTransportCardCollectResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT, AppContext.Constants.ErrorCode.NOT_ENABLED, null, AppContext.Constants.ErrorMessage.NOT_ENABLED, inputParams.procesRef);
            requestCallBack.onInvoiceTransportCardCollectFinished(invoiceTransportCardCollectResult);
        }
    }

    /**
     * Cancels the request identified by a reference number. The init check is a guard clause with
     * an early return, so the code below runs only on an initialized engine.
     */
    void cancelAraf(final CancelArafRequest cancelArafRequest,
                    final CancelArafRequestCallBack cancelArafCallBack) {

        cancelArafResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ARAF, cancelArafRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.CANCEL_ARAF, cancelArafRequest.procesRef));

        // On an engine that is not initialized, the method reports NETWORK_DISABLED and returns
        // before any JSON is built.
        if (!Engine.initSucceeded) {
            Engine.logDebug(decryptString(""));
            cancelArafResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, cancelArafRequest.procesRef);
            cancelArafCallBack.onCancelArafRequestFinished(cancelArafResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(""), Engine.getApiKey());
            jsonData.put(decryptString(""), Engine.deviceId);
            // The reference number is the only operation field.
            jsonData.put(StringDecoder.decode(""), cancelArafRequest.getRefNumber());

            // The encrypted body is posted, and jsonData is only logged.
            JSONObject jsonBody = Engine.encryptRequest(jsonData);

            Engine.logDebug(decryptString("") + jsonData);
            Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decryptString(""));

            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

            // The listeners get the request and callback.
            final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonBody,
                    new CancelArafResponseListener(this, cancelArafRequest, cancelArafCallBack),
                    new CancelArafRequestErrorListener(this, cancelArafRequest, cancelArafCallBack));

            // One retry with backoff 1: the second attempt waits twice the runtime timeout.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1f));

            Engine.requestQueue.add(apiRequest);
        } catch (JSONException e) {
            // The message is read once and used for both the log and the meta.
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            // JSON failures give JSON_EXCEPTION with stack text.
            cancelArafResult.meta =AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, cancelArafRequest.procesRef);
            cancelArafCallBack.onCancelArafRequestFinished(cancelArafResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            // Other exceptions give EXCEPTION.
            cancelArafResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.CANCEL_ARAF, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, cancelArafRequest.procesRef);
            cancelArafCallBack.onCancelArafRequestFinished(cancelArafResult);
        }

    }

    /**
     * Queries prepaid invoice information for a phone number and corporation code. It uses the
     * same guard-clause layout as cancelAraf.
     */
    void invoiceGetPrepaidInformation(InvoiceGetPrepaidInformationInputParams invoicePrepaidInfoRequest,
                                      final InvoiceGetPrepaidInformationCallBack invoicePrepaidInfoCallBack) {

        invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, invoicePrepaidInfoRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, invoicePrepaidInfoRequest.procesRef));

        // When not initialized, the method reports NETWORK_DISABLED and returns at once.
        if (!Engine.initSucceeded) {
            Engine.logDebug(StringDecoder.decode(""));
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoCallBack.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(""), Engine.getApiKey());
            jsonData.put(decryptString(""), Engine.deviceId);
            // The phone number and corporation code are sent as given.
            jsonData.put(StringDecoder.decode(""), invoicePrepaidInfoRequest.getPhoneNumber());
            jsonData.put(decryptString(""), invoicePrepaidInfoRequest.getCorporationCode());

            // The encrypted form is posted.
            JSONObject jsonBody = Engine.encryptRequest(jsonData);

            Engine.logDebug(StringDecoder.decode("") + jsonData);
            Engine.logDebug(decryptString("") + Engine.serverUrl + StringDecoder.decode(""));

            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

            // The listeners get the request and callback.
            final JsonObjectRequest invoicePrepaidInfoApiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decryptString(""), jsonBody,
                    new InvoiceGetPrepaidInformationResponseListener(this, invoicePrepaidInfoRequest, invoicePrepaidInfoCallBack),
                    new InvoiceGetPrepaidInformationErrorListener(this, invoicePrepaidInfoRequest, invoicePrepaidInfoCallBack));

            // One retry with backoff 1.
            invoicePrepaidInfoApiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1f));

            Engine.requestQueue.add(invoicePrepaidInfoApiRequest);
        } catch (JSONException e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            // JSON failures give JSON_EXCEPTION with stack text.
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoCallBack.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            // Other exceptions give EXCEPTION.
            invoicePrepaidInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_PREPAID_INFORMATION, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, invoicePrepaidInfoRequest.procesRef);
            invoicePrepaidInfoCallBack.onInvoiceGetPrepaidInformationFinished(invoicePrepaidInfoResult);
        }
    }

    /**
     * Queries invoice debt for a corporation code and invoice amount, plus a list of reference
     * values.
     */
    void invoiceGetDebtInfo(InvoiceGetDebtInfoInputParams invoiceGetDebtInfoRequest,
                            final InvoiceGetDebtInfoCallBack invoiceGetDebtInfoCallBack) {

        debtInfoResult.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, invoiceGetDebtInfoRequest.procesRef);
        Engine.initCallback.onProgress(AppContext.Constants.MetaFactory.createProgressMeta(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, invoiceGetDebtInfoRequest.procesRef));

        // When not initialized, the method reports NETWORK_DISABLED and returns before building
        // the body.
        if (!Engine.initSucceeded) {
            Engine.logDebug(decryptString(""));
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.NETWORK_DISABLED, null, AppContext.Constants.ErrorMessage.NETWORK_DISABLED, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoCallBack.onInvoiceGetDebtInfoFinished(debtInfoResult);
            return;
        }

        try {

            final JSONObject jsonData = new JSONObject();
            jsonData.put(decryptString(""), Engine.getApiKey());
            jsonData.put(StringDecoder.decode(""), Engine.deviceId);
            jsonData.put(decryptString(""), invoiceGetDebtInfoRequest.getCorporationCode());
            // The invoice amount is put as returned, with no parsing.
            jsonData.put(StringDecoder.decode(""), invoiceGetDebtInfoRequest.getInvoiceAmount());

            // Each reference becomes an object with a single key holding its value, in input
            // order.
            final JSONArray referenceList = new JSONArray();

            // With references "A" and "B" the array holds two one-key objects; an empty list sends
            // an empty array, and a null list throws into the general handler as EXCEPTION.
            for (int item = 0; item < invoiceGetDebtInfoRequest.getReferenceList().size(); item++) {
                final JSONObject referenceItem = new JSONObject();
                referenceItem.put(decryptString(""), invoiceGetDebtInfoRequest.getReferenceList().get(item).getReferenceValue());
                referenceList.put(referenceItem);
            }

            // The array is attached after the loop, so a failure inside the loop never leaves a
            // partial array in the body.
            jsonData.put(StringDecoder.decode(""), referenceList);

            // The whole body is encrypted as one object.
            JSONObject jsonBody = Engine.encryptRequest(jsonData);

            Engine.logDebug(decryptString("") + jsonData);
            Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decryptString(""));

            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

            // InvoiceDebtInfoListener and InvoiceGetDebtInfoErrorListener get the request and
            // callback.
            final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonBody,
                    new InvoiceDebtInfoListener(this, invoiceGetDebtInfoRequest, invoiceGetDebtInfoCallBack),
                    new InvoiceGetDebtInfoErrorListener(this, invoiceGetDebtInfoRequest, invoiceGetDebtInfoCallBack));

            // One retry with backoff 1.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(AppContext.Constants.runtimeConstants.timeoutMillis, 1, 1f));

            Engine.requestQueue.add(apiRequest);

        } catch (JSONException e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(decryptString("") + errorMessage);
            // JSON failures give JSON_EXCEPTION with stack text.
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.JSON_EXCEPTION, Arrays.toString(e.getStackTrace()), errorMessage, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoCallBack.onInvoiceGetDebtInfoFinished(debtInfoResult);
        } catch (Exception e) {
            final String errorMessage = e.getMessage();
            Engine.logDebug(StringDecoder.decode("") + errorMessage);
            // Other exceptions give EXCEPTION.
            debtInfoResult.meta = AppContext.Constants.MetaFactory.createResult(AppContext.Constants.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Constants.ErrorCode.EXCEPTION, null, errorMessage, invoiceGetDebtInfoRequest.procesRef);
            invoiceGetDebtInfoCallBack.onInvoiceGetDebtInfoFinished(debtInfoResult);
        }
    }

    /**
     * Requests an MFS token through the Constants.MetaFactory family and reports to
     * onMfsTokenFinished.
     */
    void getMfsToken(final MfsTokenInputParam mfsTokenInputParams, final MfsTokenCallBack callBack) {

        mfsTokenResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.MFS_TOKEN, mfsTokenInputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.MFS_TOKEN, mfsTokenInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject mfsTokenInput = new JSONObject();
                mfsTokenInput.put(StringDecoder.decode(""), Engine.getApiKey());
                // The user validation type is the only operation field.
                mfsTokenInput.put(decode(""), mfsTokenInputParams.getUserValidationType());
                mfsTokenInput.put(StringDecoder.decode(""), Engine.deviceId);

                // The plain body is logged before encryption.
                Engine.logDebug(decode("") + mfsTokenInput);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));

                // The encrypted copy is what gets posted.
                JSONObject wsRequestBody = Engine.encryptRequest(mfsTokenInput);

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // MfsTokenResponseListener and MfsTokenErrorListener get the input and callback.
                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new MfsTokenResponseListener(this, mfsTokenInputParams, callBack),
                        new MfsTokenErrorListener(this, mfsTokenInputParams, callBack));
                // Volley's default single retry with a doubled timeout.
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                // JSON failures use createResultMeta with a null stack text.
                mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.MFS_TOKEN,
                        Constants.ErrorCode.JSON_ERROR,
                        null,
                        e.getMessage(),
                        mfsTokenInputParams.procesRef
                );
                callBack.onMfsTokenFinished(mfsTokenResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                // Other exceptions give EXCEPTION_ERROR.
                mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.MFS_TOKEN,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        mfsTokenInputParams.procesRef
                );
                callBack.onMfsTokenFinished(mfsTokenResult);
            }
        } else {
            // The not-initialized path gives NOT_ENABLED with a decoded message and logs nothing.
            mfsTokenResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.MFS_TOKEN,
                    Constants.ErrorCode.NOT_ENABLED,
                    null,
                    decode(""),
                    mfsTokenInputParams.procesRef
            );
            callBack.onMfsTokenFinished(mfsTokenResult);
        }
    }

    /**
     * Sends money to one or more customers in a single request; each input item becomes one
     * element of a JSON array in the body.
     */
    void sendMoney(final SendMoneyInputParams sendMoneyInputParams, final SendMoneyCallBack callBack) {

        List<CustomerInputList> list = new ArrayList<>();
        // The array is filled in input order, one object per recipient.
        final JSONArray jsonArray = new JSONArray();

        sendMoneyResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.SEND_MONEY, sendMoneyInputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.SEND_MONEY, sendMoneyInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                // With three recipients, for example, the array holds three five-key objects; an
                // empty input list sends an empty array, and a null list throws into the general
                // handler as EXCEPTION_ERROR.
                for (int i = 0; i < sendMoneyInputParams.getCustomerInputList().size(); i++) {

                    JSONObject jsonObject = new JSONObject();

                    String amount = sendMoneyInputParams.getCustomerInputList().get(i).getAmount();

                    String description = sendMoneyInputParams.getCustomerInputList().get(i).getDescription();

                    String orderId = sendMoneyInputParams.getCustomerInputList().get(i).getOrderId();

                    String targetCustomerNo = sendMoneyInputParams.getCustomerInputList().get(i).getTargetCustomerNo();

                    String receiverPhone = sendMoneyInputParams.getCustomerInputList().get(i).getReceiverPhone();

                    list.add(new CustomerInputList(amount, orderId, description, targetCustomerNo, receiverPhone));

                    // The amount stays text here, unlike sendMoneyToMyAccount, which parses it to
                    // a double.
                    jsonObject.put(StringDecoder.decode(""), amount);
                    jsonObject.put(decode(""), orderId);
                    jsonObject.put(StringDecoder.decode(""), description);
                    jsonObject.put(decode(""), targetCustomerNo);
                    jsonObject.put(StringDecoder.decode(""), receiverPhone);

                    jsonArray.put(jsonObject);
                }

                // The outer body wraps the recipient array under one key, beside the API key and
                // device id.
                JSONObject sendMoneyInput = new JSONObject();
                sendMoneyInput.put(decode(""), Engine.getApiKey());
                sendMoneyInput.put(StringDecoder.decode(""), Engine.deviceId);
                sendMoneyInput.put(decode(""), jsonArray);
                Engine.logDebug(StringDecoder.decode("") + sendMoneyInput);

                // The whole body is encrypted as one object.
                JSONObject wsRequestBody = Engine.encryptRequest(sendMoneyInput);

                // The encrypted body is logged, after the plain one above.
                Engine.logDebug(decode("") + wsRequestBody);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // SendMoneyResponseListener and SendMoneyErrorListener get the input and callback.
                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new SendMoneyResponseListener(this, sendMoneyInputParams, callBack),
                        new SendMoneyErrorListener(this, sendMoneyInputParams, callBack));
                // Zero retries: one attempt, so a timed-out transfer is not posted again by
                // Volley.
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                // JSON failures give JSON_ERROR with no stack text.
                sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.SEND_MONEY,
                        Constants.ErrorCode.JSON_ERROR,
                        null,
                        e.getMessage(),
                        sendMoneyInputParams.procesRef
                );
                callBack.onSendMoneyFinished(sendMoneyResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                // Other exceptions give EXCEPTION_ERROR.
                sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.SEND_MONEY,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        sendMoneyInputParams.procesRef
                );
                callBack.onSendMoneyFinished(sendMoneyResult);
            }
        } else {
            Engine.logDebug(decode(""));
            // The not-initialized path logs first, then gives NOT_ENABLED with a decoded message.
            sendMoneyResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.SEND_MONEY,
                    Constants.ErrorCode.NOT_ENABLED,
                    null,
                    StringDecoder.decode(""),
                    sendMoneyInputParams.procesRef
            );
            callBack.onSendMoneyFinished(sendMoneyResult);
        }
    }

    /**
     * Deletes an account by id and reports to onDeleteAccountFinished.
     */
    void deleteAccount(final DeleteAccountInputParams deleteAccountInputParams, final DeleteAccountCallBack callBack) {

        deleteAccountResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.DELETE_ACCOUNT, deleteAccountInputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.DELETE_ACCOUNT, deleteAccountInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject deleteAccountInput = new JSONObject();
                deleteAccountInput.put(StringDecoder.decode(""), Engine.getApiKey());
                deleteAccountInput.put(decode(""), Engine.deviceId);
                // If getAccountId returns text, Integer.valueOf parses it, so "42" becomes 42, and
                // "abc" or an overflowing value throws NumberFormatException into the general
                // handler.
                deleteAccountInput.put(StringDecoder.decode(""), Integer.valueOf(deleteAccountInputParams.getAccountId()));
                // The encrypted body is posted.
                JSONObject wsRequestBody = Engine.encryptRequest(deleteAccountInput);

                Engine.logDebug(decode("") + deleteAccountInput);
                Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decode(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The listeners get the input and callback.
                JsonObjectRequest wsRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        Engine.serverUrl + StringDecoder.decode(""),
                        wsRequestBody,
                        new DeleteAccountResponseListener(this, deleteAccountInputParams, callBack),
                        new DeleteAccountErrorListener(this, deleteAccountInputParams, callBack));
                // Volley's default single retry.
                wsRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(wsRequest);
            } catch (JSONException e) {
                Engine.logDebug(decode("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.DELETE_ACCOUNT,
                        Constants.ErrorCode.JSON_ERROR,
                        Arrays.toString(e.getStackTrace()),
                        e.getMessage(),
                        deleteAccountInputParams.procesRef
                );
                callBack.onDeleteAccountFinished(deleteAccountResult);
            } catch (Exception ex) {
                Engine.logDebug(StringDecoder.decode("") + ex.getMessage());
                // Other exceptions, including a bad account id, give EXCEPTION_ERROR.
                deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                        Constants.OperationType.DELETE_ACCOUNT,
                        Constants.ErrorCode.EXCEPTION_ERROR,
                        null,
                        ex.getMessage(),
                        deleteAccountInputParams.procesRef
                );
                callBack.onDeleteAccountFinished(deleteAccountResult);
            }
        } else {
            Engine.logDebug(decode(""));
            // An uninitialized engine gives NOT_ENABLED with ErrorMessage.DEFAULT.
            deleteAccountResult.meta = Constants.MetaFactory.createResultMeta(
                    Constants.OperationType.DELETE_ACCOUNT,
                    Constants.ErrorCode.NOT_ENABLED,
                    null,
                    Constants.ErrorMessage.DEFAULT,
                    deleteAccountInputParams.procesRef
            );
            callBack.onDeleteAccountFinished(deleteAccountResult);
        }

    }

    /**
     * Queries e-pin debt for a corporation code and a list of reference values, reporting to
     * onInvoiceGetEpinDebtInfoFinished.
     */
    void invoiceGetEpinDebtInfo(InvoiceGetEpinDebtInfoInputParam invoiceGetEpinDebtInfoInputParam, InvoiceGetEpinDebtInfoCallBack invoiceGetEpinDebtInfoCallBack) {
        invoiceEpinDebtInfo.meta = MetaFactory.createMeta(OperationType.invoiceEpinDebtInfo, invoiceGetEpinDebtInfoInputParam.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.invoiceEpinDebtInfo,
                invoiceGetEpinDebtInfoInputParam.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(StringDecryptor.decrypt(""), Engine.getApiKey());
                requestParams.put(decryptString(""), Engine.deviceId);
                requestParams.put(StringDecryptor.decrypt(""), invoiceGetEpinDebtInfoInputParam.getCorporationCode());
                // Each reference becomes a one-key object, in input order.
                JSONArray referenceList = new JSONArray();
                // An empty list sends an empty array; a null list throws into the general handler
                // as unexpectedFailure.
                for (int i = 0; i < invoiceGetEpinDebtInfoInputParam.getReferenceList().size(); i++) {
                    JSONObject referanceJson = new JSONObject();
                    referanceJson.put(decryptString(""), invoiceGetEpinDebtInfoInputParam.getReferenceList().get(i).getReferenceValue());
                    referenceList.put(referanceJson);
                }
                // The array is attached after the loop completes.
                requestParams.put(StringDecryptor.decrypt(""), referenceList);
                // The whole body is encrypted as one object.
                JSONObject finalObject = Engine.encryptRequest(requestParams);
                Engine.logDebug(decryptString("") + requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + Engine.serverUrl + decryptString(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the input and callback.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecryptor.decrypt(""),
                        finalObject, new InvoiceGetEpinDebtInfoResponseListener(this, invoiceGetEpinDebtInfoInputParam, invoiceGetEpinDebtInfoCallBack),
                        new InvoiceGetEpinDebtInfoErrorListener(this, invoiceGetEpinDebtInfoInputParam, invoiceGetEpinDebtInfoCallBack));
                // One retry with backoff 1.0.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.timeoutMillis,
                        1,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                // JSON failures give jsonFailure with stack text.
                invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), invoiceGetEpinDebtInfoInputParam.procesRef);
                invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
            } catch (Exception e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                // Other exceptions give unexpectedFailure.
                invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.unexpectedFailure, null, e.getMessage(), invoiceGetEpinDebtInfoInputParam.procesRef);
                invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
            }
        } else {
            Engine.logDebug(decryptString(""));
            // An uninitialized engine gives notInitialized with notInitializedMessage.
            invoiceEpinDebtInfo.meta = MetaFactory.createErrorMeta(OperationType.invoiceEpinDebtInfo, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, invoiceGetEpinDebtInfoInputParam.procesRef);
            invoiceGetEpinDebtInfoCallBack.onInvoiceGetEpinDebtInfoFinished(invoiceEpinDebtInfo);
        }
    }

    /**
     * Asks the server to calculate the expense for an amount and a card BIN number.
     */
    void calculateExpense(CalculateExpenseInputParams calculateExpenseInputParams, CalculateExpenseCallBack calculateExpenseCallBack) {
        calculateExpenseOutput.meta = MetaFactory.createMeta(OperationType.calculateExpense, calculateExpenseInputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.calculateExpense,
                calculateExpenseInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(StringDecryptor.decrypt(""), Engine.getApiKey());
                requestParams.put(decryptString(""), Engine.deviceId);
                // The amount and BIN are put as their getters return them.
                requestParams.put(StringDecryptor.decrypt(""), calculateExpenseInputParams.getAmount());
                requestParams.put(decryptString(""), calculateExpenseInputParams.getBinNumber());
                // The encrypted body is posted.
                JSONObject finalObject = Engine.encryptRequest(requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + requestParams);
                Engine.logDebug(decryptString("") + Engine.serverUrl + StringDecryptor.decrypt(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get the input and callback.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decryptString(""),
                        finalObject, new CalculateExpenseResponseListener(this, calculateExpenseInputParams, calculateExpenseCallBack),
                        new CalculateExpenseErrorListener(this, calculateExpenseInputParams, calculateExpenseCallBack));
                // One retry with backoff 1.0.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.timeoutMillis,
                        1,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                // JSON failures give jsonFailure with stack text.
                calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), calculateExpenseInputParams.procesRef);
                calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
            } catch (Exception e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                // Other exceptions give unexpectedFailure.
                calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.unexpectedFailure, null, e.getMessage(), calculateExpenseInputParams.procesRef);
                calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
            }
        } else {
            Engine.logDebug(StringDecryptor.decrypt(""));
            // An uninitialized engine gives notInitialized.
            calculateExpenseOutput.meta = MetaFactory.createErrorMeta(OperationType.calculateExpense, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, calculateExpenseInputParams.procesRef);
            calculateExpenseCallBack.onCalculateExpenseFinished(calculateExpenseOutput);
        }
    }

    /**
     * Transfers money from a wallet to a bank account given by IBAN and reports to
     * onTransferMoneyToBankAccountFinished.
     */
    void transferMoneyToBankAccount(TransferMoneyToBankAccountInputParams transferMoneyToBankAccountInputParams, TransferMoneyToBankAccountCallBack transferMoneyToBankAccountCallBack) {
        transferOutput.meta = MetaFactory.createMeta(OperationType.transferMoneyToBankAccount, transferMoneyToBankAccountInputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.transferMoneyToBankAccount,
                transferMoneyToBankAccountInputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put(decryptString(""), Engine.getApiKey());
                requestParams.put(StringDecryptor.decrypt(""), Engine.deviceId);
                // The source wallet, amount, target IBAN, name and account id are sent as given;
                // the amount is not parsed here.
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getSourceWalletId());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getAmount());
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getTargetIban());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getTargetFullName());
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.getTargetAccountId());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getDescription());
                // The save-account flag and account name follow the transfer fields.
                requestParams.put(decryptString(""), transferMoneyToBankAccountInputParams.isSaveAccount());
                requestParams.put(StringDecryptor.decrypt(""), transferMoneyToBankAccountInputParams.getAccountName());
                // Only the encrypted body is posted.
                JSONObject finalObject = Engine.encryptRequest(requestParams);
                Engine.logDebug(decryptString("") + requestParams);
                Engine.logDebug(StringDecryptor.decrypt("") + Engine.serverUrl + decryptString(""));
                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                }
                // The listeners get the input and callback.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecryptor.decrypt(""),
                        finalObject, new TransferMoneyToBankAccountResponseListener(this, transferMoneyToBankAccountInputParams, transferMoneyToBankAccountCallBack),
                        new TransferMoneyToBankAccountErrorListener(this, transferMoneyToBankAccountInputParams, transferMoneyToBankAccountCallBack));
                // Zero retries: one attempt, so a timed-out transfer is reported and not resent by
                // Volley.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        RuntimeConstants.timeoutMillis,
                        0,
                        1.0f));
                Engine.requestQueue.add(jsonObjectRequest);

            } catch (JSONException e) {
                Engine.logDebug(decryptString("") + e.getMessage());
                // JSON failures give jsonFailure with stack text.
                transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.jsonFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), transferMoneyToBankAccountInputParams.procesRef);
                transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
            } catch (Exception e) {
                Engine.logDebug(StringDecryptor.decrypt("") + e.getMessage());
                // Other exceptions give unexpectedFailure.
                transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.unexpectedFailure, null, e.getMessage(), transferMoneyToBankAccountInputParams.procesRef);
                transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
            }
        } else {
            Engine.logDebug(decryptString(""));
            // An uninitialized engine gives notInitialized.
            transferOutput.meta = MetaFactory.createErrorMeta(OperationType.transferMoneyToBankAccount, ErrorCode.notInitialized, null, ErrorMessage.notInitializedMessage, transferMoneyToBankAccountInputParams.procesRef);
            transferMoneyToBankAccountCallBack.onTransferMoneyToBankAccountFinished(transferOutput);
        }
    }

    /**
     * Unlinks the customer with no input, so metas carry a null procesRef. The body matches
     * unlinkCustomer; the two differ in endpoint path and listeners.
     */
    void unlinkCustomerV2(final UnlinkCustomerV2Callback callback) {
        unlinkCustomerV2Output.meta = Constants.MetaFactory.createMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
              null);
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
              null));
        if (Engine.initSucceeded) {
            try {
                JSONObject request = new JSONObject();
                request.put(LogTags.decodeText(""), Engine.getApiKey());
                // ResultHolder.decodeText is named in full here, although this class inherits it.
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.deviceId);
                Engine.logDebug(LogTags.decodeText("") + request);
                // The encrypted body is posted, and it is also logged on the next line.
                JSONObject request_signed = Engine.encryptRequest(request);
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + request_signed);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get only this repository and the callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new UnlinkCustomerV2Listener(this, callback), new UnlinkCustomerV2ErrorListener(this, callback));
                // Volley's default single retry.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), null);
                callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            // An uninitialized engine gives NOT_ENABLED with NOT_ENABLED_MESSAGE.
            unlinkCustomerV2Output.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER_V2,
                    Constants.ErrorCode.NOT_ENABLED, null, Constants.ErrorMessage.NOT_ENABLED_MESSAGE, null);
            callback.onUnlinkCustomerV2Finished(unlinkCustomerV2Output);

        }
    }

    /**
     * Same two-field body and flow as unlinkCustomerV2, sent to its own path and handled by
     * UnlinkCustomerListener.
     */
    void unlinkCustomer(final UnlinkCustomerCallback callback) {
        unlinkCustomerOutput.meta = Constants.MetaFactory.createMeta(Constants.OperationType.UNLINK_CUSTOMER, null);
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.UNLINK_CUSTOMER, null));
        if (Engine.initSucceeded) {
            try {
                JSONObject request = new JSONObject();
                request.put(LogTags.decodeText(""), Engine.getApiKey());
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.deviceId);
                Engine.logDebug(LogTags.decodeText("") + request);
                // The encrypted body is posted.
                JSONObject request_signed = Engine.encryptRequest(request);
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + request_signed);
                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
                // The listeners get only this repository and the callback.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new UnlinkCustomerListener(this, callback), new UnlinkCustomerErrorListener(this, callback));
                // Volley's default single retry.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onUnlinkCustomerFinished(unlinkCustomerOutput);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), null);
                callback.onUnlinkCustomerFinished(unlinkCustomerOutput);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            // An uninitialized engine gives NOT_ENABLED.
            unlinkCustomerOutput.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UNLINK_CUSTOMER,
                    Constants.ErrorCode.NOT_ENABLED, null, Constants.ErrorMessage.NOT_ENABLED_MESSAGE, null);
            callback.onUnlinkCustomerFinished(unlinkCustomerOutput);

        }

    }

    /**
     * Runs a PIN operation on a prepaid card, sending the card token with old and new PIN blocks,
     * and reports to onGetPrepaidCardPinOperationFinished.
     */
    void getPrepaidCardPin(final GetPrepaidCardPinOperationInputParams inputParams, final GetPrepaidCardPinOperationCallBack callback) {
        getPrepaidCardPinResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.GET_PREPAID_CARD_PIN, inputParams.procesRef);
        // Progress is sent before the init check.
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.GET_PREPAID_CARD_PIN, inputParams.procesRef));
        if (Engine.initSucceeded) {
            try {
                JSONObject request = new JSONObject();
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), Engine.getApiKey());
                request.put(LogTags.decodeText(""), Engine.deviceId);
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), inputParams.getCardToken());
                // The old and new PIN blocks are sent as given; nothing here checks their format
                // or that they differ.
                request.put(LogTags.decodeText(""), inputParams.getOldPinBlock());
                request.put(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""), inputParams.getNewPinBlock());

                // The encrypted body is the posted one.
                JSONObject request_signed = Engine.encryptRequest(request);

                // The requests hold the PIN blocks, so only the prefixes are logged
                Engine.logDebug(LogTags.decodeText(""));
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));

                Engine.logDebug(LogTags.decodeText("") + Engine.serverUrl + com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));

                if (Engine.requestQueue == null) {
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                }

                // The success listener gets only this repository and the callback; the error
                // listener also gets the params.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + LogTags.decodeText(""), request_signed, new PrepaidCardPinListener(this, callback), new PrepaidCardPinErrorListener(this, inputParams, callback));
                // Volley's default single retry.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Engine.requestQueue.add(jsonRequest);

            } catch (JSONException e) {
                Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText("") + e.getMessage());
                // JSON failures give JSON_ERROR with stack text.
                getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                        Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);
            } catch (Exception e) {
                Engine.logDebug(LogTags.decodeText("") + e.getMessage());
                // Other exceptions give UNKNOWN_ERROR.
                getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                        Constants.ErrorCode.UNKNOWN_ERROR, null, e.getMessage(), inputParams.procesRef);
                callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);
            }
        } else {

            Engine.logDebug(com.nortebex.fincubewallet.data.repository.ResultHolder.decodeText(""));
            // An uninitialized engine gives NOT_ENABLED with NOT_ENABLED_MESSAGE.
            getPrepaidCardPinResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.GET_PREPAID_CARD_PIN,
                    Constants.ErrorCode.NOT_ENABLED, null, Constants.ErrorMessage.NOT_ENABLED_MESSAGE, inputParams.procesRef);
            callback.onGetPrepaidCardPinOperationFinished(getPrepaidCardPinResult);

        }

    }
}
