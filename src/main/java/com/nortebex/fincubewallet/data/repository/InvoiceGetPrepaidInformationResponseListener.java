/*
 * Turns the JSON reply of the prepaid-information lookup into the shared invoicePrepaidInfoResult
 * and hands that object to the callback. The top-level code and message set the meta first. On
 * code 0, a nested data object supplies its own code and message. The prepaid entries, the stan
 * number and the inquiry reference are read and stored only when that nested code is also 0. A
 * JSONException at any step replaces the meta with parseError, carrying the stack trace, before
 * the callback runs.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.parseError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.unexpectedResponse;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.invoiceGetPrepaidInformation;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidInformationCallBack;
import com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorMessage;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams;
import com.nortebex.fincubewallet.data.entity.response.PrepaidInfoList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceGetPrepaidInformationResponseListener implements Response.Listener<JSONObject> {

    final ResultHolder resultHolder;
    final InvoiceGetPrepaidInformationInputParams params;
    final InvoiceGetPrepaidInformationCallBack callback;

    InvoiceGetPrepaidInformationResponseListener(ResultHolder resultHolder, InvoiceGetPrepaidInformationInputParams params, InvoiceGetPrepaidInformationCallBack callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jo) {
        Engine.logDebug(KeyDecoder.decodeString("") + jo);

        try {
            int errorCode = jo.getInt(ResultHolder.decodeString(""));
            String errorMessage = jo.getString(KeyDecoder.decodeString(""));
            // Set before branching so that nonzero top-level codes other than the special case
            // below keep this code and message, and no data object is read for them.
            resultHolder.invoicePrepaidInfoResult.meta = MetaFactory.create(invoiceGetPrepaidInformation, errorCode, null, errorMessage, params.procesRef);

            if (errorCode == 0) {
                JSONObject data = jo.getJSONObject(ResultHolder.decodeString(""));
                int errorCodeData = data.getInt(KeyDecoder.decodeString(""));
                String errorMessageData = data.getString(ResultHolder.decodeString(""));
                // A nonzero nested code skips all prepaid fields; for example, nested code 3
                // leaves the list, stan number and inquiry reference as they were, and only the
                // meta changes.
                if (errorCodeData == 0) {
                    JSONObject prepaidInfo = data.getJSONObject(KeyDecoder.decodeString(""));
                    JSONArray jsonArray = prepaidInfo.getJSONArray(ResultHolder.decodeString(""));
                    List<PrepaidInfoList> prepaidInfoList = new ArrayList<>();
                    // Each array element must hold four string values. A missing one aborts the
                    // loop with JSONException, and since the list is stored only after the loop, a
                    // partly built list does not reach the result. An empty array yields an empty
                    // list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PrepaidInfoList prepaidInfo1 = new PrepaidInfoList();
                        prepaidInfo1.setAmount(jsonArray.getJSONObject(i).getString(KeyDecoder.decodeString("")));
                        prepaidInfo1.setName(jsonArray.getJSONObject(i).getString(ResultHolder.decodeString("")));
                        prepaidInfo1.setCounter(jsonArray.getJSONObject(i).getString(KeyDecoder.decodeString("")));
                        prepaidInfo1.setPackageCod(jsonArray.getJSONObject(i).getString(ResultHolder.decodeString("")));
                        prepaidInfoList.add(prepaidInfo1);
                    }
                    // The stan number is stored before the inquiry reference is read, so a failure
                    // on that second key leaves the stan number set while the meta becomes
                    // parseError.
                    resultHolder.invoicePrepaidInfoResult.setStanNo(prepaidInfo.getString(KeyDecoder.decodeString("")));
                    resultHolder.invoicePrepaidInfoResult.setInquiryRef(prepaidInfo.getString(ResultHolder.decodeString("")));
                    resultHolder.invoicePrepaidInfoResult.setPrepaidInfoList(prepaidInfoList);

                }
                // Runs for any nested code, so once the data object parses, its code and message
                // replace the top-level meta.
                resultHolder.invoicePrepaidInfoResult.meta = MetaFactory.create(invoiceGetPrepaidInformation, errorCodeData, null, errorMessageData, params.procesRef);
            } else if (errorCode == 1 && errorMessage.equals(KeyDecoder.decodeString(""))) {
                // This particular failure is reported as a generic unexpected response
                resultHolder.invoicePrepaidInfoResult.meta = MetaFactory.create(invoiceGetPrepaidInformation, unexpectedResponse, null, ErrorMessage.unexpectedResponseMessage, params.procesRef);
            }
            callback.onInvoiceGetPrepaidInformationFinished(resultHolder.invoicePrepaidInfoResult);
        } catch (JSONException e) {
            Engine.logDebug(ResultHolder.decodeString("") + e.getMessage());
            resultHolder.invoicePrepaidInfoResult.meta = MetaFactory.create(invoiceGetPrepaidInformation, parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onInvoiceGetPrepaidInformationFinished(resultHolder.invoicePrepaidInfoResult);
        }
    }

}
