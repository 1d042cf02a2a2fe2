/*
 * Turns the server's unlink-customer (version 2) reply into the meta of
 * repository.unlinkCustomerV2Output and passes that object to the callback. It follows the same
 * steps as the other unlink and cancel listeners, but uses its own operation type and its own
 * decode sources for field names. First comes a meta built from the top-level type and message. A
 * nested detail overrides it for type 0, and a matching message turns type 1 into REJECTED.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.callback.UnlinkCustomerV2Callback;
import com.nortebex.fincubewallet.data.entity.response.CustomerListModel;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class UnlinkCustomerV2Listener implements Response.Listener<JSONObject> {
    final WalletRepository repository;
    final UnlinkCustomerV2Callback callback;

    UnlinkCustomerV2Listener(WalletRepository repository, UnlinkCustomerV2Callback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(CustomerListModel.decode("") + response);
        try {
            // Field names come from two decode sources; a missing or wrongly typed field throws
            // JSONException, which the catch reports as PARSE_ERROR.
            int type = response.getInt(PinVerificationOutputParams.decode(""));
            String message = response.getString(CustomerListModel.decode(""));
            // This first meta stands for every type other than 0, and for type 1 when its message
            // does not match.
            repository.unlinkCustomerV2Output.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER_V2, type, null, message, null);
            if (type == 0) {
                // A type-0 reply without this nested object falls into the parse-error path even
                // though the top level parsed.
                JSONObject detail = response.getJSONObject(PinVerificationOutputParams.decode(""));
                int detailType = detail.getInt(CustomerListModel.decode(""));
                String detailMessage = detail.getString(PinVerificationOutputParams.decode(""));
                repository.unlinkCustomerV2Output.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER_V2, detailType, null, detailMessage, null);
            } else if (type == 1) {
                if (message.equals(CustomerListModel.decode(""))) {
                    // Server rejection is recognised only by the message text, so a type-1 reply
                    // with any other message keeps the server's own code and message.
                    repository.unlinkCustomerV2Output.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER_V2, AppContext.Constants.ErrorCode.REJECTED, null, AppContext.Constants.ErrorMessage.REJECTED_BY_SERVER, null);
                }
            }
            // The callback gets the repository's shared output object, not a copy, so a later
            // reply overwrites its meta.
            callback.onUnlinkCustomerV2Finished(repository.unlinkCustomerV2Output);
        } catch (JSONException e) {
            Engine.logDebug(PinVerificationOutputParams.decode("") + e.getMessage());
            // The process reference stays null on this path too; the stack trace is kept as detail
            // text.
            repository.unlinkCustomerV2Output.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER_V2, AppContext.Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onUnlinkCustomerV2Finished(repository.unlinkCustomerV2Output);
        }
    }

}
