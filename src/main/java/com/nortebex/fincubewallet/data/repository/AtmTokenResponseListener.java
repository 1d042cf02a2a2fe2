/*
 * Parses the JSON reply of the ATM token request and passes the outcome to GetAtmTokenCallBack.
 * The reply has two levels: an outer result code with a description, then, when the outer code is
 * 0, an inner status and description. The token is read only when the inner status is also 0.
 * Every outcome, including a parse failure, is written into the repository's shared
 * getAtmTokenResult, and that same object is then handed to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetAtmTokenCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class AtmTokenResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final GetAtmTokenInputParams params;
    final GetAtmTokenCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(TargetAccountList.decode("")
                + response);
        try {
            int resultCode = response.getInt(WalletListModel.decode(""));
            String resultDescription = response.getString(TargetAccountList.decode(""));
            // The outer code and description are recorded first, so a reply with any code other
            // than 0 or 1 reaches the callback carrying the server's own values.
            walletRepository.getAtmTokenResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.atmToken, resultCode, null, resultDescription, params.procesRef);
            if (resultCode == 0) {
                JSONObject dataObject = response.getJSONObject(WalletListModel.decode(""));
                int mappDurum = dataObject.getInt(TargetAccountList.decode(""));
                String mappAciklama = dataObject.getString(WalletListModel.decode(""));
                if (mappDurum == 0) {
                    JSONObject transacObject = dataObject.getJSONObject(TargetAccountList.decode(""));
                    String atmToken = transacObject.getString(WalletListModel.decode(""));
                    walletRepository.getAtmTokenResult.setAtmToken(atmToken);
                }
                // This overwrites the outer meta with the inner status. With outer 0 and inner 5,
                // the callback sees 5 and the inner description, and setAtmToken is not called.
                walletRepository.getAtmTokenResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.atmToken, mappDurum, null, mappAciklama, params.procesRef);
            } else if (resultCode == 1) {
                // An outer code of 1 becomes invalidResponse only when the description equals this
                // decoded value. Any other description keeps the meta set above.
                if (resultDescription.equals(TargetAccountList.decode(""))) {
                    walletRepository.getAtmTokenResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.atmToken, AppContext.Constants.ErrorCode.invalidResponse, null, AppContext.Constants.ErrorMessage.invalidResponse, params.procesRef);
                }
            }
            callback.onGetAtmTokenFinished(walletRepository.getAtmTokenResult);

        } catch (JSONException e) {
            Engine.logDebug(WalletListModel.decode("")
                    + e.getMessage());
            // A missing or mistyped key at either level ends here. The meta carries parseError,
            // the stack trace as text and the exception message, and the callback is still
            // invoked.
            walletRepository.getAtmTokenResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.atmToken, AppContext.Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onGetAtmTokenFinished(walletRepository.getAtmTokenResult);
        }
    }

    AtmTokenResponseListener(WalletRepository walletRepository, GetAtmTokenInputParams params, GetAtmTokenCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
