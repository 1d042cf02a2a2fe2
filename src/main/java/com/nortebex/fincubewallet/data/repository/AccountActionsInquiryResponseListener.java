/*
 * Handles the server's JSON reply to an account-actions inquiry. It reads one string field, and
 * unless that field equals RESPONSE_OK, it decrypts it with Engine.a1d and the shared
 * Engine.encryptionKey, passes the result through hexToString and walks a two-level status
 * structure. The outcome is written into the shared walletRepository.accountActionsOutput: its
 * meta is set on every path, and its transaction list is replaced only when both status codes are
 * zero. The same output object is then handed to the callback, including after parse or general
 * failures. Every JSON key is obtained at call time from the decode helpers of
 * SendMoneyResultModel and Address rather than written as a literal.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AccountActionsInquiryCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener built for one request from the repository, the request's input params and the
 * callback, then invoked with the reply as a JSONObject. It keeps no results of its own;
 * everything it produces goes into the repository's shared output object.
 */
class AccountActionsInquiryResponseListener implements Response.Listener<JSONObject> {
    /**
     * Owner of accountActionsOutput, the object this listener mutates and passes on. Any other
     * response handled into the same repository writes the same fields, so the meta and list seen
     * by the callback are whatever was written last.
     */
    final WalletRepository walletRepository;
    /**
     * Only procesRef is read from it, and it is copied into every meta this listener creates, on
     * success and error paths alike.
     */
    final AccountActionsInquiryInputParams inputParams;
    /**
     * Receives accountActionsOutput when processing ends, whether parsing succeeded or failed.
     */
    final AccountActionsInquiryCallBack callBack;

    /**
     * Steps run in a fixed order: the outer status first, then the inner status, then the list.
     * Later meta assignments overwrite earlier ones, so the last one reached is what the callback
     * sees. A JSONException anywhere becomes PARSE_ERROR, and any other exception becomes
     * GENERAL_ERROR.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Logs the raw reply, still encrypted, behind a decoded prefix, before any step that could
        // throw.
        Engine.logDebug(SendMoneyResultModel.decode("") + response);
        try {
            // getString throws JSONException if the key is absent. Control then goes straight to
            // the PARSE_ERROR handler without anything being decrypted.
            String encryptedData = response.getString(Address.decode(""));
            // The comparison with RESPONSE_OK happens before decryption. When it matches, nothing
            // is decrypted, meta is built with SERVER_ERROR and that same string as its message,
            // and the callback below still fires with the list left as it was.
            if (encryptedData.equals(AppContext.Constants.ErrorMessage.RESPONSE_OK)) {
                walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, AppContext.Constants.ErrorCode.SERVER_ERROR, null, encryptedData, inputParams.procesRef);
            }
            else {
                // Decrypt and decode the payload before parsing it as JSON
                String decryptJson = Engine.a1d(Engine.encryptionKey, encryptedData);
                // The result of a1d is passed through hexToString, and the resulting text is what
                // gets parsed as JSON on the next line.
                String decompressJson = AppContext.Constants.runtimeHelper.hexToString(decryptJson);
                JSONObject jResponse = new JSONObject(decompressJson);
                // This is the outer status. A value of 0 leads into the inner detail object, and 1
                // is checked for one specific message. Any other value keeps the meta built just
                // below.
                int resultCode = jResponse.getInt(SendMoneyResultModel.decode(""));
                String resultMsg = jResponse.getString(Address.decode(""));
                // This provisional meta comes from the outer code and message. It stays final
                // unless the resultCode 0 branch or the resultCode 1 special case replaces it.
                walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, resultCode, null, resultMsg, inputParams.procesRef);
                if (resultCode == 0) {
                    // The inner detail carries its own code and description. When the outer code
                    // is 0, meta is rebuilt from these at the end of this branch whatever resCode
                    // turns out to be, so the outer message is never reported.
                    JSONObject jResultDetail = jResponse.getJSONObject(SendMoneyResultModel.decode(""));
                    int resCode = jResultDetail.getInt(Address.decode(""));
                    String resultDesc = jResultDetail.getString(SendMoneyResultModel.decode(""));
                    // Only a zero inner code fills the list. With a non-zero resCode the
                    // repository's existing txnList is left untouched and only meta changes.
                    if (resCode == 0) {
                        JSONObject jOutput = jResultDetail.getJSONObject(Address.decode(""));
                        JSONArray jAccountActionSummary = jOutput.getJSONArray(SendMoneyResultModel.decode(""));
                        // The list is built locally and stored only after the whole array has
                        // parsed. A failure partway through therefore leaves the repository's list
                        // as it was.
                        List<TxnList> txnList = new ArrayList<>();
                        // Each array element becomes one TxnList, kept in array order. An empty
                        // array yields an empty list, which is still stored.
                        for (int i = 0; i < jAccountActionSummary.length(); i++) {
                            TxnList txnListModel = new TxnList();
                            // Each top-level field is copied only if has() reports its key, and an
                            // absent key leaves that setter uncalled. Numbers are stored as text,
                            // so an int 42 becomes "42".
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setAccountId(String.valueOf(jAccountActionSummary.getJSONObject(i).getInt(SendMoneyResultModel.decode(""))));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setHoldByFraud(jAccountActionSummary.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                            }
                            // Read as a long, so a value past the int range, such as 9000000000,
                            // keeps all its digits in the string.
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setRefNumber(String.valueOf(jAccountActionSummary.getJSONObject(i).getLong(SendMoneyResultModel.decode(""))));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setDateTime(jAccountActionSummary.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                // getDouble followed by String.valueOf uses Java's double
                                // formatting: 100 becomes "100.0" and 12.5 stays "12.5".
                                txnListModel.setAmount(String.valueOf(jAccountActionSummary.getJSONObject(i).getDouble(SendMoneyResultModel.decode(""))));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setBalance(String.valueOf(jAccountActionSummary.getJSONObject(i).getDouble(SendMoneyResultModel.decode(""))));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setTarget(jAccountActionSummary.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setActionType(jAccountActionSummary.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                            }
                            if (jAccountActionSummary.getJSONObject(i).has(Address.decode(""))) {
                                txnListModel.setTargetFullName(jAccountActionSummary.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                            }

                            // Unlike the fields above, this nested object is read without a has()
                            // check. If any element lacks it, JSONException ends the loop, meta
                            // becomes PARSE_ERROR and the partly built list is never stored.
                            JSONObject actionDetail = jAccountActionSummary.getJSONObject(i).getJSONObject(Address.decode(""));
                            // Detail fields follow the same has()-then-get pattern. Values read
                            // with getInt or getDouble are turned into strings the same way as
                            // above, so a source account id of 7 becomes "7".
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSourceAccountId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailAmount(String.valueOf(actionDetail.getDouble(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailDestinationAccountId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCurrentBalance(String.valueOf(actionDetail.getDouble(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailNewBalance(String.valueOf(actionDetail.getDouble(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSenderPidNo(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSenderBankCode(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSenderBranchCode(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSenderAccount(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCurrency(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailLoadMoneyIsRefund(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailDescription(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailOrderId(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailChannel(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailVposOrderId(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailTxnStatus(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailTxnType(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailSourceBankAccountId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailDestinationBankAccountId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailRefundTxnId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                // getBoolean followed by String.valueOf stores the text "true" or
                                // "false" rather than a boolean.
                                txnListModel.setActionDetailTxnIsRefund(String.valueOf(actionDetail.getBoolean(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailTxnInvoiceType(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailTxnInvoiceCancellationAllowed(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setInvoiceCorporationCode(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setInvoiceCorporationName(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setFirmReferenceNumber(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                // The expense rate and amount are kept as doubles, unlike the
                                // amounts above, which are converted to strings.
                                txnListModel.setExpenseRate(actionDetail.getDouble(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setExpenseAmount(actionDetail.getDouble(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setMaskedCreditCard(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setExpenseDescription(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setArafStatusId(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setArafReceiverPhone(String.valueOf(actionDetail.getString(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailDestinationIban(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCardToken(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailQrReferenceNumber(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailResultCode(String.valueOf(actionDetail.getInt(Address.decode(""))));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailResultDescription(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailMerchantName(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                // The contactless flag stays a boolean, the wallet owner id a long
                                // and the cashback amount a double, each set without conversion.
                                txnListModel.setActionDetailIsContactless(actionDetail.getBoolean(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailWalletOwnerId(actionDetail.getLong(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCashbackAmount(actionDetail.getDouble(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCashbackDesc(actionDetail.getString(Address.decode("")));
                            }
                            if (actionDetail.has(SendMoneyResultModel.decode(""))) {
                                txnListModel.setActionDetailCashbackDate(actionDetail.getString(Address.decode("")));
                            }
                            // An element is added only after every present field has been copied.
                            // A JSONException from any getter above skips the add and aborts the
                            // whole loop.
                            txnList.add(txnListModel);
                        }
                        // The output's list is replaced only once every element has parsed.
                        walletRepository.accountActionsOutput.setTxnList(txnList);
                    }
                    // This overwrites the provisional meta with the inner code and description,
                    // for zero and non-zero resCode alike.
                    walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, resCode, null, resultDesc, inputParams.procesRef);
                }
                else if (resultCode == 1) {
                    // A resultCode of 1 with this one decoded message is reported as SERVER_ERROR
                    // with UNKNOWN_RESPONSE. A resultCode of 1 with any other message keeps the
                    // provisional meta.
                    if (resultMsg.equals(SendMoneyResultModel.decode(""))) {
                        walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, AppContext.Constants.ErrorCode.SERVER_ERROR, null, AppContext.Constants.ErrorMessage.UNKNOWN_RESPONSE, inputParams.procesRef);
                    }
                }
            }
            // This is reached on every path that does not throw, including the RESPONSE_OK case
            // and non-zero outer codes.
            callBack.onAccountActionsInquiryFinished(walletRepository.accountActionsOutput);
        } catch (JSONException je) {
            // This handler covers absent keys, values of the wrong type and decrypted text that is
            // not valid JSON. The message is logged behind a decoded prefix.
            Engine.logDebug(Address.decode("") + je.getMessage());
            // The stack trace is flattened into one string with Arrays.toString and stored
            // alongside the exception message under PARSE_ERROR. The txnList keeps its earlier
            // contents.
            walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, AppContext.Constants.ErrorCode.PARSE_ERROR, Arrays.toString(je.getStackTrace()), je.getMessage(), inputParams.procesRef);
            callBack.onAccountActionsInquiryFinished(walletRepository.accountActionsOutput);
        } catch (Exception e) {
            // Any non-JSON exception raised inside the try block ends here with GENERAL_ERROR, and
            // the output is still delivered to the callback.
            walletRepository.accountActionsOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.accountActionsInquiry, AppContext.Constants.ErrorCode.GENERAL_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callBack.onAccountActionsInquiryFinished(walletRepository.accountActionsOutput);
        }
    }

    /**
     * Only the references are stored here; nothing is parsed or reported until onResponse is
     * called.
     */
    AccountActionsInquiryResponseListener(WalletRepository walletRepository, AccountActionsInquiryInputParams inputParams, AccountActionsInquiryCallBack callBack) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }
}
