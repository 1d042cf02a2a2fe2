/*
 * Parses the JSON reply to an account creation request into the repository's shared
 * createAccountResult and then reports it through the callback. The reply has two layers: an outer
 * result code and message, and, when the outer code is 0, an inner result object with its own code
 * and message. On inner success the inner object also holds a data object with the numeric account
 * id. The meta is written first from the outer layer and overwritten by later steps, so the last
 * branch taken decides what the callback sees.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreateAccountCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CreateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.GameItem;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CreateAccountResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository walletRepository;
    final CreateAccountInputParams inputParams;
    final CreateAccountCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(AddPrepaidCardRepository.decode("") + response);

        try {
            int resultCode = response.getInt(GameItem.decode(""));
            String resultMessage = response.getString(AddPrepaidCardRepository.decode(""));
            // The outer meta is stored first and stands unless a branch below overwrites it. For
            // example, an outer code of 2 reaches the callback with this meta unchanged.
            walletRepository.createAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.createAccount, resultCode, null, resultMessage, inputParams.procesRef);

            if (resultCode == 0) {
                JSONObject resultObj = response.getJSONObject(GameItem.decode(""));
                int resultObjCode = resultObj.getInt(AddPrepaidCardRepository.decode(""));
                String resultObjMessage = resultObj.getString(GameItem.decode(""));

                if (resultObjCode == 0) {
                    JSONObject data = resultObj.getJSONObject(AddPrepaidCardRepository.decode(""));
                    int accountId = data.getInt(GameItem.decode(""));
                    // The int id is stored as a string, so 1042 becomes "1042".
                    walletRepository.createAccountResult.setAccountId(String.valueOf(accountId));
                }
                // The inner code and message replace the outer meta whether or not the inner call
                // succeeded, while the account id is set only when the inner code is 0.
                walletRepository.createAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.createAccount, resultObjCode, null, resultObjMessage, inputParams.procesRef);

            } else if (resultCode == 1) {
                if (resultMessage.equals(AddPrepaidCardRepository.decode(""))) {
                    walletRepository.createAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.createAccount, AppContext.Constants.ErrorCode.genericError,
                            null, AppContext.Constants.ErrorMessage.defaultMessage, inputParams.procesRef);
                }
            }

            callback.onCreateAccountFinished(walletRepository.createAccountResult);

        } catch (JSONException e) {
            Engine.logDebug(GameItem.decode("") + e.getMessage());
            // A JSONException at any read replaces the meta with a parse error that carries the
            // stack trace, and the callback is still called once.
            walletRepository.createAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.createAccount, AppContext.Constants.ErrorCode.parseError,
                    Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onCreateAccountFinished(walletRepository.createAccountResult);

        }
    }

    CreateAccountResponseListener(WalletRepository walletRepository, CreateAccountInputParams inputParams, CreateAccountCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }
}
