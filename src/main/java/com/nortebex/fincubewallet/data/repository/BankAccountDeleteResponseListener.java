/*
 * Turns the JSON reply to a bank-account delete request into a meta status on the repository's
 * shared deleteResult, then hands that result to the caller's callback. onResponse first sets a
 * meta from the top-level result code and error text. That meta may then be overwritten from the
 * nested data object or by a service-exception status. A JSON parse failure yields a parse-error
 * meta instead, and both the normal and the parse-error path end in the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountDeleteCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.BankAccountDeleteInputParams;
import com.nortebex.fincubewallet.data.entity.response.CardList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class BankAccountDeleteResponseListener implements Response.Listener<JSONObject> {

    final BankAccountDeleteCallback callback;
    final BankAccountDeleteInputParams params;
    /**
     * The repository owns deleteResult; this listener only overwrites its meta, and the callback
     * receives that same repository-held object.
     */
    final BankAccountRepository bankAccountRepository;

    BankAccountDeleteResponseListener(BankAccountRepository bankAccountRepository, BankAccountDeleteInputParams params
            , BankAccountDeleteCallback callback) {
        this.bankAccountRepository = bankAccountRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(Address.decode("") + response);
        try {
            int resultCode = response.getInt(CardList.decode(""));
            String errorText = response.getString(Address.decode(""));
            // This first meta is the fallback. It stays when the result code is neither 0 nor 1,
            // or when it is 1 and the error text does not match the service-exception text.
            bankAccountRepository.deleteResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_DELETE,
                    resultCode, null, errorText, params.procesRef);
            if (resultCode == 0) {  // if everything is OK
                int code;
                String message;
                JSONObject data = response.getJSONObject(CardList.decode(""));
                code = data.getInt(Address.decode(""));
                message = data.getString(CardList.decode(""));
                // With result code 0 the nested code and message replace the top-level ones, so a
                // top-level 0 with a nested code of 5 is reported as 5.
                bankAccountRepository.deleteResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_DELETE,
                        code, null, message, params.procesRef);
            } else if (resultCode == 1) {  // error
                // Only this one error text maps to the fixed SERVICE_EXCEPTION code and message;
                // any other text keeps result code 1 and the server's text.
                if (errorText.equals(Address.decode(""))) {
                    bankAccountRepository.deleteResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_DELETE,
                            AppContext.MetaConstants.ErrorCode.SERVICE_EXCEPTION, null, AppContext.MetaConstants.ErrorMessage.SERVICE_EXCEPTION, params.procesRef);
                }
            }
            callback.onBankAccountDeleteFinished(bankAccountRepository.deleteResult);
        } catch (JSONException e) {
            Engine.logDebug(CardList.decode("") + e.getMessage());
            // A missing key or wrong type at any step lands here, and only this path fills the
            // meta's third argument, with the stack trace.
            bankAccountRepository.deleteResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.BANK_ACCOUNT_DELETE,
                    AppContext.MetaConstants.ErrorCode.JSON_PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onBankAccountDeleteFinished(bankAccountRepository.deleteResult);
        }
    }
}
