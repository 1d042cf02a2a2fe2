/*
 * Parses the set-PIN reply into walletCardRepository.setPinResult.meta through
 * AppContext.Sdk.MetaFactory and reports it with onSetPrepaidCardPinFinished, passing no
 * procesRef. The top-level code sets a default meta, code 0 replaces it with the nested result,
 * and code 1 with a matching message becomes SERVICE_ERROR with its fixed message. A parse failure
 * becomes JSON_EXCEPTION, so each reply produces one callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SetPrepaidCardPinCustomerCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.DebtList;
import com.nortebex.fincubewallet.data.entity.response.OrderId;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SetPrepaidCardPinResponseListener implements Response.Listener<JSONObject> {

    final WalletCardRepository walletCardRepository;
    final SetPrepaidCardPinCustomerCallBack callback;

    SetPrepaidCardPinResponseListener(WalletCardRepository walletCardRepository, SetPrepaidCardPinCustomerCallBack callback) {
        this.walletCardRepository = walletCardRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(DebtList.decode("") + response);

        try {
            int code = response.getInt(OrderId.decode(""));
            String message = response.getString(DebtList.decode(""));

            // Stays in place for codes other than 0 and 1, and for 1 with another message; e.g.
            // code 4 with text y is reported as 4, y.
            walletCardRepository.setPinResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.SET_PREPAID_CARD_PIN, code, null, message, null);

            if (code == 0) {
                // Read only on code 0. If the nested object or its fields are absent, the getter
                // throws and the catch takes over.
                JSONObject data = response.getJSONObject(OrderId.decode(""));
                int resultCode = data.getInt(DebtList.decode(""));
                String resultMessage = data.getString(OrderId.decode(""));

                walletCardRepository.setPinResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.SET_PREPAID_CARD_PIN, resultCode, null, resultMessage, null);
            }
            else if (code == 1 && message.equals(DebtList.decode(""))) {
                walletCardRepository.setPinResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.SET_PREPAID_CARD_PIN, AppContext.Sdk.ErrorCode.SERVICE_ERROR, null, AppContext.Sdk.ErrorMessage.SERVICE_ERROR_MESSAGE, null);
            }

            // 回傳結果
            callback.onSetPrepaidCardPinFinished(walletCardRepository.setPinResult);
        }
        catch (JSONException jE) {
            Engine.logDebug(OrderId.decode("") + jE.getMessage());

            // Both the stack trace text and the message go into the meta, so the caller can
            // inspect the failure.
            walletCardRepository.setPinResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.SET_PREPAID_CARD_PIN, AppContext.Sdk.ErrorCode.JSON_EXCEPTION, Arrays.toString(jE.getStackTrace()), jE.getMessage(), null);
            callback.onSetPrepaidCardPinFinished(walletCardRepository.setPinResult);
        }
    }
}
