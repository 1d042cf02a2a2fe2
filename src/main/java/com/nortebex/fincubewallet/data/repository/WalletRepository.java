package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreateAccountCallBack;
import com.nortebex.fincubewallet.callback.UpdateAccountCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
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

public class WalletRepository {
			
    CreateAccountOutputParams createAccountResult = new CreateAccountOutputParams();
	UpdateAccountOutputParams updateAccountResult = new UpdateAccountOutputParams();
	BalanceInquiryOutputParams balanceInquiryOutput = new BalanceInquiryOutputParams();
	AccountActionsInquiryOutputParams accountActionsOutput = new AccountActionsInquiryOutputParams();
	SendMoneyToMyAccountOutputParams sendMoneyOutput = new SendMoneyToMyAccountOutputParams();
	CommitPurchaseOutputParam commitPurchaseResult = new CommitPurchaseOutputParam();
	CheckOnlinePaymentLimitOutputParam checkOnlinePaymentLimitResult = new CheckOnlinePaymentLimitOutputParam();
	CheckOnlinePaymentLimitV2OutputParam checkOnlinePaymentLimitV2Result = new CheckOnlinePaymentLimitV2OutputParam();
	MfsTokenOutputParam mfsTokenResult = new MfsTokenOutputParam();
	MfsTokenV2OutputParam mfsTokenV2Result = new MfsTokenV2OutputParam();
	SendMoneyOutputParams sendMoneyResult = new SendMoneyOutputParams();
	AddBalanceToWalletByVposOutputParams addBalanceByVposResult = new AddBalanceToWalletByVposOutputParams();
	DeleteAccountOutputParams deleteAccountResult = new DeleteAccountOutputParams();
	TopUpResponse topUpResult = new TopUpResponse();
	GetAtmTokenOutputParams getAtmTokenResult = new GetAtmTokenOutputParams();
	CancelAtmTokenOutputParams cancelAtmTokenOutput = new CancelAtmTokenOutputParams();
	GetReceiptOutputParams getReceiptResult = new GetReceiptOutputParams();
	InvoiceListCollectionTypesOutputParams collectionTypesOutput = new InvoiceListCollectionTypesOutputParams();
	InvoiceListCorporationDefinitionsOutputParams invoiceCorporationDefinitionsResult = new InvoiceListCorporationDefinitionsOutputParams();
	InvoiceGetCorporationOperationParametersOutputParams corporationParametersOutput = new InvoiceGetCorporationOperationParametersOutputParams();
	InvoiceGetPrepaidInformationOutputParams invoicePrepaidInfoResult = new InvoiceGetPrepaidInformationOutputParams();
	InvoiceGetPrepaidPrequeryMessageOutputParams invoicePrepaidPrequeryResult = new InvoiceGetPrepaidPrequeryMessageOutputParams();
	InvoicePrepaidPaymentConfirmMessageOutputParams invoicePaymentConfirmOutput = new InvoicePrepaidPaymentConfirmMessageOutputParams();
	InvoiceCollectOutputParams invoiceCollectOutput = new InvoiceCollectOutputParams();
	InvoiceGetDebtInfoOutputParams debtInfoResult = new InvoiceGetDebtInfoOutputParams();
    InvoiceTransportCardCollectOutputParams invoiceTransportCardCollectResult = new InvoiceTransportCardCollectOutputParams();
    InvoiceGetReceiptInfoResponse invoiceReceiptInfoResult = new InvoiceGetReceiptInfoResponse();
    InvoiceGetEpinDebtInfoResponse invoiceEpinDebtInfo = new InvoiceGetEpinDebtInfoResponse();
    CancelArafResponse cancelArafResult = new CancelArafResponse();
    CalculateExpenseOutputParams calculateExpenseOutput = new CalculateExpenseOutputParams();
    TransferMoneyToBankAccountOutputParams transferOutput = new TransferMoneyToBankAccountOutputParams();
	GetPrepaidCardTrnPermissionOutputParams getPrepaidCardTrnPermissionResult = new GetPrepaidCardTrnPermissionOutputParams();
    GetPrepaidCardPinOperationOutputParams getPrepaidCardPinResult = new GetPrepaidCardPinOperationOutputParams();
    UpdatePrepaidCardStatusOutputParams prepaidCardStatusOutput = new UpdatePrepaidCardStatusOutputParams();
    GetCustomerPrepaidCardListOutputParams customerPrepaidCardListResult = new GetCustomerPrepaidCardListOutputParams();
    ApplyPrepaidCardOutputParams applyPrepaidCardResult = new ApplyPrepaidCardOutputParams();
    CreatePrepaidCardTrnPermissionOutputParams cardTrnPermissionOutput = new CreatePrepaidCardTrnPermissionOutputParams();
	GetCardCommissionInfoOutputParams cardCommissionInfoResult = new GetCardCommissionInfoOutputParams();
	InvoiceCalculateCommissionFeeOutputParams invoiceCalculateCommissionFeeOutput = new InvoiceCalculateCommissionFeeOutputParams();
	UnlinkCustomerOutputParams unlinkCustomerOutput = new UnlinkCustomerOutputParams();
    UnlinkCustomerV2OutputParams unlinkCustomerV2Output = new UnlinkCustomerV2OutputParams();

	void createAccount(final CreateAccountInputParams params, final CreateAccountCallBack back) {
		createAccountResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.CREATE_ACCOUNT, params.procesRef);
		Engine.initCallback.onProgress(Constants.MetaFactory.buildProgress(Constants.OperationType.CREATE_ACCOUNT, params.procesRef));
		if (Engine.debugMode) {
			try {
				JSONObject operationParameters = new JSONObject();
				operationParameters.put(decodeString(""), Engine.getApiKey());
				operationParameters.put(StringDecoder.decode(""), params.getWalletName());
				operationParameters.put(decodeString(""), params.getCurrency());
				operationParameters.put(StringDecoder.decode(""), Engine.deviceInfo);
				Engine.logDebug(decodeString("") + operationParameters);
				JSONObject jsonRequest = Engine.signPayload(operationParameters);
				Engine.logDebug(StringDecoder.decode("") + jsonRequest);
				Engine.logDebug(decodeString("") + Engine.serverUrl + StringDecoder.decode(""));
				Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));
				JsonObjectRequest jsonRequestObj = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + decodeString(""), jsonRequest, new CreateAccountResponseListener(this, params, back), new CreateAccountErrorListener(this, params, back));
				Engine.logDebug(StringDecoder.decode("") + jsonRequestObj);
				jsonRequestObj.setRetryPolicy(new DefaultRetryPolicy(Constants.RuntimeSettings.requestTimeout, 1, 1.0f));
				Engine.requestQueue.add(jsonRequestObj);
			} catch (JSONException e) {
				Engine.logDebug(decodeString("") + e.getMessage());
				createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.CREATE_ACCOUNT, Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
				back.onCreateAccountFinished(createAccountResult);
				return;
			} catch (Exception e) {
				Engine.logDebug(StringDecoder.decode("") + e.getMessage());
				createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.CREATE_ACCOUNT, Constants.ErrorCode.UNEXPECTED_ERROR, null, e.getMessage(), params.procesRef);
				back.onCreateAccountFinished(createAccountResult);
				return;
			}

		} else {
			Engine.logDebug(decodeString(""));
			createAccountResult.meta = Constants.MetaFactory.buildErrorMeta(
					Constants.OperationType.CREATE_ACCOUNT,
					Constants.ErrorCode.NOT_ENABLED,
					null, Constants.ErrorMessage.NOT_ENABLED,
					params.procesRef);
			back.onCreateAccountFinished(createAccountResult);
		}
	}

	void updateAccount(final UpdateAccountInputParams params, final UpdateAccountCallBack back) {
		updateAccountResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.UPDATE_ACCOUNT, params.procesRef);
		Engine.initCallback.onProgress(Constants.MetaFactory.buildProgress(Constants.OperationType.UPDATE_ACCOUNT, params.procesRef));
		if (Engine.debugMode) {
			try {
				JSONObject operationParameters = new JSONObject();
				operationParameters.put(StringDecoder.decode(""), Engine.getApiKey());
				operationParameters.put(decodeString(""), params.getWalletName());
				operationParameters.put(StringDecoder.decode(""), params.getWalletId());
				operationParameters.put(decodeString(""), Engine.deviceInfo);
				Engine.logDebug(StringDecoder.decode("") + operationParameters);
				JSONObject jsonRequest = Engine.signPayload(operationParameters);
				Engine.logDebug(decodeString("") + jsonRequest);
				Engine.logDebug(StringDecoder.decode("") + Engine.serverUrl + decodeString(""));
				Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.createSocketFactory()));
				JsonObjectRequest jsonRequestObj = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + StringDecoder.decode(""), jsonRequest, new UpdateAccountResponseListener(this, params, back), new UpdateAccountErrorListener(this, params, back));
				jsonRequestObj.setRetryPolicy(new DefaultRetryPolicy(Constants.RuntimeSettings.requestTimeout, 1, 1.0f));
				Engine.requestQueue.add(jsonRequestObj);
			} catch (JSONException e) {
				Engine.logDebug(decodeString("") + e.getMessage());
				updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UPDATE_ACCOUNT, Constants.ErrorCode.JSON_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
				back.onUpdateAccountFinished(updateAccountResult);
				return;
			} catch (Exception e) {
				Engine.logDebug(StringDecoder.decode("") + e.getMessage());
				updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(Constants.OperationType.UPDATE_ACCOUNT, Constants.ErrorCode.UNEXPECTED_ERROR, null, e.getMessage(), params.procesRef);
				back.onUpdateAccountFinished(updateAccountResult);
				return;
			}

		} else {
			Engine.logDebug(decodeString(""));
			updateAccountResult.meta = Constants.MetaFactory.buildErrorMeta(
					Constants.OperationType.UPDATE_ACCOUNT,
					Constants.ErrorCode.NOT_ENABLED,
					null, Constants.ErrorMessage.NOT_ENABLED,
					params.procesRef);
			back.onUpdateAccountFinished(updateAccountResult);
		}
	}

}
