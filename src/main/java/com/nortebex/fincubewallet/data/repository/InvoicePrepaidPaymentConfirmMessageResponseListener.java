/*
 * Parses the JSON reply of the prepaid payment confirmation into the shared
 * invoicePaymentConfirmOutput and hands it to the callback. The top-level code and message set the
 * meta. Code 0 opens a nested data object whose own code and message replace them, and a nested
 * code of 0 also yields a reference number read as a long. Malformed or missing keys end in a
 * parseError meta through the catch block.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.parseError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.unexpectedResponse;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.invoicePrepaidPaymentConfirmMessage;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoicePrepaidPaymentConfirmMessageCallBack;
import com.nortebex.fincubewallet.common.CommonDecoder;
import com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorMessage;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class InvoicePrepaidPaymentConfirmMessageResponseListener implements Response.Listener<JSONObject> {
    final ResultHolder resultHolder;
    final InvoicePrepaidPaymentConfirmMessageInputParams params;
    final InvoicePrepaidPaymentConfirmMessageCallBack callback;

    InvoicePrepaidPaymentConfirmMessageResponseListener(ResultHolder resultHolder, InvoicePrepaidPaymentConfirmMessageInputParams params, InvoicePrepaidPaymentConfirmMessageCallBack callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jo) {
        Engine.logDebug(RequestBuilder.decodeString("") + jo);
        try {
            int errorCode = jo.getInt(CommonDecoder.decodeString(""));
            String errorMessage = jo.getString(RequestBuilder.decodeString(""));
            // Kept as the final meta for any nonzero top-level code except the special case below;
            // for example, code 4 reaches the callback with code 4 and the server's message.
            resultHolder.invoicePaymentConfirmOutput.meta = MetaFactory.create(invoicePrepaidPaymentConfirmMessage, errorCode, null, errorMessage, params.procesRef);
            if (errorCode == 0) {
                JSONObject data = jo.getJSONObject(CommonDecoder.decodeString(""));
                int errorCodeData = data.getInt(RequestBuilder.decodeString(""));
                String errorMessageData = data.getString(CommonDecoder.decodeString(""));
                // Only a successful nested code carries the reference object; otherwise the
                // reference number is left untouched and just the meta changes.
                if (errorCodeData == 0) {
                    JSONObject refNumberData = data.getJSONObject(RequestBuilder.decodeString(""));
                    // A value that cannot be read as a long raises JSONException, which sends the
                    // flow to the parseError path with the nested meta not yet applied.
                    resultHolder.invoicePaymentConfirmOutput.setRefNumber(refNumberData.getLong(CommonDecoder.decodeString("")));
                }
                resultHolder.invoicePaymentConfirmOutput.meta = MetaFactory.create(invoicePrepaidPaymentConfirmMessage, errorCodeData, null, errorMessageData, params.procesRef);
            } else if (errorCode == 1 && errorMessage.equals(RequestBuilder.decodeString(""))) {
                // This particular failure is reported as a generic unexpected response
                resultHolder.invoicePaymentConfirmOutput.meta = MetaFactory.create(invoicePrepaidPaymentConfirmMessage, unexpectedResponse, null, ErrorMessage.unexpectedResponseMessage, params.procesRef);
            }

            callback.onInvoicePrepaidPaymentConfirmMessageFinished(resultHolder.invoicePaymentConfirmOutput);
        } catch (JSONException e) {
            Engine.logDebug(CommonDecoder.decodeString("") + e.getMessage());
            // The stack trace is flattened into a string with Arrays.toString and passed alongside
            // the exception message, unlike the other outcomes, which pass null there.
            resultHolder.invoicePaymentConfirmOutput.meta = MetaFactory.create(invoicePrepaidPaymentConfirmMessage, parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onInvoicePrepaidPaymentConfirmMessageFinished(resultHolder.invoicePaymentConfirmOutput);
        }
    }
}
