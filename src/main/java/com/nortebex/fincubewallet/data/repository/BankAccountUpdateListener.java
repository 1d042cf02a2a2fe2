/*
 * Handles the server's JSON reply to a bank account update. It reads a top-level status and
 * message and stores them as the meta of the repository's shared updateResult. For status 0 it
 * replaces that meta with the status and message from the nested result object. For status 1 with
 * a matching message it substitutes a generic response failure. The same result object is then
 * handed to the callback, and a JSON parse failure is reported the same way.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountUpdateCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.BankAccountUpdateInputParams;
import com.nortebex.fincubewallet.data.entity.response.CardList;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class BankAccountUpdateListener implements Response.Listener<JSONObject> {
    final BankAccountRepository repository;
    /**
     * Only procesRef is read from the input, and it is attached to every meta built here so the
     * caller can tie the result to its request.
     */
    final BankAccountUpdateInputParams inputParams;
    final BankAccountUpdateCallback callback;

    BankAccountUpdateListener(BankAccountRepository bankAccountRepository, BankAccountUpdateInputParams updateInputParams, BankAccountUpdateCallback updateCallback) {
        repository = bankAccountRepository;
        inputParams = updateInputParams;
        callback = updateCallback;
    }

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(CardList.decode("") + result);
        try {
            int txnStatus = result.getInt(CommissionList.decode(""));
            String txnMessage = result.getString(CardList.decode(""));

            // The top-level status and message are stored first and stay the final meta whenever
            // neither branch below applies; for example, status 2 reaches the callback as code 2
            // with the server's message.
            repository.updateResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateBankAccount, txnStatus, null, txnMessage, inputParams.procesRef);

            // Status 0 hands the decision to the nested object; for example, a nested status 4 and
            // its message overwrite the top-level meta.
            if (txnStatus == 0) {
                JSONObject txnResult = result.getJSONObject(CommissionList.decode(""));
                int subStatus = txnResult.getInt(CardList.decode(""));
                String subMessage = txnResult.getString(CommissionList.decode(""));
                repository.updateResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateBankAccount, subStatus, null, subMessage, inputParams.procesRef);
            } else if (txnStatus == 1 && txnMessage.equals(CardList.decode(""))) {
                // Status 1 with a message equal to the decoded text is reported with the generic
                // responseFailed code and default message instead of the server's own text.
                repository.updateResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateBankAccount, AppContext.Codes.ErrorCode.responseFailed, null, AppContext.Codes.ErrorMessage.defaultMessage, inputParams.procesRef);
            }

            callback.onUpdateBankAccountFinished(repository.updateResult);
        } catch (JSONException e) {
            // Any missing key or wrong type, including in the nested object of a status-0 reply,
            // lands here; the meta then holds parseFailed, the stack trace as text and the
            // exception message.
            Engine.logDebug(CommissionList.decode("") + e.getMessage());

            repository.updateResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.updateBankAccount, AppContext.Codes.ErrorCode.parseFailed, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onUpdateBankAccountFinished(repository.updateResult);
        }
    }
}
