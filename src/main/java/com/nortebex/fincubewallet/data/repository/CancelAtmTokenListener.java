/*
 * Handles the server's reply to a cancel-ATM-token request and turns it into the meta of the
 * repository's cancelAtmTokenOutput. It reads a top-level type and message first. A type of 0
 * makes it use a nested detail object, and a type of 1 with one specific message turns the result
 * into REJECTED. The callback runs once with the shared output, either after parsing or after a
 * parse failure.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.EndpointStrings;
import com.nortebex.fincubewallet.callback.CancelAtmTokenCallBack;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CancelAtmTokenListener implements Response.Listener<JSONObject> {
    final WalletRepository repository;
    final CancelAtmTokenCallBack callback;

    CancelAtmTokenListener(WalletRepository repository, CancelAtmTokenCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(EndpointStrings.decode("") + response);
        try {
            // getInt and getString throw JSONException if the field is missing or of the wrong
            // type; the catch turns that into PARSE_ERROR.
            int type = response.getInt(CollectionTypes.decode(""));
            String message = response.getString(EndpointStrings.decode(""));
            // The server's type is used directly as the error code, and the process reference is
            // null because this listener is not given one.
            repository.cancelAtmTokenOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ATM_TOKEN, type, null, message, null);
            if (type == 0) {
                // For type 0 the nested detail replaces the top-level meta; if the detail is
                // missing, the whole reply counts as a parse error.
                JSONObject detail = response.getJSONObject(CollectionTypes.decode(""));
                int detailType = detail.getInt(EndpointStrings.decode(""));
                String detailMessage = detail.getString(CollectionTypes.decode(""));
                repository.cancelAtmTokenOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ATM_TOKEN, detailType, null, detailMessage, null);
            } else if (type == 1) {
                // A type-1 reply with any other message, and every type other than 0 or 1, keeps
                // the top-level meta unchanged.
                if (message.equals(EndpointStrings.decode(""))) {
                    repository.cancelAtmTokenOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ATM_TOKEN, AppContext.Constants.ErrorCode.REJECTED, null, AppContext.Constants.ErrorMessage.REJECTED_BY_SERVER, null);
                }
            }
            callback.onCancelAtmTokenFinished(repository.cancelAtmTokenOutput);
        } catch (JSONException e) {
            Engine.logDebug(CollectionTypes.decode("") + e.getMessage());
            // The stack trace goes in as detail text, so the caller can tell a malformed reply
            // from a server-side error code.
            repository.cancelAtmTokenOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.CANCEL_ATM_TOKEN, AppContext.Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onCancelAtmTokenFinished(repository.cancelAtmTokenOutput);
        }
    }

}
