/*
 * Turns the JSON reply of a bank account creation request into createResult on
 * BankAccountRepository and reports it to BankAccountCreateCallback. The outer result code is
 * checked first; only when it is 0 is the nested data object read for an inner status. Only an
 * inner status of 0 leads to the new account ID being read. The result's meta is rewritten at each
 * stage, so the callback sees the most specific status the reply reached. Parse failures go
 * through the same result object and callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountCreateCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.BankAccountCreateInputParams;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class BankAccountCreateResponseListener implements Response.Listener<JSONObject> {
    final BankAccountRepository bankAccountRepository;
    final BankAccountCreateInputParams params;
    final BankAccountCreateCallback callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(CollectionTypes.decode("")
                + response);
        try {
            int resultCode = response.getInt(PermissionList.decode(""));
            String resultDescription = response.getString(CollectionTypes.decode(""));
            // This outer meta is the final answer for codes other than 0, and for code 1 unless
            // the description matches the check below.
            bankAccountRepository.createResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.bankAccountCreate, resultCode, null, resultDescription, params.procesRef);
            if (resultCode == 0) {
                JSONObject dataObject = response.getJSONObject(PermissionList.decode(""));
                int mappDurum = dataObject.getInt(CollectionTypes.decode(""));
                String mappAciklama = dataObject.getString(PermissionList.decode(""));
                if (mappDurum == 0) {
                    JSONObject transacObject = dataObject.getJSONObject(CollectionTypes.decode(""));
                    // The ID is read as an int and stored as its decimal string, for example 42
                    // becomes "42". A value that getInt cannot read as an int throws JSONException
                    // and takes the parse-error path.
                    int targetAccountID = transacObject.getInt(PermissionList.decode(""));
                    bankAccountRepository.createResult.setTargetAccountID(String.valueOf(targetAccountID));
                }
                // The inner status replaces the outer one. An inner status of 3, for instance,
                // reports 3 with the inner description and leaves the target account ID unset by
                // this reply.
                bankAccountRepository.createResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.bankAccountCreate, mappDurum, null, mappAciklama, params.procesRef);
            } else if (resultCode == 1) {
                // Only this exact decoded description turns an outer code of 1 into the generic
                // invalidResponse code and message.
                if (resultDescription.equals(CollectionTypes.decode(""))) {
                    bankAccountRepository.createResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.bankAccountCreate, AppContext.Constants.ErrorCode.invalidResponse, null, AppContext.Constants.ErrorMessage.invalidResponse, params.procesRef);
                }
            }
            callback.onBankAccountCreateFinished(bankAccountRepository.createResult);

        } catch (JSONException e) {
            Engine.logDebug(PermissionList.decode("")
                    + e.getMessage());
            // The stack trace is flattened with Arrays.toString into the meta's detail field, next
            // to the parseError code and the exception message.
            bankAccountRepository.createResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.bankAccountCreate, AppContext.Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onBankAccountCreateFinished(bankAccountRepository.createResult);
        }
    }

    BankAccountCreateResponseListener(BankAccountRepository bankAccountRepository, BankAccountCreateInputParams params, BankAccountCreateCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.params = params;
        this.callback = callback;
    }
}
