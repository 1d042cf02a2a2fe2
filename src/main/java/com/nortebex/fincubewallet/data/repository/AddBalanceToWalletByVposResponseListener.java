/*
 * Parses the JSON reply of the add-balance-by-vpos request into the shared addBalanceByVposResult
 * and hands that object to the callback. The top-level code and message are read first. Code 0
 * means a nested data object carries its own code and message, which replace the top-level meta,
 * plus an HTML form. Any missing or mistyped key raises JSONException, and the catch block turns
 * the outcome into a parseError meta before calling the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.parseError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.unexpectedResponse;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.addBalanceToWalletByVpos;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddBalanceToWalletByVposCallback;
import com.nortebex.fincubewallet.common.FieldDecoder;
import com.nortebex.fincubewallet.common.MessageDecoder;
import com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorMessage;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.AddBalanceToWalletByVposInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class AddBalanceToWalletByVposResponseListener implements Response.Listener<JSONObject> {
    final ResultHolder resultHolder;
    final AddBalanceToWalletByVposInputParams params;
    final AddBalanceToWalletByVposCallback callback;

    AddBalanceToWalletByVposResponseListener(ResultHolder resultHolder, AddBalanceToWalletByVposInputParams params, AddBalanceToWalletByVposCallback callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jo) {
        Engine.logDebug(MessageDecoder.decodeString("") + jo);
        try {
            int errorCode = jo.getInt(FieldDecoder.decodeString(""));
            String errorMessage = jo.getString(MessageDecoder.decodeString(""));
            // Meta is set from the top-level values before branching, so any nonzero code other
            // than the special case below keeps them; for example, code 2 with its message reaches
            // the callback unchanged and no data object is read.
            resultHolder.addBalanceByVposResult.meta = MetaFactory.create(addBalanceToWalletByVpos, errorCode, null, errorMessage, params.procesRef);
            if (errorCode == 0) {
                JSONObject data = jo.getJSONObject(FieldDecoder.decodeString(""));
                int errorCodeData = data.getInt(MessageDecoder.decodeString(""));
                String errorMessageData = data.getString(FieldDecoder.decodeString(""));
                // The form is read whether or not the nested code is zero, so a nested object
                // without the form key ends in the parseError path rather than in a meta with the
                // nested code.
                String htmlForm = data.getJSONObject(MessageDecoder.decodeString("")).getString(FieldDecoder.decodeString(""));
                resultHolder.addBalanceByVposResult.setHtmlForm(htmlForm);
                // Example: top-level code 0 with nested code 5 leaves meta holding code 5 and the
                // nested message, while the form stored just above stays in the result.
                resultHolder.addBalanceByVposResult.meta = MetaFactory.create(addBalanceToWalletByVpos, errorCodeData, null, errorMessageData, params.procesRef);
            } else if (errorCode == 1 && errorMessage.equals(MessageDecoder.decodeString(""))) {
                // This particular failure is reported as a generic unexpected response
                resultHolder.addBalanceByVposResult.meta = MetaFactory.create(addBalanceToWalletByVpos, unexpectedResponse, null, ErrorMessage.unexpectedResponseMessage, params.procesRef);
            }
            callback.onAddBalanceToWalletByVposFinished(resultHolder.addBalanceByVposResult);
        } catch (JSONException e) {
            Engine.logDebug(FieldDecoder.decodeString("") + e.getMessage());
            // The stack trace is flattened with Arrays.toString and passed alongside the exception
            // message, where the other outcomes pass null.
            resultHolder.addBalanceByVposResult.meta = MetaFactory.create(addBalanceToWalletByVpos, parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onAddBalanceToWalletByVposFinished(resultHolder.addBalanceByVposResult);
        }
    }
}
