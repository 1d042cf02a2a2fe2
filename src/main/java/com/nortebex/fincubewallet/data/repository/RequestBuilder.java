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
 * Routes each request to one repository through overloading: the compile-time types of the
 * arguments pick the method, and every method forwards its arguments unchecked. Passing an untyped
 * null for an argument is ambiguous at compile time, because many overloads share each parameter
 * position.
 */
public class RequestBuilder {
    /**
     * Each RequestBuilder creates its own repository instances as it is constructed, so two
     * builders share none of these fields.
     */
    WalletRepository generalApi = new WalletRepository();
    WalletApiRepository customerApi = new WalletApiRepository();
    BankAccountRepository bankAccountApi = new BankAccountRepository();
    AddPrepaidCardRepository masterPassApi = new AddPrepaidCardRepository();
    QrTransactionRepository qrApi = new QrTransactionRepository();
    WalletCardRepository walletCardApi = new WalletCardRepository();

    /**
     * The V2 and the original online payment limit checks both go to generalApi. Only the class of
     * the input object decides which repository overload runs.
     */
    public void execute(CheckOnlinePaymentLimitV2InputParam inputParams, CheckOnlinePaymentLimitV2CallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(UpdateAccountInputParams inputParams, UpdateAccountCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CreateAccountInputParams inputParams, CreateAccountCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(MfsTokenInputParam inputParams, MfsTokenCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    /**
     * Overloads that take only a callback pick their operation from the callback type alone, so
     * each such operation needs its own callback class.
     */
    public void execute(BalanceInquiryCallBack callBack) {
        generalApi.execute(callBack);
    }

    public void execute(SendMoneyToMyAccountInputParams inputParams, SendMoneyToMyAccountCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CommitPurchaseInputParam inputParams, CommitPurchaseCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(AccountActionsInquiryInputParams inputParams, AccountActionsInquiryCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CheckOnlinePaymentLimitInputParam inputParams, CheckOnlinePaymentLimitCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    /**
     * This is the only overload that skips the repositories and calls the static Engine.init
     * instead.
     */
    public void execute(InitParam inputParams, InitCallBack callBack) {
        Engine.init(inputParams, callBack);
    }

    public void execute(GetQrInfoInputParams inputParams, GetQrInfoCallBack callBack) {
        qrApi.execute(inputParams, callBack);
    }

    public void execute(ApplyPrepaidCardInputParams inputParams, ApplyPrepaidCardCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(BankAccountCreateInputParams bankAccountCreateInputParams, BankAccountCreateCallback bankAccountCreateCallback) {
        bankAccountApi.execute(bankAccountCreateInputParams, bankAccountCreateCallback);
    }

    public void execute(CheckOtherClientExistenceCallBack callBack) {
        customerApi.execute(callBack);
    }

    public void execute(InvoiceListCorporationDefinitionsInputParams inputParams, InvoiceListCorporationDefinitionsCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CancelArafRequest inputParams, CancelArafRequestCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CreatePrepaidCardTrnPermissionInputParams inputParams, CreatePrepaidCardTrnPermissionCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(GetAtmTokenInputParams inputParams, GetAtmTokenCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(GetCardAndBankInfoInputParams inputParams, GetCardAndBankInfoCallBack callBack) {
        bankAccountApi.execute(inputParams, callBack);
    }

    /**
     * This overload and the one taking UnlinkCustomerCallback both go to generalApi and differ
     * only in the callback type.
     */
    public void execute(UnlinkCustomerV2Callback callBack) {
        generalApi.execute(callBack);
    }

    public void execute(BankAccountUpdateInputParams inputParams, BankAccountUpdateCallback bankAccountUpdateCallback) {
        bankAccountApi.execute(inputParams, bankAccountUpdateCallback);
    }

    public void execute(InvoicePrepaidPaymentConfirmMessageInputParams inputParams, InvoicePrepaidPaymentConfirmMessageCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(LoginWithPasswordInputParams inputParams, LoginWithPasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceGetDebtInfoInputParams inputParams, InvoiceGetDebtInfoCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(GetLatestAgreementCallBack callBack) {
        customerApi.execute(callBack);
    }

    public void execute(GetReceiptInputParams inputParams, GetReceiptCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(GetCourierCardStatusInputParams inputParams, GetCourierCardStatusCallBack callBack) {
        walletCardApi.execute(inputParams, callBack);
    }

    public void execute(GetCustomerCallback getCustomerCallback) {
        customerApi.execute(getCustomerCallback);
    }

    public void execute(RenewSessionCallBack callBack) {
        customerApi.execute(callBack);
    }

    public void execute(ConfirmAgreementInputParams inputParams, ConfirmAgreementCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    /**
     * Takes the login output type with the same callback type as the LoginWithPasswordInputParams
     * overload. The two are told apart only by the class of the first argument, and both go to
     * customerApi.
     */
    public void execute(LoginWithPasswordOutputParams inputParams, LoginWithPasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(ConfirmPasswordInputParams inputParams, ConfirmPasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(UnlinkCustomerCallback unlinkCustomerCallback) {
        generalApi.execute(unlinkCustomerCallback);
    }

    public void execute(GetCustomerPrepaidCardListCallBack callBack) {
        generalApi.execute(callBack);
    }

    public void execute(StartQrTransactionInputParams inputParams, StartQrTransactionCallBack callBack) {
        qrApi.execute(inputParams, callBack);
    }

    public void execute(GetCardCommissionInfoCallBack callBack) {
        generalApi.execute(callBack);
    }

    public void execute(SwitchSessionCheckInputParams inputParams, SwitchSessionCheckCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    /**
     * A TopUpRequest is paired here with RefundTopUpCallBack, so this overload serves the refund
     * operation.
     */
    public void execute(TopUpRequest inputParams, RefundTopUpCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(ForgotPasswordInputParams inputParams, ForgotPasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(AddPrepaidCardMasterPassInputParams inputParams, AddPrepaidCardMasterPassCallBack callBack) {
        masterPassApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(SetPasswordInputParams inputParams, SetPasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceGetPrepaidPrequeryMessageInputParams inputParams, InvoiceGetPrepaidPrequeryMessageCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceTransportCardCollectInputParams inputParams, InvoiceTransportCardCollectCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(MfsTokenV2InputParam inputParams, MfsTokenV2Callback callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(BankAccountListCallback bankAccountListCallback) {
        bankAccountApi.execute(bankAccountListCallback);
    }

    public void execute(InvoiceListCollectionTypesInputParams inputParams, InvoiceListCollectionTypesCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(ReOtpCallback callBack) {
        customerApi.execute(callBack);
    }

    public void execute(InvoiceGetPrepaidInformationInputParams inputParams, InvoiceGetPrepaidInformationCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CalculateExpenseInputParams inputParams, CalculateExpenseCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(LogoutCallBack callBack) {
        customerApi.execute(callBack);
    }

    public void execute(ActivateCardByCustomerInputParams inputParams, ActivateCardByCustomerCallBack callBack) {
        walletCardApi.execute(inputParams, callBack);
    }

    public void execute(SupportV2InputParams inputParams, SupportV2CallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(GetPrepaidCardPinOperationInputParams inputParams, GetPrepaidCardPinOperationCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(ChangePasswordInputParams inputParams, ChangePasswordCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(AddBalanceToWalletByVposInputParams inputParams, AddBalanceToWalletByVposCallback callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(DeleteClientInfoInputParams inputParams, DeleteClientInfoCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(CancelAtmTokenCallBack callBack) {
        generalApi.execute(callBack);
    }

    public void execute(InvoiceGetCorporationOperationParametersInputParams inputParams, InvoiceGetCorporationOperationParametersCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceCollectInputParams inputParams, InvoiceCollectCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(CustomOtpVerificationCallBack callBack) {
        customerApi.execute(callBack);
    }

    public void execute(BankAccountDeleteInputParams inputParams, BankAccountDeleteCallback bankAccountDeleteCallback) {
        bankAccountApi.execute(inputParams, bankAccountDeleteCallback);
    }

    public void execute(GetPrepaidCardTrnPermissionInputParams inputParams, GetPrepaidCardTrnPermissionCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(DeleteAccountInputParams inputParams, DeleteAccountCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceGetEpinDebtInfoInputParam inputParams, InvoiceGetEpinDebtInfoCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    /**
     * Calls showCardInfo on walletCardApi rather than its execute method.
     */
    public void execute(GetWalletCardInfoInputParams inputParams, ShowCardInfoCallBack callBack) {
        walletCardApi.showCardInfo(inputParams, callBack);
    }

    public void execute(UpdateCustomerInfoInputParams inputParams, UpdateCustomerInfoCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(SetPrepaidCardPinInputParams inputParams, SetPrepaidCardPinCustomerCallBack callBack) {
        walletCardApi.execute(inputParams, callBack);
    }

    /**
     * Exchange rates go to bankAccountApi rather than generalApi.
     */
    public void execute(GetExchangeRatesCallback exchangeRatesCallback) {
        bankAccountApi.execute(exchangeRatesCallback);
    }

    public void execute(VerifyOTPInputParams inputParams, VerifyOTPCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(SupportInputParams inputParams, SupportCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(SendMoneyInputParams inputParams, SendMoneyCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(InvoiceGetReceiptInfoInputParam inputParams, InvoiceGetReceiptInfoCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(TransferMoneyToBankAccountInputParams inputParams, TransferMoneyToBankAccountCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    public void execute(AddCustomerInputParams inputParams, AddCustomerCallBack callBack) {
        customerApi.execute(inputParams, callBack);
    }

    public void execute(UpdatePrepaidCardStatusInputParams inputParams, UpdatePrepaidCardStatusCallBack callBack) {
        generalApi.execute(inputParams, callBack);
    }

    // Decodes a string by XOR-ing it with the calling method's name and class name, walking from the end.
    public static String decode(String encoded) {
        // Each output character is the input character XOR-ed with values that depend only on its
        // position and the caller. Running this again over its own result, from the same caller,
        // gives back the original input.
        StackTraceElement caller;
        // The key is the direct caller's method name followed by its class name, read from frame 1
        // of a stack trace built on a new exception that is never thrown; frame 0 is decode
        // itself. The same input therefore gives a different result for each calling method, so
        // moving a call into another method, a lambda, a helper or another class changes the key
        // and the output.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getMethodName())
                .append(caller.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        // The output always has the same length as the input. Empty input skips the loop and
        // returns an empty string.
        int length = encoded.length();
        char[] chars = new char[length];
        // Both the text and the key are walked from their last character toward the first. Each
        // key character covers two text characters.
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        while (index >= 0) {
            int previous = index - 1;
            // The higher character of each pair is mixed with 0x44 and the one before it with
            // 0x2b, both using the same key character. For five characters and a three-character
            // key, positions 4 and 3 use key[2], positions 2 and 1 use key[1], and position 0 uses
            // key[0] on its own.
            chars[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x44);
            // With an odd length the loop ends here, after position 0 has been handled alone. With
            // an even length it ends at the while test, once index reaches -1.
            if (previous < 0) {
                break;
            }
            char c = (char) (encoded.charAt(previous) ^ key.charAt(keyIndex) ^ 0x2b);
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            // Once every key character has been used, the key wraps back to its last character, so
            // input longer than twice the key reuses it. For eight characters and a
            // three-character key, the pairs use key[2], key[1], key[0], then key[2] again.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }
}
