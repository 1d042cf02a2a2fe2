/*
 * Holds one transaction entry from a response as a Serializable data object with plain getters and
 * setters and no validation. The eight fields marked with @SerializedName take their JSON keys
 * from those annotations; the rest are named by field. Amounts, balances and most identifiers stay
 * as the raw strings received, while expense and cashback figures are doubles and the wallet owner
 * id is a long. A static helper, reachable under three names, turns a string into another string
 * by XORing each character with a key built from the caller's stack frame and one of two fixed
 * characters.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TxnList implements Serializable {
    /**
     * The eight annotated fields bind to the quoted JSON keys, so renaming a field here does not
     * change what Gson reads or writes, but editing the annotation string does.
     */
    @SerializedName("target")
    private String target;
    @SerializedName("targetFullName")
    private String targetFullName;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("actionType")
    private String actionType;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("amount")
    private String amount;
    @SerializedName("balance")
    private String balance;
    @SerializedName("refNumber")
    private String refNumber;
    private String actionDetailTxnInvoiceType;
    private String actionDetailTxnInvoiceCancellationAllowed;
    private String firmReferenceNumber;
    private String holdByFraud;
    private String invoiceCorporationName;

    private String invoiceCorporationCode;
    private String actionDetailOrderId;
    private String actionDetailAmount;
    private String actionDetailDescription;
    private String actionDetailResultCode;
    private String actionDetailResultDescription;
    private String maskedCreditCard;
    private String actionDetailRefundTxnId;
    /**
     * Primitive long, so an entry whose JSON lacks this value holds 0 rather than null; it is read
     * and written only through the methods named ActionDetailWalletOwnerId.
     */
    private long walletOwnerId;
    private String actionDetailTxnType;
    /**
     * Primitive doubles such as this one and expenseRate default to 0.0 when absent, so a missing
     * value and a real zero look the same to callers.
     */
    private double expenseAmount;
    private String expenseDescription;
    private double expenseRate;
    private String actionDetailDestinationBankAccountId;
    private String actionDetailSourceBankAccountId;
    private String actionDetailVposOrderId;
    private String actionDetailTxnStatus;
    /**
     * Boxed Boolean, so unlike the primitive fields it stays null when the response leaves it out.
     */
    private Boolean actionDetailIsContactless;
    private String actionDetailChannel;
    private String actionDetailQrReferenceNumber;
    private String actionDetailSenderBranchCode;
    private String actionDetailSenderBankCode;
    private String actionDetailSenderAccount;
    private String actionDetailSenderPidNo;
    private String actionDetailCurrency;
    private String actionDetailNewBalance;
    private String actionDetailTxnIsRefund;
    private String actionDetailCurrentBalance;
    private String actionDetailLoadMoneyIsRefund;
    private String actionDetailCardToken;
    private String actionDetailDestinationIban;
    private String actionDetailDestinationAccountId;
    private String actionDetailSourceAccountId;
    private String actionDetailCashbackDate;
    private String actionDetailCashbackDesc;
    /**
     * A primitive double like the expense fields, so a missing cashback amount reads as 0.0, while
     * the cashback date and description beside it are strings that stay null.
     */
    private double actionDetailCashbackAmount;
    private String arafReceiverPhone;
    private String arafStatusId;
    private String actionDetailMerchantName;

    public void setActionDetailAmount(String actionDetailAmount) {
        this.actionDetailAmount = actionDetailAmount;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getBalance() {
        return balance;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public double getActionDetailCashbackAmount() {
        return actionDetailCashbackAmount;
    }

    public String getActionDetailCashbackDesc() {
        return actionDetailCashbackDesc;
    }

    public void setActionDetailCashbackAmount(double actionDetailCashbackAmount) {
        this.actionDetailCashbackAmount = actionDetailCashbackAmount;
    }

    public String getTarget() {
        return target;
    }

    public String getActionDetailCashbackDate() {
        return actionDetailCashbackDate;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getActionDetailSourceAccountId() {
        return actionDetailSourceAccountId;
    }

    public String getActionDetailDestinationAccountId() {
        return actionDetailDestinationAccountId;
    }

    public void setActionDetailDestinationAccountId(String actionDetailDestinationAccountId) {
        this.actionDetailDestinationAccountId = actionDetailDestinationAccountId;
    }

    public void setActionDetailSourceAccountId(String actionDetailSourceAccountId) {
        this.actionDetailSourceAccountId = actionDetailSourceAccountId;
    }

    public String getActionDetailCurrentBalance() {
        return actionDetailCurrentBalance;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setActionDetailTxnInvoiceType(String actionDetailTxnInvoiceType) {
        this.actionDetailTxnInvoiceType = actionDetailTxnInvoiceType;
    }

    public String getActionDetailTxnInvoiceType() {
        return actionDetailTxnInvoiceType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getActionDetailTxnInvoiceCancellationAllowed() {
        return actionDetailTxnInvoiceCancellationAllowed;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getActionDetailAmount() {
        return actionDetailAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionDetailCashbackDate(String actionDetailCashbackDate) {
        this.actionDetailCashbackDate = actionDetailCashbackDate;
    }

    public void setActionDetailCashbackDesc(String actionDetailCashbackDesc) {
        this.actionDetailCashbackDesc = actionDetailCashbackDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setActionDetailTxnInvoiceCancellationAllowed(String actionDetailTxnInvoiceCancellationAllowed) {
        this.actionDetailTxnInvoiceCancellationAllowed = actionDetailTxnInvoiceCancellationAllowed;
    }

    public void setHoldByFraud(String holdByFraud) {
        this.holdByFraud = holdByFraud;
    }

    public String getHoldByFraud() {
        return holdByFraud;
    }

    public void setActionDetailQrReferenceNumber(String actionDetailQrReferenceNumber) {
        this.actionDetailQrReferenceNumber = actionDetailQrReferenceNumber;
    }

    public void setActionDetailResultCode(String actionDetailResultCode) {
        this.actionDetailResultCode = actionDetailResultCode;
    }

    public String getActionDetailCardToken() {
        return actionDetailCardToken;
    }

    public void setFirmReferenceNumber(String firmReferenceNumber) {
        this.firmReferenceNumber = firmReferenceNumber;
    }

    public String getActionDetailTxnIsRefund() {
        return actionDetailTxnIsRefund;
    }

    public void setActionDetailCurrentBalance(String actionDetailCurrentBalance) {
        this.actionDetailCurrentBalance = actionDetailCurrentBalance;
    }

    public String getArafReceiverPhone() {
        return arafReceiverPhone;
    }

    public String getActionDetailLoadMoneyIsRefund() {
        return actionDetailLoadMoneyIsRefund;
    }

    public void setActionDetailCurrency(String actionDetailCurrency) {
        this.actionDetailCurrency = actionDetailCurrency;
    }

    public String getInvoiceCorporationCode() {
        return invoiceCorporationCode;
    }

    public void setArafStatusId(String arafStatusId) {
        this.arafStatusId = arafStatusId;
    }

    public String getTargetFullName() {
        return targetFullName;
    }

    public String getActionDetailTxnType() {
        return actionDetailTxnType;
    }

    public String getActionDetailDescription() {
        return actionDetailDescription;
    }

    public String getMaskedCreditCard() {
        return maskedCreditCard;
    }

    public void setActionDetailResultDescription(String actionDetailResultDescription) {
        this.actionDetailResultDescription = actionDetailResultDescription;
    }

    public void setActionDetailSenderBranchCode(String actionDetailSenderBranchCode) {
        this.actionDetailSenderBranchCode = actionDetailSenderBranchCode;
    }

    public String getActionDetailVposOrderId() {
        return actionDetailVposOrderId;
    }

    public void setActionDetailTxnStatus(String actionDetailTxnStatus) {
        this.actionDetailTxnStatus = actionDetailTxnStatus;
    }

    /**
     * Returns the boxed value as stored, so it can be null; assigning it to a plain boolean
     * unboxes it and throws NullPointerException in that case.
     */
    public Boolean getActionDetailIsContactless() {
        return actionDetailIsContactless;
    }

    public String getArafStatusId() {
        return arafStatusId;
    }

    public String getActionDetailTxnStatus() {
        return actionDetailTxnStatus;
    }

    /**
     * The method name carries the actionDetail prefix but it writes the walletOwnerId field, so
     * any search by field name has to cover both spellings.
     */
    public void setActionDetailWalletOwnerId(long actionDetailWalletOwnerId) {
        this.walletOwnerId = actionDetailWalletOwnerId;
    }

    public String getActionDetailSenderPidNo() {
        return actionDetailSenderPidNo;
    }

    public String getActionDetailResultCode() {
        return actionDetailResultCode;
    }

    public void setMaskedCreditCard(String maskedCreditCard) {
        this.maskedCreditCard = maskedCreditCard;
    }

    public void setActionDetailTxnIsRefund(String actionDetailTxnIsRefund) {
        this.actionDetailTxnIsRefund = actionDetailTxnIsRefund;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Reads walletOwnerId; returns 0 when nothing was set.
     */
    public long getActionDetailWalletOwnerId() {
        return walletOwnerId;
    }

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public String getActionType() {
        return actionType;
    }

    public void setExpenseRate(double expenseRate) {
        this.expenseRate = expenseRate;
    }

    public void setTargetFullName(String targetFullName) {
        this.targetFullName = targetFullName;
    }

    public String getActionDetailDestinationBankAccountId() {
        return actionDetailDestinationBankAccountId;
    }

    public String getActionDetailSenderBranchCode() {
        return actionDetailSenderBranchCode;
    }

    public void setActionDetailDestinationBankAccountId(String actionDetailDestinationBankAccountId) {
        this.actionDetailDestinationBankAccountId = actionDetailDestinationBankAccountId;
    }

    public void setInvoiceCorporationName(String invoiceCorporationName) {
        this.invoiceCorporationName = invoiceCorporationName;
    }

    public void setActionDetailMerchantName(String actionDetailMerchantName) {
        this.actionDetailMerchantName = actionDetailMerchantName;
    }

    public void setInvoiceCorporationCode(String invoiceCorporationCode) {
        this.invoiceCorporationCode = invoiceCorporationCode;
    }

    public void setActionDetailTxnType(String actionDetailTxnType) {
        this.actionDetailTxnType = actionDetailTxnType;
    }

    public void setArafReceiverPhone(String arafReceiverPhone) {
        this.arafReceiverPhone = arafReceiverPhone;
    }

    public double getExpenseRate() {
        return expenseRate;
    }

    public String getInvoiceCorporationName() {
        return invoiceCorporationName;
    }

    public void setActionDetailLoadMoneyIsRefund(String actionDetailLoadMoneyIsRefund) {
        this.actionDetailLoadMoneyIsRefund = actionDetailLoadMoneyIsRefund;
    }

    public void setActionDetailRefundTxnId(String actionDetailRefundTxnId) {
        this.actionDetailRefundTxnId = actionDetailRefundTxnId;
    }

    public void setActionDetailSourceBankAccountId(String actionDetailSourceBankAccountId) {
        this.actionDetailSourceBankAccountId = actionDetailSourceBankAccountId;
    }

    public String getActionDetailQrReferenceNumber() {
        return actionDetailQrReferenceNumber;
    }

    public String getActionDetailSenderAccount() {
        return actionDetailSenderAccount;
    }

    public String getActionDetailDestinationIban() {
        return actionDetailDestinationIban;
    }

    public void setActionDetailVposOrderId(String actionDetailVposOrderId) {
        this.actionDetailVposOrderId = actionDetailVposOrderId;
    }

    public String getActionDetailResultDescription() {
        return actionDetailResultDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public String getActionDetailChannel() {
        return actionDetailChannel;
    }

    public void setActionDetailSenderPidNo(String actionDetailSenderPidNo) {
        this.actionDetailSenderPidNo = actionDetailSenderPidNo;
    }

    public String getActionDetailMerchantName() {
        return actionDetailMerchantName;
    }

    public void setActionDetailCardToken(String actionDetailCardToken) {
        this.actionDetailCardToken = actionDetailCardToken;
    }

    public String getActionDetailCurrency() {
        return actionDetailCurrency;
    }

    public void setActionDetailChannel(String actionDetailChannel) {
        this.actionDetailChannel = actionDetailChannel;
    }

    public void setActionDetailNewBalance(String actionDetailNewBalance) {
        this.actionDetailNewBalance = actionDetailNewBalance;
    }

    public void setActionDetailSenderAccount(String actionDetailSenderAccount) {
        this.actionDetailSenderAccount = actionDetailSenderAccount;
    }

    public void setActionDetailSenderBankCode(String actionDetailSenderBankCode) {
        this.actionDetailSenderBankCode = actionDetailSenderBankCode;
    }

    public void setActionDetailIsContactless(Boolean actionDetailIsContactless) {
        this.actionDetailIsContactless = actionDetailIsContactless;
    }

    public String getActionDetailSenderBankCode() {
        return actionDetailSenderBankCode;
    }

    public void setActionDetailDestinationIban(String actionDetailDestinationIban) {
        this.actionDetailDestinationIban = actionDetailDestinationIban;
    }

    public void setActionDetailOrderId(String actionDetailOrderId) {
        this.actionDetailOrderId = actionDetailOrderId;
    }

    public String getActionDetailNewBalance() {
        return actionDetailNewBalance;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setActionDetailDescription(String actionDetailDescription) {
        this.actionDetailDescription = actionDetailDescription;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getFirmReferenceNumber() {
        return firmReferenceNumber;
    }

    public String getActionDetailOrderId() {
        return actionDetailOrderId;
    }

    public String getActionDetailSourceBankAccountId() {
        return actionDetailSourceBankAccountId;
    }

    public String getActionDetailRefundTxnId() {
        return actionDetailRefundTxnId;
    }

    // Decodes a string by XOR with the caller's class and method name.
    public static String decodeString(String str) {
        // Frame 0 is this method itself, so frame 1 is whichever method called it, and its class
        // and method names form the key; the same input gives different output from different
        // callers.
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(stackTraceElement.getClassName());
        stringBuffer.append(stackTraceElement.getMethodName());
        // The key is the caller's fully qualified class name followed directly by its method name,
        // for example a caller method run in this class gives the package path, then TxnList, then
        // run.
        String key = stringBuffer.toString();
        char[] charArray = str.toCharArray();
        // Both cursors start at the end and move toward the front, one key character per pair of
        // input characters.
        int index = charArray.length - 1;
        int keyIndex = key.length() - 1;
        // An empty input leaves index at -1, so the loop never runs and an empty string comes
        // back.
        while (index >= 0) {
            int next = index - 1;
            // The last character of each pair is XORed with the current key character and the
            // fixed character r.
            charArray[index] = (char) (charArray[index] ^ key.charAt(keyIndex) ^ 'r');
            // With an odd length the front character is handled alone by the r step and the loop
            // stops here; for length 5, positions 4 and 3 use the last key character, 2 and 1 the
            // one before it, and 0 the third from the end.
            if (next < 0) {
                break;
            }
            index = next - 1;
            // The earlier character of the pair uses the same key character but the fixed
            // character {, so the two halves of a pair are changed differently.
            charArray[next] = (char) (charArray[next] ^ key.charAt(keyIndex) ^ '{');
            keyIndex--;
            // When the input is longer than twice the key, the key index wraps to the last key
            // character and the key is reused from its end.
            if (keyIndex < 0) {
                keyIndex = key.length() - 1;
            }
        }
        // toCharArray works on a copy, so the argument is left unchanged; since XOR undoes itself,
        // running the result through again from the same calling method gives back the input.
        return new String(charArray);
    }

    /**
     * The wrapper becomes the frame-1 caller, so the key is this class name plus decode, not the
     * name of the code that called the wrapper.
     */
    public static String decode(String s) { return decodeString(s); }
    /**
     * Likewise keyed on this class name plus lookup, so it yields a different result than decode
     * for the same input.
     */
    public static String lookup(String s) { return decodeString(s); }
}
