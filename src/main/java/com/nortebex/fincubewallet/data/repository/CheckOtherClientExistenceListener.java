/*
 * Processes the JSON response to a check on whether another client exists, and writes the outcome
 * into the meta of the repository's checkOtherClientExistenceResult. The top-level status and
 * message are recorded first. A status of 0 defers to the nested result's own status and message.
 * A status of 1 with a matching message becomes a generic response failure. The callback receives
 * the repository's result object after a parse, and also after a JSONException.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOtherClientExistenceCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.EndpointStrings;
import com.nortebex.fincubewallet.data.entity.response.CardList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CheckOtherClientExistenceListener implements Response.Listener<JSONObject> {
    /**
     * The result object belongs to the repository, and this listener changes only its meta rather
     * than building a new result.
     */
    final WalletApiRepository repository;
    final CheckOtherClientExistenceCallBack callback;

    CheckOtherClientExistenceListener(WalletApiRepository walletApiRepository, CheckOtherClientExistenceCallBack callBack) {
        repository = walletApiRepository;
        callback = callBack;
    }

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(EndpointStrings.decode("") + result);

        try {
            int txnStatus = result.getInt(CardList.decode(""));
            String txnMessage = result.getString(EndpointStrings.decode(""));
            // No process reference is available for this operation, so every meta built here
            // passes null in that position.
            repository.checkOtherClientExistenceResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.checkOtherClientExistence, txnStatus, null, txnMessage, null);

            // Only status 0 reads the nested object. A nested status of 3, for example, replaces
            // the top-level meta with code 3 and the nested message.
            if (txnStatus == 0) {

                JSONObject txnResult = result.getJSONObject(CardList.decode(""));

                int subStatus = txnResult.getInt(EndpointStrings.decode(""));
                String subMessage = txnResult.getString(CardList.decode(""));

                repository.checkOtherClientExistenceResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.checkOtherClientExistence, subStatus, null, subMessage, null);
            } else if (txnStatus == 1 && txnMessage.equals(EndpointStrings.decode(""))) {

                // Status 1 is rewritten only when its message equals the decoded text; any other
                // status-1 message keeps the server's code and text.
                repository.checkOtherClientExistenceResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.checkOtherClientExistence, AppContext.Codes.ErrorCode.responseFailed, null, AppContext.Codes.ErrorMessage.defaultMessage, null);
            }

            callback.onCheckOtherClientExistenceFinished(repository.checkOtherClientExistenceResult);
        } catch (JSONException e) {

            // A parse failure at either level ends up here. The callback still runs, with
            // parseFailed, the stack trace and the exception message.
            Engine.logDebug(CardList.decode("") + e.getMessage());

            repository.checkOtherClientExistenceResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.checkOtherClientExistence, AppContext.Codes.ErrorCode.parseFailed, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onCheckOtherClientExistenceFinished(repository.checkOtherClientExistenceResult);
        }
    }
}
