/*
 * Routes each wallet request to the repository method that handles it, with one overload of send
 * per request type, so Java picks the target at compile time from the static types of the
 * arguments. All overloads but the Init one pass their input object and callback, unchanged, to a
 * single method on one of six repository objects that each builder creates for itself. No send
 * returns a value, so any outcome reaches the caller only through the callback it supplied. A
 * separate static decode helper rebuilds a string by XOR, with a key taken from the name of the
 * method and class that call it.
 */
package com.nortebex.fincubewallet.data.repository;

import com.nortebex.fincubewallet.Engine;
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
 * Holds no state beyond the six repository references set when it is constructed, and the routing
 * methods never change them. Two builders therefore never share repository objects, though the
 * repositories may still share state among themselves.
 */
public class RequestBuilder {
    /**
     * The fields are package-private and not final, so code in this package can replace a
     * repository after construction, and every later send to it goes to the new object. generalApi
     * receives most of the overloads below.
     */
    WalletRepository generalApi = new WalletRepository();
    /**
     * Receives the login, logout, session, OTP, password, agreement, support and customer-record
     * overloads.
     */
    WalletApiRepository customerApi = new WalletApiRepository();
    /**
     * Serves bank account create, update, delete and list, and also card-and-bank info and
     * exchange rates.
     */
    BankAccountRepository bankAccountApi = new BankAccountRepository();
    /**
     * Used by exactly one overload, the one taking AddPrepaidCardMasterPassInputParams.
     */
    AddPrepaidCardRepository masterPassApi = new AddPrepaidCardRepository();
    /**
     * Used only by the QR info and start-QR-transaction overloads.
     */
    QrTransactionRepository qrApi = new QrTransactionRepository();
    /**
     * Serves the courier card status, card activation, card info and set-PIN overloads. Reading a
     * prepaid card PIN goes to generalApi instead.
     */
    WalletCardRepository walletCardApi = new WalletCardRepository();

    /**
     * The V1 and V2 online payment limit checks are separate overloads with their own input and
     * callback classes. Choosing a version therefore means changing both argument types, since
     * there is no flag. The V1 overload further down reaches checkOnlinePaymentLimit.
     */
    public void send(CheckOnlinePaymentLimitV2InputParam inputParams, CheckOnlinePaymentLimitV2CallBack callBack) {
        generalApi.checkOnlinePaymentLimitV2(inputParams, callBack);
    }

    public void send(UpdateAccountInputParams inputParams, UpdateAccountCallBack callBack) {
        generalApi.updateAccount(inputParams, callBack);
    }

    public void send(CreateAccountInputParams inputParams, CreateAccountCallBack callBack) {
        generalApi.createAccount(inputParams, callBack);
    }

    public void send(MfsTokenInputParam inputParams, MfsTokenCallBack callBack) {
        generalApi.getMfsToken(inputParams, callBack);
    }

    /**
     * This is one of several overloads that take only a callback, so the callback's class alone
     * selects the repository call. A bare send(null) matches every one of them and does not
     * compile; a null callback needs a cast to pick one.
     */
    public void send(BalanceInquiryCallBack callBack) {
        generalApi.balanceInquiry(callBack);
    }

    public void send(SendMoneyToMyAccountInputParams inputParams, SendMoneyToMyAccountCallBack callBack) {
        generalApi.sendMoneyToMyAccount(inputParams, callBack);
    }

    public void send(CommitPurchaseInputParam inputParams, CommitPurchaseCallBack callBack) {
        generalApi.commitPurchase(inputParams, callBack);
    }

    public void send(AccountActionsInquiryInputParams inputParams, AccountActionsInquiryCallBack callBack) {
        generalApi.accountActionsInquiry(inputParams, callBack);
    }

    public void send(CheckOnlinePaymentLimitInputParam inputParams, CheckOnlinePaymentLimitCallBack callBack) {
        generalApi.checkOnlinePaymentLimit(inputParams, callBack);
    }

    /**
     * This is the only overload that skips the repositories and calls the static Engine.initialize
     * instead.
     */
    public void send(InitParam inputParams, InitCallBack callBack) {
        Engine.initialize(inputParams, callBack);
    }

    public void send(GetQrInfoInputParams inputParams, GetQrInfoCallBack callBack) {
        qrApi.getQrInfo(inputParams, callBack);
    }

    public void send(ApplyPrepaidCardInputParams inputParams, ApplyPrepaidCardCallBack callBack) {
        generalApi.applyPrepaidCard(inputParams, callBack);
    }

    public void send(BankAccountCreateInputParams bankAccountCreateInputParams, BankAccountCreateCallback bankAccountCreateCallback) {
        bankAccountApi.createBankAccount(bankAccountCreateInputParams, bankAccountCreateCallback);
    }

    public void send(CheckOtherClientExistenceCallBack callBack) {
        customerApi.checkOtherClientExistence(callBack);
    }

    public void send(InvoiceListCorporationDefinitionsInputParams inputParams, InvoiceListCorporationDefinitionsCallBack callBack) {
        generalApi.invoiceListCorporationDefinitions(inputParams, callBack);
    }

    public void send(CancelArafRequest inputParams, CancelArafRequestCallBack callBack) {
        generalApi.cancelAraf(inputParams, callBack);
    }

    public void send(CreatePrepaidCardTrnPermissionInputParams inputParams, CreatePrepaidCardTrnPermissionCallBack callBack) {
        generalApi.createPrepaidCardTrnPermission(inputParams, callBack);
    }

    public void send(GetAtmTokenInputParams inputParams, GetAtmTokenCallBack callBack) {
        generalApi.getAtmToken(inputParams, callBack);
    }

    public void send(GetCardAndBankInfoInputParams inputParams, GetCardAndBankInfoCallBack callBack) {
        bankAccountApi.getCardAndBankInfo(inputParams, callBack);
    }

    /**
     * UnlinkCustomerV2Callback and UnlinkCustomerCallback both go to generalApi but to different
     * methods, unlinkCustomerV2 and unlinkCustomer. The callback class the caller creates
     * therefore decides which version runs.
     */
    public void send(UnlinkCustomerV2Callback callBack) {
        generalApi.unlinkCustomerV2(callBack);
    }

    public void send(BankAccountUpdateInputParams inputParams, BankAccountUpdateCallback bankAccountUpdateCallback) {
        bankAccountApi.updateBankAccount(inputParams, bankAccountUpdateCallback);
    }

    public void send(InvoicePrepaidPaymentConfirmMessageInputParams inputParams, InvoicePrepaidPaymentConfirmMessageCallBack callBack) {
        generalApi.invoicePrepaidPaymentConfirm(inputParams, callBack);
    }

    /**
     * Shares LoginWithPasswordCallBack with the overload that takes LoginWithPasswordOutputParams.
     * The type of the first argument alone decides between loginWithPassword and login, so passing
     * a null first argument with this callback type is ambiguous and will not compile.
     */
    public void send(LoginWithPasswordInputParams inputParams, LoginWithPasswordCallBack callBack) {
        customerApi.loginWithPassword(inputParams, callBack);
    }

    public void send(InvoiceGetDebtInfoInputParams inputParams, InvoiceGetDebtInfoCallBack callBack) {
        generalApi.invoiceGetDebtInfo(inputParams, callBack);
    }

    public void send(GetLatestAgreementCallBack callBack) {
        customerApi.getLatestAgreement(callBack);
    }

    public void send(GetReceiptInputParams inputParams, GetReceiptCallBack callBack) {
        generalApi.getReceipt(inputParams, callBack);
    }

    public void send(GetCourierCardStatusInputParams inputParams, GetCourierCardStatusCallBack callBack) {
        walletCardApi.getCourierCardStatus(inputParams, callBack);
    }

    public void send(GetCustomerCallback getCustomerCallback) {
        customerApi.getCustomerInfo(getCustomerCallback);
    }

    public void send(RenewSessionCallBack callBack) {
        customerApi.renewSession(callBack);
    }

    public void send(ConfirmAgreementInputParams inputParams, ConfirmAgreementCallBack callBack) {
        customerApi.confirmAgreement(inputParams, callBack);
    }

    /**
     * Passes an existing LoginWithPasswordOutputParams, rather than a request input, to
     * customerApi.login. See the loginWithPassword overload above for how the two are told apart.
     */
    public void send(LoginWithPasswordOutputParams loginResult, LoginWithPasswordCallBack callBack) {
        customerApi.login(loginResult, callBack);
    }

    public void send(ConfirmPasswordInputParams inputParams, ConfirmPasswordCallBack callBack) {
        customerApi.confirmPassword(inputParams, callBack);
    }

    public void send(UnlinkCustomerCallback unlinkCustomerCallback) {
        generalApi.unlinkCustomer(unlinkCustomerCallback);
    }

    public void send(GetCustomerPrepaidCardListCallBack callBack) {
        generalApi.getCustomerPrepaidCardList(callBack);
    }

    public void send(StartQrTransactionInputParams inputParams, StartQrTransactionCallBack callBack) {
        qrApi.startQrTransaction(inputParams, callBack);
    }

    public void send(GetCardCommissionInfoCallBack callBack) {
        generalApi.getCardCommissionInfo(callBack);
    }

    public void send(SwitchSessionCheckInputParams inputParams, SwitchSessionCheckCallBack callBack) {
        customerApi.switchSessionCheck(inputParams, callBack);
    }

    /**
     * TopUpRequest appears in no other overload, so any call with it and a RefundTopUpCallBack
     * ends in generalApi.refundTopUp.
     */
    public void send(TopUpRequest inputParams, RefundTopUpCallBack callBack) {
        generalApi.refundTopUp(inputParams, callBack);
    }

    public void send(ForgotPasswordInputParams inputParams, ForgotPasswordCallBack callBack) {
        customerApi.forgotPassword(inputParams, callBack);
    }

    public void send(AddPrepaidCardMasterPassInputParams inputParams, AddPrepaidCardMasterPassCallBack callBack) {
        masterPassApi.addPrepaidCardMasterPass(inputParams, callBack);
    }

    public void send(InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callBack) {
        generalApi.invoiceCalculateCommissionFee(inputParams, callBack);
    }

    public void send(SetPasswordInputParams inputParams, SetPasswordCallBack callBack) {
        customerApi.setPassword(inputParams, callBack);
    }

    public void send(InvoiceGetPrepaidPrequeryMessageInputParams inputParams, InvoiceGetPrepaidPrequeryMessageCallBack callBack) {
        generalApi.invoiceGetPrepaidPrequery(inputParams, callBack);
    }

    public void send(InvoiceTransportCardCollectInputParams inputParams, InvoiceTransportCardCollectCallBack callBack) {
        generalApi.invoiceTransportCardCollect(inputParams, callBack);
    }

    /**
     * The V2 token request is its own overload and goes to mfsTokenV2. The V1 request near the top
     * of the class goes to getMfsToken.
     */
    public void send(MfsTokenV2InputParam inputParams, MfsTokenV2Callback callBack) {
        generalApi.mfsTokenV2(inputParams, callBack);
    }

    public void send(BankAccountListCallback bankAccountListCallback) {
        bankAccountApi.getBankAccountList(bankAccountListCallback);
    }

    public void send(InvoiceListCollectionTypesInputParams inputParams, InvoiceListCollectionTypesCallBack callBack) {
        generalApi.invoiceListCollectionTypes(inputParams, callBack);
    }

    /**
     * reOtp takes no input. OTP checking with input uses the VerifyOTPInputParams overload further
     * down, and customOtpVerification is a separate callback-only overload.
     */
    public void send(ReOtpCallback callBack) {
        customerApi.reOtp(callBack);
    }

    public void send(InvoiceGetPrepaidInformationInputParams inputParams, InvoiceGetPrepaidInformationCallBack callBack) {
        generalApi.invoiceGetPrepaidInformation(inputParams, callBack);
    }

    public void send(CalculateExpenseInputParams inputParams, CalculateExpenseCallBack callBack) {
        generalApi.calculateExpense(inputParams, callBack);
    }

    public void send(LogoutCallBack callBack) {
        customerApi.logout(callBack);
    }

    public void send(ActivateCardByCustomerInputParams inputParams, ActivateCardByCustomerCallBack callBack) {
        walletCardApi.activateCardByCustomer(inputParams, callBack);
    }

    /**
     * supportV2 and the V1 support overload near the end both go to customerApi, and each has its
     * own input and callback classes.
     */
    public void send(SupportV2InputParams inputParams, SupportV2CallBack callBack) {
        customerApi.supportV2(inputParams, callBack);
    }

    /**
     * Reading a prepaid card PIN goes to generalApi.getPrepaidCardPin, while setting one goes to
     * walletCardApi.setPrepaidCardPin. The two PIN paths therefore use different repositories.
     */
    public void send(GetPrepaidCardPinOperationInputParams inputParams, GetPrepaidCardPinOperationCallBack callBack) {
        generalApi.getPrepaidCardPin(inputParams, callBack);
    }

    public void send(ChangePasswordInputParams inputParams, ChangePasswordCallBack callBack) {
        customerApi.changePassword(inputParams, callBack);
    }

    public void send(AddBalanceToWalletByVposInputParams inputParams, AddBalanceToWalletByVposCallback callBack) {
        generalApi.addBalanceToWalletByVpos(inputParams, callBack);
    }

    public void send(DeleteClientInfoInputParams inputParams, DeleteClientInfoCallBack callBack) {
        customerApi.deleteClientInfo(inputParams, callBack);
    }

    public void send(CancelAtmTokenCallBack callBack) {
        generalApi.cancelAtmToken(callBack);
    }

    public void send(InvoiceGetCorporationOperationParametersInputParams inputParams, InvoiceGetCorporationOperationParametersCallBack callBack) {
        generalApi.invoiceGetCorporationOperationParameters(inputParams, callBack);
    }

    public void send(InvoiceCollectInputParams inputParams, InvoiceCollectCallBack callBack) {
        generalApi.invoiceCollect(inputParams, callBack);
    }

    public void send(CustomOtpVerificationCallBack callBack) {
        customerApi.customOtpVerification(callBack);
    }

    public void send(BankAccountDeleteInputParams inputParams, BankAccountDeleteCallback bankAccountDeleteCallback) {
        bankAccountApi.deleteBankAccount(inputParams, bankAccountDeleteCallback);
    }

    public void send(GetPrepaidCardTrnPermissionInputParams inputParams, GetPrepaidCardTrnPermissionCallBack callBack) {
        generalApi.getPrepaidCardTrnPermission(inputParams, callBack);
    }

    public void send(DeleteAccountInputParams inputParams, DeleteAccountCallBack callBack) {
        generalApi.deleteAccount(inputParams, callBack);
    }

    public void send(InvoiceGetEpinDebtInfoInputParam inputParams, InvoiceGetEpinDebtInfoCallBack callBack) {
        generalApi.invoiceGetEpinDebtInfo(inputParams, callBack);
    }

    /**
     * Calls fetchCardInfo, the card info request, on walletCardApi.
     */
    public void send(GetWalletCardInfoInputParams inputParams, ShowCardInfoCallBack callBack) {
        walletCardApi.fetchCardInfo(inputParams, callBack);
    }

    public void send(UpdateCustomerInfoInputParams inputParams, UpdateCustomerInfoCallBack callBack) {
        customerApi.updateCustomerInfo(inputParams, callBack);
    }

    public void send(SetPrepaidCardPinInputParams inputParams, SetPrepaidCardPinCustomerCallBack callBack) {
        walletCardApi.setPrepaidCardPin(inputParams, callBack);
    }

    /**
     * Exchange rates come from bankAccountApi and not generalApi, with no input beyond the
     * callback.
     */
    public void send(GetExchangeRatesCallback exchangeRatesCallback) {
        bankAccountApi.getExchangeRates(exchangeRatesCallback);
    }

    public void send(VerifyOTPInputParams inputParams, VerifyOTPCallBack callBack) {
        customerApi.verifyOtp(inputParams, callBack);
    }

    public void send(SupportInputParams inputParams, SupportCallBack callBack) {
        customerApi.support(inputParams, callBack);
    }

    public void send(SendMoneyInputParams inputParams, SendMoneyCallBack callBack) {
        generalApi.sendMoney(inputParams, callBack);
    }

    public void send(InvoiceGetReceiptInfoInputParam inputParams, InvoiceGetReceiptInfoCallBack callBack) {
        generalApi.getInvoiceReceiptInfo(inputParams, callBack);
    }

    public void send(TransferMoneyToBankAccountInputParams inputParams, TransferMoneyToBankAccountCallBack callBack) {
        generalApi.transferMoneyToBankAccount(inputParams, callBack);
    }

    public void send(AddCustomerInputParams inputParams, AddCustomerCallBack callBack) {
        customerApi.addCustomer(inputParams, callBack);
    }

    /**
     * A new request type follows the same shape: an input class, a callback class, a repository
     * method and one send overload. Its parameter type list must differ from every existing
     * overload, otherwise the class will not compile.
     */
    public void send(UpdatePrepaidCardStatusInputParams inputParams, UpdatePrepaidCardStatusCallBack callBack) {
        generalApi.updatePrepaidCardStatus(inputParams, callBack);
    }

    // Decodes a string by XOR-ing it with the calling method's name and class name, walking from the end.
    public static String decodeString(String encoded) { return decode(encoded); }

    /**
     * Returns a string the same length as encoded. Each char is XOR-ed with a key char and with
     * one of two constants chosen by its position within a pair. Because XOR undoes itself,
     * running the same steps with the same key over the output gives back the input. The key comes
     * from the caller's stack frame, so the same input gives different output for different
     * callers. Renaming or moving the calling method or its class changes the result.
     */
    public static String decode(String encoded) {
        StackTraceElement caller;
        // Frame 0 of a fresh exception's stack trace is decode itself, so index 1 is its direct
        // caller. When the call comes through decodeString, that frame is decodeString in this
        // class, so the key is built from those names whatever called decodeString.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getMethodName())
                .append(caller.getClassName()).toString();
        // Kept so the key index can restart from the key's last char once it passes the first.
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] chars = new char[length];
        // Both cursors start at the right end, so the last char of encoded pairs with the last
        // char of the key.
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each pass fills two output chars, at index and at previous, with the same key char, so
        // the key moves one step for every two chars. With length 8 and a 3-char key, pairs (7,6)
        // use key[2], (5,4) use key[1] and (3,2) use key[0]. The index then wraps and (1,0) use
        // key[2].
        while (index >= 0) {
            int previous = index - 1;
            // The right char of each pair gets 0x44 mixed in and its left neighbour gets 0x2b. Two
            // chars sharing a key char therefore still get different masks.
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x44);
            // For an odd length, the leftmost char at position 0 is handled alone with 0x44 and
            // the loop stops here. With length 5 and a 3-char key, (4,3) use key[2], (2,1) use
            // key[1], and 0 uses key[0]. For an even length, the last pair sets index to -1 and
            // the while test ends the loop. Empty input never enters the loop and returns an empty
            // string.
            if (previous < 0) {
                break;
            }
            // Uses the same keyIndex as the char at index, before the decrement below. That
            // ordering is what ties both chars of a pair to one key char.
            char c = (char) (encoded.charAt(previous) ^ key.charAt(keyIndex) ^ 0x2b);
            // Steps two places left, because both index and previous were written in this pass.
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            // Wraps to the key's last char instead of stopping. An input longer than twice the key
            // length therefore reuses the key in cycles from its end, and the key index never goes
            // below zero.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        // Every position from 0 to length-1 is written exactly once by the loop, so no default
        // zero chars are left in the result.
        return new String(chars);
    }
}
