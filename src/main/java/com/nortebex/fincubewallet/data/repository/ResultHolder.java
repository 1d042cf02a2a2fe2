/*
 * Keeps one response object per wallet service call in package-private fields, and every field is
 * created empty when the holder is constructed. Code in this package therefore finds an instance,
 * not null, before any result arrives. A static routine maps an input string to an output string
 * of the same length. It XORs each character with a character of a key built from the calling
 * frame's method and class name, plus a fixed constant chosen by the character's position. Six
 * one-line static methods forward to that routine, and that changes the key, because the frame it
 * sees is theirs.
 */
package com.nortebex.fincubewallet.data.repository;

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

// Results of the general calls; WalletRepository makes the calls and its listeners fill these.
public class ResultHolder {

    // Repository Level
    CreateAccountOutputParams createAccountResult = new CreateAccountOutputParams();
	/**
	 * Like the field above, each of these starts as its own empty instance. Nothing in this class
	 * writes to them afterwards, so filling or replacing them is left to other code in the same
	 * package.
	 */
	UpdateAccountOutputParams updateAccountResult = new UpdateAccountOutputParams();
	BalanceInquiryOutputParams balanceInquiryOutput = new BalanceInquiryOutputParams();
	AccountActionsInquiryOutputParams accountActionsOutput = new AccountActionsInquiryOutputParams();
	SendMoneyToMyAccountOutputParams sendMoneyToMyAccountOutput = new SendMoneyToMyAccountOutputParams();
	CommitPurchaseOutputParam commitPurchaseResult = new CommitPurchaseOutputParam();
	CheckOnlinePaymentLimitOutputParam checkOnlinePaymentLimitResult = new CheckOnlinePaymentLimitOutputParam();
	/**
	 * The V1 and V2 limit results sit in separate fields, so a response from one call does not
	 * overwrite the stored response of the other.
	 */
	CheckOnlinePaymentLimitV2OutputParam checkOnlinePaymentLimitV2Result = new CheckOnlinePaymentLimitV2OutputParam();
	MfsTokenOutputParam mfsTokenResult = new MfsTokenOutputParam();
	/**
	 * The token results are also split by version, so both can be held at the same time.
	 */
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
    InvoiceGetReceiptInfoResponse invoiceReceiptInfoResult = new InvoiceGetReceiptInfoResponse();  // #NOTE: repository has state.
    InvoiceGetEpinDebtInfoResponse invoiceEpinDebtInfo = new InvoiceGetEpinDebtInfoResponse();
    CancelArafResponse cancelArafResult = new CancelArafResponse();
    CalculateExpenseOutputParams calculateExpenseOutput = new CalculateExpenseOutputParams();
    /**
     * Holds the result of the bank-account transfer call, separate from the two send-money results
     * above.
     */
    TransferMoneyToBankAccountOutputParams transferOutput = new TransferMoneyToBankAccountOutputParams();
	GetPrepaidCardTrnPermissionOutputParams getPrepaidCardTrnPermissionResult = new GetPrepaidCardTrnPermissionOutputParams();
    GetPrepaidCardPinOperationOutputParams getPrepaidCardPinResult = new GetPrepaidCardPinOperationOutputParams();
    UpdatePrepaidCardStatusOutputParams prepaidCardStatusOutput = new UpdatePrepaidCardStatusOutputParams();
    GetCustomerPrepaidCardListOutputParams customerPrepaidCardListResult = new GetCustomerPrepaidCardListOutputParams(); // #NOTE: repository has state.
    ApplyPrepaidCardOutputParams applyPrepaidCardResult = new ApplyPrepaidCardOutputParams();
    CreatePrepaidCardTrnPermissionOutputParams cardTrnPermissionOutput = new CreatePrepaidCardTrnPermissionOutputParams();
	GetCardCommissionInfoOutputParams cardCommissionInfoResult = new GetCardCommissionInfoOutputParams();
	InvoiceCalculateCommissionFeeOutputParams invoiceCalculateCommissionFeeOutput = new InvoiceCalculateCommissionFeeOutputParams();
	UnlinkCustomerOutputParams unlinkCustomerOutput = new UnlinkCustomerOutputParams();
    /**
     * The second unlink result has its own field, like the other versioned pairs.
     */
    UnlinkCustomerV2OutputParams unlinkCustomerV2Output = new UnlinkCustomerV2OutputParams();

    /**
     * The transform is keyed by the caller's identity, so the same input gives different output
     * depending on which method and class invoke it. Because XOR undoes itself, running the same
     * step again with the same key restores the input.
     */
    public static String decodeText(String encodedText) {
        // Stack index 1 is the frame directly above decodeText. When the call comes through one of
        // the forwarding methods below, that frame is the forwarding method in this class, not the
        // original caller.
        String methodName = new RuntimeException().getStackTrace()[1].getMethodName();
        // A second throwable is built for the class name, but it reads the same frame, so method
        // and class name belong to the same caller.
        String className = new RuntimeException().getStackTrace()[1].getClassName();
        // The caller's method and class name form the key
        String key = new StringBuffer(methodName).append(className).toString();
        // For a method named run in class a.B the key is runa.B, so lastKeyIndex is 5 and the walk
        // starts at its last character.
        int lastKeyIndex = key.length() - 1;
        int keyIndex = lastKeyIndex;
        String encodedString = encodedText;
        // An empty input gives a zero-length buffer, so the loop body never runs and an empty
        // string is returned. A null input throws NullPointerException at the length call.
        char[] charBuffer = new char[encodedString.length()];
        // Decodes from the end, two characters per key character
        for(int i=encodedString.length()-1; i>=0; i-=2) {
            // The right-hand character of each pair is XORed with the current key character and
            // 99. For example, 65 ^ 114 = 51, and 51 ^ 99 = 80.
            charBuffer[i] =
                    (char) (encodedString.charAt(i) ^ key.charAt(keyIndex) ^ 99);
            // With an odd length the loop reaches index 0 on a right-hand step, so it stops here
            // rather than writing to index -1.
            if(i - 1 < 0) {
                break;
            }
            // The left-hand character of the pair uses the same key character but the constant 84.
            // The two characters of a pair therefore map differently even when they are equal.
            charBuffer[i - 1] =
                    (char) (encodedString.charAt(i - 1) ^ key.charAt(keyIndex) ^ 84);
            // The key moves back one character per pair, not per character. For length 5 and a
            // two-character key, indices 4 and 3 use key[1], indices 2 and 1 use key[0], and index
            // 0 wraps back to key[1].
            keyIndex--;
            // Wrapping lets inputs longer than twice the key length reuse the key from its end.
            if(keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        // Every slot has been written, so the result has exactly the input's length.
        return new String(charBuffer);
    }

    /**
     * Each of these forwards directly to decodeText, which adds a frame. The key is then the
     * forwarding method's own name followed by this class's name, so output from decode differs
     * from output through text for the same input.
     */
    public static String decode(String encodedText) { return decodeText(encodedText); }
    public static String decodeString(String encodedText) { return decodeText(encodedText); }
    public static String decryptString(String encodedText) { return decodeText(encodedText); }
    public static String text(String encodedText) { return decodeText(encodedText); }
    public static String lookup(String encodedText) { return decodeText(encodedText); }
    public static String unscramble(String encodedText) { return decodeText(encodedText); }
}
