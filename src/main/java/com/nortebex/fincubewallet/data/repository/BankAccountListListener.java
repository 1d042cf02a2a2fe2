/*
 * Handles the Volley JSON response for the bank account list. It reads one string field from the
 * response and, unless that string equals the success-code constant, turns it into a JSON object
 * by passing it with Engine.encryptionKey to Engine.a1d and then through hexToString. The parsed
 * object is checked at two levels: an outer result code, then a body result code. Each level
 * overwrites repository.listResult.meta, so the last level reached decides the reported status.
 * Account entries are built and stored on the same listResult only when both codes are 0, and
 * every path ends by handing that shared result to callback.onBankAccountListFinished.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountListCallback;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.response.DebtList;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are set once in the constructor: listResult on the repository is mutated in place,
 * and the callback receives that same object.
 */
class BankAccountListListener implements Response.Listener<JSONObject> {
    final BankAccountRepository repository;
    final BankAccountListCallback callback;

    BankAccountListListener(BankAccountRepository bankAccountRepository, BankAccountListCallback bankAccountListCallback) {
        repository = bankAccountRepository;
        callback = bankAccountListCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(TargetAccountList.lookup("") + response);
        try {
            String encryptedData = response.getString(DebtList.lookup(""));
            // A raw value equal to the success-code constant is not decoded. Meta becomes
            // businessError with that value as its message, and the account list is not touched.
            if (encryptedData.equals(Constants.ErrorMessage.successCode)) {
                repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, Constants.ErrorCode.businessError, null, encryptedData, null);

            } else {
                // The payload is encrypted: decrypt, decode, then parse it as JSON
                String decryptedResponse = Engine.a1d(Engine.encryptionKey, encryptedData);
                String decodedResponse = Constants.runtimeHelper.hexToString(decryptedResponse);
                JSONObject resultJson = new JSONObject(decodedResponse);
                // The outer code and message go into meta first. If resultInt is neither 0 nor a
                // matching 1, this outer status is what the callback receives.
                int resultInt = resultJson.getInt(TargetAccountList.lookup(""));
                String resultMessage = resultJson.getString(DebtList.lookup(""));
                repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, resultInt, null, resultMessage, null);

                if (resultInt == 0) {
                    JSONObject bodyObj = resultJson.getJSONObject(TargetAccountList.lookup(""));
                    int bodyResultCode = bodyObj.getInt(DebtList.lookup(""));
                    String bodyResultMessage = bodyObj.getString(TargetAccountList.lookup(""));
                    // The body status replaces the outer one. When bodyResultCode is not 0 no list
                    // is set, so listResult keeps whatever account list it already held.
                    repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, bodyResultCode, null, bodyResultMessage, null);

                    if (bodyResultCode == 0) {

                        List<TargetAccountList> targetAccountList = new ArrayList<>();
                        JSONArray jsonArray = bodyObj
                                .getJSONObject(DebtList.lookup(""))
                                .getJSONArray(TargetAccountList.lookup(""));

                        // Each array element becomes one TargetAccountList. A missing key, or a
                        // currency or ID that cannot be read as an int, throws JSONException, and
                        // none of the partly built items reach listResult.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String accountName = jsonArray.getJSONObject(i).getString(DebtList.lookup(""));
                            String iban = jsonArray.getJSONObject(i).getString(TargetAccountList.lookup(""));
                            String bankCode = jsonArray.getJSONObject(i).getString(DebtList.lookup(""));
                            String branchCode = jsonArray.getJSONObject(i).getString(TargetAccountList.lookup(""));
                            String accountNumber = jsonArray.getJSONObject(i).getString(DebtList.lookup(""));
                            // Currency and account ID are read as ints and stored as strings, so
                            // 12 becomes "12".
                            String currency = String.valueOf(jsonArray.getJSONObject(i).getInt(TargetAccountList.lookup("")));
                            String bankAccountID = String.valueOf(jsonArray.getJSONObject(i).getInt(DebtList.lookup("")));
                            String isDefaultBankAccount = jsonArray.getJSONObject(i).getString(TargetAccountList.lookup(""));
                            String targetFullName = jsonArray.getJSONObject(i).getString(DebtList.lookup(""));

                            TargetAccountList item = new TargetAccountList();
                            item.setAccountName(accountName);
                            item.setIban(iban);
                            item.setBankCode(bankCode);
                            item.setBranchCode(branchCode);
                            item.setAccountNumber(accountNumber);
                            item.setCurrency(currency);
                            item.setTargetAccountID(bankAccountID);
                            item.setIsDefaultBankAccount(isDefaultBankAccount);
                            item.setTargetFullName(targetFullName);

                            targetAccountList.add(item);
                        }
                        // A fresh list is built on every successful pass, so an empty array passes
                        // an empty list here.
                        repository.listResult.setTargetAccountList(targetAccountList);


                    }
                }
                else if (resultInt == 1 && resultMessage.equals(TargetAccountList.lookup(""))) {
                    // Reached when the outer code is 1 and the message matches the looked-up
                    // value. The server message is replaced by the default message under
                    // businessError.
                    repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, Constants.ErrorCode.businessError, null, Constants.ErrorMessage.defaultMessage, null);
                }
            }
            callback.onBankAccountListFinished(repository.listResult);
        } catch (JSONException e) {
            // JSON failures at any depth, including in the decoded payload, are reported as
            // parseError, carrying the stack trace and the exception message.
            Engine.logDebug(DebtList.lookup("") + e.getMessage());
            repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onBankAccountListFinished(repository.listResult);
        } catch (Exception e) {
            // Any other exception raised in the try block, including one from the decoding calls
            // or the callback, is reported as unexpectedError, and the callback is called again.
            repository.listResult.meta = Constants.MetaFactory.create(Constants.OperationType.bankAccountList, Constants.ErrorCode.unexpectedError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onBankAccountListFinished(repository.listResult);
        }
    }
}
