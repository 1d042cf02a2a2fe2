/*
 * Reads the JSON reply to an add-prepaid-card request into the meta of the repository's result
 * object, then passes that same object to the callback. The outer code and message are read first.
 * When the outer code is 0, an inner object's code and message replace them. A JSONException at
 * any step yields a PARSE_ERROR meta instead, and the callback still runs.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddPrepaidCardMasterPassCallBack;
import com.nortebex.fincubewallet.common.ApiConstants;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class AddPrepaidCardResponseListener implements Response.Listener<JSONObject> {

    final AddPrepaidCardRepository repository;
    final AddPrepaidCardMasterPassCallBack callback;

    AddPrepaidCardResponseListener(AddPrepaidCardRepository repository, AddPrepaidCardMasterPassCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(ReferanceValue.decode("") + response);

        try {

            JSONObject jsonObject;

            int resultCode = response.getInt(BankAccountRepository.decode(""));
            String resultMessage = response.getString(ReferanceValue.decode(""));
            // Meta is set from the outer layer first, so an outer code such as 3, which neither
            // branch below handles, reaches the callback unchanged.
            this.repository.result.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.ADD_PREPAID_CARD, resultCode, null, resultMessage, null);

            if (resultCode == 0) {
                jsonObject = response.getJSONObject(BankAccountRepository.decode(""));

                // The inner values win: an outer 0 with an inner 7 gives the callback a meta code
                // of 7.
                resultCode = jsonObject.getInt(ReferanceValue.decode(""));
                resultMessage = jsonObject.getString(BankAccountRepository.decode(""));
                this.repository.result.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.ADD_PREPAID_CARD, resultCode, null, resultMessage, null);

            } else if (resultCode == 1) {
                // Only an exact match with the decoded text swaps in the generic error; any other
                // message under code 1 keeps the outer meta.
                if (resultMessage.equals(ReferanceValue.decode(""))) {
                    //Bir hata olmustur
                    this.repository.result.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.ADD_PREPAID_CARD, ApiConstants.Meta.ErrorCode.GENERIC_ERROR, null, ApiConstants.Meta.ErrorMessage.GENERIC_MESSAGE, null);
                }
            }

            this.callback.onAddPrepaidCardMasterPassFinished(this.repository.result);

        } catch (JSONException ex) {
            Engine.logDebug(BankAccountRepository.decode("") + ex.getMessage());
            // Overwrites whatever meta was set before the failure, and the stack trace is carried
            // as text.
            this.repository.result.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.ADD_PREPAID_CARD, ApiConstants.Meta.ErrorCode.PARSE_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), null);
            this.callback.onAddPrepaidCardMasterPassFinished(this.repository.result);
        }
    }
}
