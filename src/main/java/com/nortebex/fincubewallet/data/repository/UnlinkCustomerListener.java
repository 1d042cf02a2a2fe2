/*
 * Parses the server reply for unlinking a customer into the meta of
 * repository.unlinkCustomerOutput and then notifies the callback. The top-level type and message
 * set a first meta. That meta is replaced by a nested detail object when type is 0, or by a
 * REJECTED meta when type is 1 and the message matches one decoded string. Any JSON failure
 * becomes PARSE_ERROR, and the callback still runs once on either path.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.EndpointStrings;
import com.nortebex.fincubewallet.callback.UnlinkCustomerCallback;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class UnlinkCustomerListener implements Response.Listener<JSONObject> {
    final WalletRepository repository;
    final UnlinkCustomerCallback callback;

    UnlinkCustomerListener(WalletRepository repository, UnlinkCustomerCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(EndpointStrings.decode("") + response);
        try {
            // A missing or non-numeric type throws JSONException before any meta is written, so
            // the output keeps whatever meta an earlier call left until the catch overwrites it.
            int type = response.getInt(ExchangeRates.decode(""));
            String message = response.getString(EndpointStrings.decode(""));
            // The server type becomes the error code as it is, for example 3 stays 3. The process
            // reference is always null here.
            repository.unlinkCustomerOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER, type, null, message, null);
            if (type == 0) {
                // Type 0 requires a nested object; its own type and message replace the top-level
                // meta.
                JSONObject detail = response.getJSONObject(ExchangeRates.decode(""));
                int detailType = detail.getInt(EndpointStrings.decode(""));
                String detailMessage = detail.getString(ExchangeRates.decode(""));
                repository.unlinkCustomerOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER, detailType, null, detailMessage, null);
            } else if (type == 1) {
                // Only this exact message turns type 1 into REJECTED; any other message keeps the
                // server's code 1 and its message.
                if (message.equals(EndpointStrings.decode(""))) {
                    repository.unlinkCustomerOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER, AppContext.Constants.ErrorCode.REJECTED, null, AppContext.Constants.ErrorMessage.REJECTED_BY_SERVER, null);
                }
            }
            callback.onUnlinkCustomerFinished(repository.unlinkCustomerOutput);
        } catch (JSONException e) {
            Engine.logDebug(ExchangeRates.decode("") + e.getMessage());
            // The JSON stack trace goes in as the detail text so that malformed replies can be
            // told apart from server-reported errors.
            repository.unlinkCustomerOutput.meta = AppContext.Constants.MetaFactory.createMeta(AppContext.Constants.OperationType.UNLINK_CUSTOMER, AppContext.Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onUnlinkCustomerFinished(repository.unlinkCustomerOutput);
        }
    }

}
