/*
 * Maps the server's reply to a support request onto the API repository's support result and
 * delivers it to the support callback. Status is read in two steps: the outer code and message
 * first, then, when the outer code is zero, a nested object whose code and message take over.
 * Outer code one paired with a matching message is rewritten to the app's service-failure code and
 * message. Parse problems end in a JSON-parse-error meta, and the callback still fires.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SupportV2CallBack;
import com.nortebex.fincubewallet.common.Constants.AppContext;
import com.nortebex.fincubewallet.common.Constants.AppContext.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.request.SupportV2InputParams;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SupportV2ResponseListener implements Response.Listener<JSONObject> {

    final WalletApiRepository repository;
    final SupportV2InputParams inputParams;
    final SupportV2CallBack callback;

    SupportV2ResponseListener(WalletApiRepository repository, SupportV2InputParams inputParams, SupportV2CallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(WalletInvoiceInformation.decode("") + response);
        try {
            // getInt and getString throw JSONException on a missing key or a value that cannot be
            // converted, so every read here funnels into the single catch below.
            int responseCode = response.getInt(ReferenceList.decode(""));
            String responseMessage = response.getString(WalletInvoiceInformation.decode(""));

            repository.supportV2Result.meta = MetaFactory.create(AppContext.OperationType.SUPPORT_V2,
                    responseCode, null,
                    responseMessage, inputParams.procesRef);

            // A zero outer code carries a nested result with its own code and message
            if (responseCode == 0) {
                JSONObject metaObject = response.getJSONObject(ReferenceList.decode(""));
                int metaCode = metaObject.getInt(WalletInvoiceInformation.decode(""));
                String metaMessage = metaObject.getString(ReferenceList.decode(""));
                repository.supportV2Result.meta = MetaFactory.create(AppContext.OperationType.SUPPORT_V2,
                        metaCode, null, metaMessage,
                        inputParams.procesRef);
            } else if (responseCode == 1) {
                // With outer code one and any other message, the meta set above stays, carrying
                // code one and the server's message.
                if (responseMessage.equals(WalletInvoiceInformation.decode(""))) {
                    repository.supportV2Result.meta = MetaFactory.create(AppContext.OperationType.SUPPORT_V2,
                            AppContext.ErrorCode.SERVICE_FAILURE,
                            null,
                            AppContext.ErrorMessage.SERVICE_FAILURE,
                            inputParams.procesRef);
                }
            }
            // The callback receives the repository's own result object, not a copy, so later
            // changes to that object are visible to whoever keeps it.
            callback.onSupportV2Finished(repository.supportV2Result);
        } catch (JSONException e) {
            Engine.logDebug(ReferenceList.decode("") + e.getMessage());
            repository.supportV2Result.meta = MetaFactory.create(AppContext.OperationType.SUPPORT_V2,
                    AppContext.ErrorCode.JSON_PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    inputParams.procesRef);
            callback.onSupportV2Finished(repository.supportV2Result);
        }
    }
}
