/*
 * Interprets the JSON reply to a prepaid card status update and reports it through the wallet
 * repository's shared prepaidCardStatusOutput, which the callback receives at the end of each
 * path. The outer status and message set the meta, and when the status is 0 the inner data error
 * code and message replace it.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdatePrepaidCardStatusCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePrepaidCardStatusResponseListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(DebtList.key("") + response);

        try {

            // Any absent key or mistyped value from here on throws JSONException and switches to
            // the parse-error path in the catch block.
            int status_code = response.getInt(BankAccountRepository.key(""));
            String status_message = response.getString(DebtList.key(""));

            walletRepository.prepaidCardStatusOutput.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.UPDATE_PREPAID_CARD_STATUS, status_code, null, status_message, null);

            if (status_code == 0) {
                JSONObject data = response.getJSONObject(BankAccountRepository.key(""));

                int error_code = data.getInt(DebtList.key(""));
                String error_message = data.getString(BankAccountRepository.key(""));

                walletRepository.prepaidCardStatusOutput.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.UPDATE_PREPAID_CARD_STATUS, error_code, null, error_message, null);
            } else if (status_code == 1 && status_message.equals(DebtList.key(""))) { // treated as an invalid response
                walletRepository.prepaidCardStatusOutput.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.UPDATE_PREPAID_CARD_STATUS, AppContext.Meta.ErrorCode.INVALID_RESPONSE, null, AppContext.Meta.ErrorMessage.UNKNOWN_ERROR, null);
            }

            callback.onUpdatePrepaidCardStatusFinished(walletRepository.prepaidCardStatusOutput);

        } catch (JSONException e) {
            Engine.logDebug(BankAccountRepository.key("") + e.getMessage());

            // Unlike the other meta values here, this one passes the stack trace as text in the
            // third argument.
            walletRepository.prepaidCardStatusOutput.meta = AppContext.Meta.MetaFactory
                    .create(AppContext.Meta.OperationType.UPDATE_PREPAID_CARD_STATUS, AppContext.Meta.ErrorCode.PARSE_ERROR
                            , Arrays.toString(e.getStackTrace()), e.getMessage(), null);

            callback.onUpdatePrepaidCardStatusFinished(walletRepository.prepaidCardStatusOutput);
        }

    }

    UpdatePrepaidCardStatusResponseListener(WalletRepository walletRepository,
                                            UpdatePrepaidCardStatusCallBack callback) {

        this.walletRepository = walletRepository;
        this.callback = callback;
    }

    final WalletRepository walletRepository;
    final UpdatePrepaidCardStatusCallBack callback;
}
