package com.nortebex.fincubewallet;

import com.nortebex.fincubewallet.callback.AccountActionsInquiryCallBack;
import com.nortebex.fincubewallet.callback.ActivateCardByCustomerCallBack;
import com.nortebex.fincubewallet.callback.AddBalanceToWalletByVposCallback;
import com.nortebex.fincubewallet.callback.AddCustomerCallBack;
import com.nortebex.fincubewallet.callback.AddPrepaidCardMasterPassCallBack;
import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.callback.BalanceInquiryCallBack;
import com.nortebex.fincubewallet.callback.BankAccountCreateCallback;
import com.nortebex.fincubewallet.callback.BankAccountDeleteCallback;
import com.nortebex.fincubewallet.callback.BankAccountListCallback;
import com.nortebex.fincubewallet.callback.BankAccountUpdateCallback;
import com.nortebex.fincubewallet.callback.CalculateExpenseCallBack;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.callback.CancelAtmTokenCallBack;
import com.nortebex.fincubewallet.callback.ChangePasswordCallBack;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitV2CallBack;
import com.nortebex.fincubewallet.callback.CheckOtherClientExistenceCallBack;
import com.nortebex.fincubewallet.callback.CommitPurchaseCallBack;
import com.nortebex.fincubewallet.callback.ConfirmAgreementCallBack;
import com.nortebex.fincubewallet.callback.ConfirmPasswordCallBack;
import com.nortebex.fincubewallet.callback.CreateAccountCallBack;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.CustomOtpVerificationCallBack;
import com.nortebex.fincubewallet.callback.DeleteAccountCallBack;
import com.nortebex.fincubewallet.callback.DeleteClientInfoCallBack;
import com.nortebex.fincubewallet.callback.ForgotPasswordCallBack;
import com.nortebex.fincubewallet.callback.GetAtmTokenCallBack;
import com.nortebex.fincubewallet.callback.GetCardAndBankInfoCallBack;
import com.nortebex.fincubewallet.callback.GetCardCommissionInfoCallBack;
import com.nortebex.fincubewallet.callback.GetCourierCardStatusCallBack;
import com.nortebex.fincubewallet.callback.GetCustomerCallback;
import com.nortebex.fincubewallet.callback.GetCustomerPrepaidCardListCallBack;
import com.nortebex.fincubewallet.callback.GetExchangeRatesCallback;
import com.nortebex.fincubewallet.callback.GetLatestAgreementCallBack;
import com.nortebex.fincubewallet.callback.GetPrepaidCardPinOperationCallBack;
import com.nortebex.fincubewallet.callback.GetPrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.GetQrInfoCallBack;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.callback.InitCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCalculateCommissionFeeCallBack;
import com.nortebex.fincubewallet.callback.InvoiceCollectCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetCorporationOperationParametersCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidInformationCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidPrequeryMessageCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetReceiptInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCollectionTypesCallBack;
import com.nortebex.fincubewallet.callback.InvoiceListCorporationDefinitionsCallBack;
import com.nortebex.fincubewallet.callback.InvoicePrepaidPaymentConfirmMessageCallBack;
import com.nortebex.fincubewallet.callback.InvoiceTransportCardCollectCallBack;
import com.nortebex.fincubewallet.callback.LoginWithPasswordCallBack;
import com.nortebex.fincubewallet.callback.LogoutCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenV2Callback;
import com.nortebex.fincubewallet.callback.ReOtpCallback;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.callback.RenewSessionCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.callback.SetPasswordCallBack;
import com.nortebex.fincubewallet.callback.SetPrepaidCardPinCustomerCallBack;
import com.nortebex.fincubewallet.callback.ShowCardInfoCallBack;
import com.nortebex.fincubewallet.callback.StartQrTransactionCallBack;
import com.nortebex.fincubewallet.callback.SupportCallBack;
import com.nortebex.fincubewallet.callback.SupportV2CallBack;
import com.nortebex.fincubewallet.callback.SwitchSessionCheckCallBack;
import com.nortebex.fincubewallet.callback.TransferMoneyToBankAccountCallBack;
import com.nortebex.fincubewallet.callback.UnlinkCustomerCallback;
import com.nortebex.fincubewallet.callback.UnlinkCustomerV2Callback;
import com.nortebex.fincubewallet.callback.UpdateAccountCallBack;
import com.nortebex.fincubewallet.callback.UpdateCustomerInfoCallBack;
import com.nortebex.fincubewallet.callback.UpdatePrepaidCardStatusCallBack;
import com.nortebex.fincubewallet.callback.VerifyOTPCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams;
import com.nortebex.fincubewallet.data.entity.request.ActivateCardByCustomerInputParams;
import com.nortebex.fincubewallet.data.entity.request.AddBalanceToWalletByVposInputParams;
import com.nortebex.fincubewallet.data.entity.request.AddCustomerInputParams;
import com.nortebex.fincubewallet.data.entity.request.AddPrepaidCardMasterPassInputParams;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;
import com.nortebex.fincubewallet.data.entity.request.BankAccountCreateInputParams;
import com.nortebex.fincubewallet.data.entity.request.BankAccountDeleteInputParams;
import com.nortebex.fincubewallet.data.entity.request.BankAccountUpdateInputParams;
import com.nortebex.fincubewallet.data.entity.request.CalculateExpenseInputParams;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;
import com.nortebex.fincubewallet.data.entity.request.ChangePasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitInputParam;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.CommitPurchaseInputParam;
import com.nortebex.fincubewallet.data.entity.request.ConfirmAgreementInputParams;
import com.nortebex.fincubewallet.data.entity.request.ConfirmPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.CreateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.DeleteClientInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.ForgotPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetCardAndBankInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetCourierCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardPinOperationInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetQrInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetWalletCardInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetReceiptInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceTransportCardCollectInputParams;
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenInputParam;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenV2InputParam;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.SetPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.SetPrepaidCardPinInputParams;
import com.nortebex.fincubewallet.data.entity.request.StartQrTransactionInputParams;
import com.nortebex.fincubewallet.data.entity.request.SupportInputParams;
import com.nortebex.fincubewallet.data.entity.request.SupportV2InputParams;
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams;
import com.nortebex.fincubewallet.data.entity.request.TopUpRequest;
import com.nortebex.fincubewallet.data.entity.request.TransferMoneyToBankAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateCustomerInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdatePrepaidCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.request.VerifyOTPInputParams;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;

/**
 * Static entry point for the wallet calls. Every public method hands its arguments unchanged to
 * AppContext.requestBuilder.send and returns void, so a caller sees a result only through the
 * callback it passes in. No argument is checked here: a null request or callback goes through as
 * is. There is no try/catch, so anything send throws reaches the caller directly.
 */
public class FincubeInterface {
    /**
     * Public, static and not final, so any code can reassign it. Because it is not a constant,
     * other classes read its current value at run time rather than a copy fixed when they were
     * compiled. Nothing in this class reads it.
     */
    public static int sdkVersion=1;

    /**
     * create new account
     *
     * @param params create account request params
     */
    public static void createAccount(CreateAccountInputParams params, CreateAccountCallBack callBack) {
        // AppContext.requestBuilder is read on every call and not kept here, so replacing it
        // affects the very next call. If it is null when a method runs, that method throws
        // NullPointerException before anything is sent. The send overload is chosen at compile
        // time from the declared types of both arguments, so changing a parameter type in any
        // method here can quietly route the call to a different overload.
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * send money to my account
     *
     * @param params send money to my account request params
     */
    public static void sendMoneyToMyAccount(SendMoneyToMyAccountInputParams params, SendMoneyToMyAccountCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * check online payment limit v2
     *
     * @param params check online payment limit request params
     */
    public static void checkOnlinePaymentLimitV2(CheckOnlinePaymentLimitV2InputParam params, CheckOnlinePaymentLimitV2CallBack callBack) {
        // Separate entry point from checkOnlinePaymentLimit, with its own request and callback
        // types. The two share no code here beyond send, so changing one leaves the other
        // unchanged, and callers can still reach both.
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * add balance to wallet by vpos
     *
     * @param params add balance to wallet request params
     */
    public static void addBalanceToWalletByVpos(AddBalanceToWalletByVposInputParams params, AddBalanceToWalletByVposCallback callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get mfs token
     *
     * @param params mfs token request params
     */
    public static void getMfsToken(MfsTokenInputParam params, MfsTokenCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * update user account information
     *
     * @param params update account request params
     */
    public static void updateAccount(UpdateAccountInputParams params, UpdateAccountCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * account actions inquiry
     *
     * @param params account actions inquiry request params
     */
    public static void accountActionsInquiry(AccountActionsInquiryInputParams params, AccountActionsInquiryCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * commit purchase
     *
     * @param params commit purchase request params
     */
    public static void commitPurchase(CommitPurchaseInputParam params, CommitPurchaseCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * show balance
     */
    public static void balanceInquiry(BalanceInquiryCallBack callBack) {
        // Only the callback is passed, so the one-argument overload of send is used and the caller
        // supplies no request data. Among the one-argument calls in this class, the callback's
        // type is the only thing that differs.
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * check online payment limit
     *
     * @param params check online payment limit request params
     */
    public static void checkOnlinePaymentLimit(CheckOnlinePaymentLimitInputParam params, CheckOnlinePaymentLimitCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }


    /**
     * init sdk version 2
     *
     * @param params init sdk request params
     */
    public static void initV2(InitParam params, InitCallBack callBack) {
        // Nothing in this class makes this run before the other methods. Any required order is
        // left to send and to the caller.
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * send money command
     *
     * @param params send money request params
     */
    public static void sendMoney(SendMoneyInputParams params, SendMoneyCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get mfs token version 2
     *
     * @param params mfs token v2 request params
     */
    public static void getMfsTokenV2(MfsTokenV2InputParam params, MfsTokenV2Callback callBack) {
        // Kept apart from getMfsToken: it takes a different request type (MfsTokenV2InputParam)
        // and callback type (MfsTokenV2Callback). Both versions stay callable side by side.
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get card courier status
     *
     * @param params get card courier status request params
     */
    public static void getCourierCardStatus(GetCourierCardStatusInputParams params, GetCourierCardStatusCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * calculate invoice commission fee
     *
     * @param params invoice calculate commission fee request params
     */
    public static void getInvoiceCalculateCommissionFee(InvoiceCalculateCommissionFeeInputParams params, InvoiceCalculateCommissionFeeCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * Get exchange rates
     *
     */
    public static void getExchangeRates(GetExchangeRatesCallback callBack) {
        // Uses the one-argument overload, so the caller cannot pass any filter or currency here;
        // only the callback goes to send.
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * Get invoice prepaid pre-query message
     *
     * @param params invoice get prepaid pre-query message request params
     */
    public static void getInvoiceGetPrepaidPrequeryMessage(InvoiceGetPrepaidPrequeryMessageInputParams params, InvoiceGetPrepaidPrequeryMessageCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * Get prepaid card transaction permission
     *
     * @param params get prepaid card transaction permission request params
     */
    public static void getPrepaidCardTrnPermission(GetPrepaidCardTrnPermissionInputParams params, GetPrepaidCardTrnPermissionCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * unlink customer
     *
     * @param callback unlink customer callback
     */
    public static void unlinkCustomer(UnlinkCustomerCallback callback) {
        // Uses the one-argument overload and takes no request data. unlinkCustomerV2 is a separate
        // method with its own callback type, and neither one calls the other.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * get invoice list collection types
     *
     * @param params get invoice list collection types request params
     */
    public static void getInvoiceListCollectionTypes(InvoiceListCollectionTypesInputParams params, InvoiceListCollectionTypesCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * logout from sdk
     */
    public static void logout(LogoutCallBack callBack) {
        // The caller passes no session or user data; only the callback reaches send. Nothing here
        // clears state itself, so any effect of logging out comes from send.
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * get qr info
     *
     * @param params get qr info request params
     */
    public static void getQrInfo(GetQrInfoInputParams params, GetQrInfoCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get bank account list
     *
     */
    public static void bankAccountList(BankAccountListCallback callback) {
        AppContext.requestBuilder.send(callback);
    }

    /**
     * get invoice transport card collect
     *
     * @param params invoice get transport card collect request params
     */
    public static void getInvoiceTransportCardCollect(InvoiceTransportCardCollectInputParams params, InvoiceTransportCardCollectCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * verify OTP code from service
     *
     * @param params verify otp request params
     */
    public static void verifyOTP(VerifyOTPInputParams params, VerifyOTPCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get invoice get epin debt information
     *
     * @param params invoice get epin debt information request params
     */
    public static void getInvoiceGetEpinDebtInfo(InvoiceGetEpinDebtInfoInputParam params, InvoiceGetEpinDebtInfoCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * add prepaid card to wallet by master pass
     *
     * @param params add prepaid card request params
     */
    public static void addPrepaidCardMasterPass(AddPrepaidCardMasterPassInputParams params, AddPrepaidCardMasterPassCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * renew session
     *
     * @param callBack renew session callback
     */
    public static void renewSession(RenewSessionCallBack callBack) {
        // Uses the one-argument overload, so no session token is passed from here.
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * get invoice get corporation operation parameters
     *
     * @param params invoice get corporation operation parameters request params
     */
    public static void getInvoiceGetCorporationOperationParameters(InvoiceGetCorporationOperationParametersInputParams params, InvoiceGetCorporationOperationParametersCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * support version 2
     *
     * @param params support request params
     */
    public static void supportV2(SupportV2InputParams params, SupportV2CallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * delete client information
     *
     * @param params delete client information request params
     */
    public static void deleteClientInfo(DeleteClientInfoInputParams params, DeleteClientInfoCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * delete bank account from wallet list
     *
     * @param params bank account delete request params
     */
    public static void bankAccountDelete(BankAccountDeleteInputParams params, BankAccountDeleteCallback callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * switch session check
     *
     * @param params switch session check request params
     */
    public static void switchSessionCheck(SwitchSessionCheckInputParams params, SwitchSessionCheckCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * custom otp verification
     */
    public static void customOtpVerification(CustomOtpVerificationCallBack callBack) {
        // Unlike verifyOTP, this takes no request object, only the callback.
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * show wallet card information
     *
     * @param params get wallet card info request params
     */
    public static void showCardInfo(GetWalletCardInfoInputParams params, ShowCardInfoCallBack callBack) {
        // The request type is GetWalletCardInfoInputParams while the callback type is
        // ShowCardInfoCallBack. The names differ, but the pair is forwarded together like every
        // other method.
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get card commission information
     */
    public static void getCardCommissionInfo(GetCardCommissionInfoCallBack callBack) {
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * activate card by customer
     *
     * @param params activate card by customer request params
     */
    public static void activateCardByCustomer(ActivateCardByCustomerInputParams params, ActivateCardByCustomerCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * unlink customer version 2
     *
     * @param callback unlink customer v2 callback
     */
    public static void unlinkCustomerV2(UnlinkCustomerV2Callback callback) {
        // Version 2 of unlinkCustomer with its own callback type (UnlinkCustomerV2Callback). Both
        // versions forward through the same one-argument overload of send.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * Check other client existence
     */
    public static void checkOtherClientExistence(CheckOtherClientExistenceCallBack callBack) {
        AppContext.requestBuilder.send(callBack);
    }

    /**
     * Get receipt
     *
     * @param params get receipt request params
     */
    public static void getReceipt(GetReceiptInputParams params, GetReceiptCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * send otp again
     *
     * @param callback re-otp callback
     */
    public static void reOtp(ReOtpCallback callback) {
        // Takes only the callback, so this method does not say which earlier request the new OTP
        // belongs to.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * forgot password
     *
     * @param params forgot password request params
     */
    public static void forgotPassword(ForgotPasswordInputParams params, ForgotPasswordCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get invoice debt information
     */
    public static void getInvoiceGetDebtInfo(InvoiceGetDebtInfoInputParams params, InvoiceGetDebtInfoCallBack debtInfoCallBack) {
        // The callback parameter is named debtInfoCallBack here, but it is forwarded as the second
        // argument exactly like callBack in the other methods.
        AppContext.requestBuilder.send(params, debtInfoCallBack);
    }

    /**
     * cancel ARAF request
     */
    public static void cancelArafRequest(CancelArafRequest arafRequest, CancelArafRequestCallBack callBack) {
        // The request type is CancelArafRequest rather than an InputParams class, and the
        // parameter is named arafRequest. It is still passed first, in the same place as the
        // params of the other methods.
        AppContext.requestBuilder.send(arafRequest, callBack);
    }

    /**
     * delete wallet account
     *
     * @param params delete account request params
     */
    public static void deleteAccount(DeleteAccountInputParams params, DeleteAccountCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * set prepaid card pin by customer
     *
     * @param params set prepaid card pin customer request params
     */
    public static void setPrepaidCardPin(SetPrepaidCardPinInputParams params, SetPrepaidCardPinCustomerCallBack callback) {
        // The callback type is SetPrepaidCardPinCustomerCallBack while the request type is
        // SetPrepaidCardPinInputParams. Both are forwarded as given.
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get invoice get prepaid information
     *
     * @param params invoice get prepaid information request params
     */
    public static void getInvoiceGetPrepaidInformation(InvoiceGetPrepaidInformationInputParams params, InvoiceGetPrepaidInformationCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * support
     *
     * @param params support inputParams
     */
    public static void support(SupportInputParams params, SupportCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get invoice collect
     *
     * @param params invoice collect request params
     */
    public static void getInvoiceCollect(InvoiceCollectInputParams params, InvoiceCollectCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get prepaid card pin operation
     *
     * @param params get prepaid card pin operation request params
     */
    public static void getPrepaidCardPinOperation(GetPrepaidCardPinOperationInputParams params, GetPrepaidCardPinOperationCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * change old password to new password
     *
     * @param params change old password to new password request params
     */
    public static void changePassword(ChangePasswordInputParams params, ChangePasswordCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }


    /**
     * Starts the QR code process
     *
     * @param params start qr Transaction request params
     */
    public static void startQrTransaction(StartQrTransactionInputParams params, StartQrTransactionCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * ConfirmPasswordRequest
     *
     * @param params confirm password request params
     */
    public static void confirmPassword(ConfirmPasswordInputParams params, ConfirmPasswordCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * apply prepaid card
     *
     * @param params apply prepaid card request params
     */
    public static void applyPrepaidCard(ApplyPrepaidCardInputParams params, ApplyPrepaidCardCallBack callBack) {
        AppContext.requestBuilder.send(params, callBack);
    }

    /**
     * get customer info
     */

    public static void getCustomerInfo(GetCustomerCallback callback) {
        // Uses the one-argument overload, so no customer id is passed from here.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * get ATM token
     *
     * @param params get ATM token request params
     */

    public static void getAtmToken(GetAtmTokenInputParams params, GetAtmTokenCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get invoice list corporation definitions
     *
     * @param params invoice list corporation definitions request params
     */
    public static void getInvoiceListCorporationDefinitions(InvoiceListCorporationDefinitionsInputParams params, InvoiceListCorporationDefinitionsCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get invoice prepaid payment confirm message
     *
     * @param params invoice prepaid payment confirm message request params
     */
    public static void getInvoicePrepaidPaymentConfirmMessage(InvoicePrepaidPaymentConfirmMessageInputParams params, InvoicePrepaidPaymentConfirmMessageCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * login with password
     *
     * @param params login with password request params
     */
    public static void loginWithPassword(LoginWithPasswordInputParams params, LoginWithPasswordCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get invoice receipt info
     *
     * @param param invoice receipt info request param
     */
    public static void getInvoiceReceiptInfo(InvoiceGetReceiptInfoInputParam param, InvoiceGetReceiptInfoCallBack callback) {
        AppContext.requestBuilder.send(param, callback);
    }

    /**
     * send msisdn request with login output params
     */
    public static void sendMsisdnRequest(LoginWithPasswordOutputParams params, LoginWithPasswordCallBack callback) {
        // Passes a response type, LoginWithPasswordOutputParams, as the request. It reuses
        // LoginWithPasswordCallBack, the same callback type that loginWithPassword takes. One
        // callback implementation can therefore be given to both methods, and nothing in the
        // callback's type shows which of the two produced a result.
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get card and bank information list
     *
     * @param params get card and bank info request params
     */
    public static void getCardAndBankInfo(GetCardAndBankInfoInputParams params, GetCardAndBankInfoCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get customer prepaid cards list
     */
    public static void getCustomerPrepaidCardList(GetCustomerPrepaidCardListCallBack callback) {
        // Takes no request data, so the list cannot be filtered from this call.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * cancel ATM token
     *
     */
    public static void cancelAtmToken(CancelAtmTokenCallBack callback){
        // Takes only the callback, so no token value is passed in. getAtmToken, by contrast, takes
        // GetAtmTokenInputParams.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * set password
     *
     * @param params set password request params
     */
    public static void setPassword(SetPasswordInputParams params, SetPasswordCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * transfer money to bank account
     *
     * @param params transfer money to bank account request params
     */
    public static void transferMoneyToBankAccount(TransferMoneyToBankAccountInputParams params, TransferMoneyToBankAccountCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * create bank account to wallet
     *
     * @param params bank account create request params
     */
    public static void bankAccountCreate(BankAccountCreateInputParams params, BankAccountCreateCallback callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * add customer
     *
     * @param params add customer request params
     */
    public static void addCustomer(AddCustomerInputParams params, AddCustomerCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * Update customers informations
     *
     * @param params update customer info request params
     */
    public static void updateCustomerInfo(UpdateCustomerInfoInputParams params, UpdateCustomerInfoCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * get latest agreement
     */
    public static void getLatestAgreement(GetLatestAgreementCallBack callback) {
        // Uses the one-argument overload. confirmAgreement is the matching call that takes request
        // params.
        AppContext.requestBuilder.send(callback);
    }

    /**
     * refund top up
     *
     * @param params refund topup request params
     */

    public static void refundTopUp(TopUpRequest params, RefundTopUpCallBack callback) {
        // The request type is TopUpRequest, not a refund-specific class. The same type could be
        // built for other calls, so overload choice here rests on it being paired with
        // RefundTopUpCallBack.
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * calculate expense
     *
     * @param params calculate expense request params
     */

    public static void calculateExpense(CalculateExpenseInputParams params, CalculateExpenseCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * update prepaid card status
     *
     * @param params update prepaid card status request params
     */
    public static void updatePrepaidCardStatus(UpdatePrepaidCardStatusInputParams params, UpdatePrepaidCardStatusCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * confirm agreement
     *
     * @param params confirm agreement request params
     */
    public static void confirmAgreement(ConfirmAgreementInputParams params, ConfirmAgreementCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * create prepaid card transaction permission
     *
     * @param params create prepaid card transaction permission params
     */
    public static void createPrepaidCardTrnPermission(CreatePrepaidCardTrnPermissionInputParams params, CreatePrepaidCardTrnPermissionCallBack callback) {
        AppContext.requestBuilder.send(params, callback);
    }

    /**
     * update bank account's information of wallet
     *
     * @param params bank account edit request params
     */
    public static void bankAccountUpdate(BankAccountUpdateInputParams params, BankAccountUpdateCallback callback) {
        AppContext.requestBuilder.send(params, callback);
    }



}
