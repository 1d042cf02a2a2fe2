/*
 * Parses a Volley JSON response for invoice corporation operation parameters into the corporation
 * parameters output kept in the shared result holder, then passes that output to the callback. The
 * response has an outer status and, when that is 0, an inner result with its own status. Only an
 * inner status of 0 fills the reference field list, the invoice information and the corporation
 * flags. The meta finally returned reflects the deepest status reached, a session expiry, or a
 * parse error when any expected key is missing.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetCorporationOperationParametersCallBack;
import com.nortebex.fincubewallet.common.Constants.Codes;
import com.nortebex.fincubewallet.common.ResultGenerator;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceCorpOperationParamsListener implements Response.Listener<JSONObject> {

    /**
     * Holder shared with the request side; its corporation parameters output is filled in place
     * and is the object handed to the callback.
     */
    final ResultHolder resultHolder;

    final InvoiceGetCorporationOperationParametersInputParams params;

    final InvoiceGetCorporationOperationParametersCallBack callback;

    InvoiceCorpOperationParamsListener(ResultHolder resultHolder, InvoiceGetCorporationOperationParametersInputParams params, InvoiceGetCorporationOperationParametersCallBack callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    // read the response into corporation operation parameters output and fire the finished callback
    @Override
    public void onResponse(JSONObject jsonObject) {
        JSONObject resultObj, dataObj, descObj;

        Engine.logDebug(TxnList.lookup("") + jsonObject);

        // read the status fields of the response
        try {
            int statusCode = jsonObject.getInt(ResultGenerator.lookup(""));
            String statusDesc = jsonObject.getString(TxnList.lookup(""));

            // Recorded before branching so that an outer status other than 0 or 1, say 5, reaches
            // the callback with that code and description unchanged.
            resultHolder.corporationParametersOutput.meta = Codes.MetaFactory.create(Codes.OperationType.invoiceCorpParams, statusCode, null, statusDesc, params.procesRef);

            if (statusCode == 0) {

                // Outer status 0 only means the call went through; the inner result object carries
                // the status that decides whether data follows.
                resultObj = jsonObject.getJSONObject(ResultGenerator.lookup(""));
                statusCode = resultObj.getInt(TxnList.lookup(""));
                statusDesc = resultObj.getString(ResultGenerator.lookup(""));

                if (statusCode == 0) {

                    dataObj = resultObj.getJSONObject(TxnList.lookup(""));

                    JSONArray jsonArray = dataObj.getJSONArray(ResultGenerator.lookup(""));

                    List<CorpOperationParams> corpList = new ArrayList<>();
                    CorpOperationParams corpModel;

                    // Each array element becomes one CorpOperationParams in array order, with
                    // every field read as a string; an empty array yields an empty list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        corpModel = new CorpOperationParams();

                        corpModel.setMustFill(jsonArray.getJSONObject(i).getString(TxnList.lookup("")));
                        corpModel.setReferenceLength(jsonArray.getJSONObject(i).getString(ResultGenerator.lookup("")));
                        corpModel.setReferenceDesc(jsonArray.getJSONObject(i).getString(TxnList.lookup("")));
                        corpModel.setReferenceType(jsonArray.getJSONObject(i).getString(ResultGenerator.lookup("")));
                        corpModel.setFillChar(jsonArray.getJSONObject(i).getString(TxnList.lookup("")));
                        corpModel.setHasLeadingZero(jsonArray.getJSONObject(i).getString(ResultGenerator.lookup("")));
                        corpModel.setHasLeadingChars(jsonArray.getJSONObject(i).getString(TxnList.lookup("")));
                        corpModel.setReferenceName(jsonArray.getJSONObject(i).getString(ResultGenerator.lookup("")));

                        corpList.add(corpModel);
                    }

                    // The last invoice reference value sits in a nested object inside the data
                    // object.
                    descObj = dataObj.getJSONObject(TxnList.lookup(""));

                    WalletInvoiceInformation invoiceModel = new WalletInvoiceInformation();

                    invoiceModel.setLastInvoiceReferenceValue(descObj.getString(ResultGenerator.lookup("")));

                    // If any getString below throws, the setters that already ran stay applied
                    // while meta switches to parse error.
                    resultHolder.corporationParametersOutput.setWalletInvoiceInformation(invoiceModel);
                    resultHolder.corporationParametersOutput.setAdditionalInfo(dataObj.getString(TxnList.lookup("")));
                    resultHolder.corporationParametersOutput.setPartialCollectionAllowed(dataObj.getString(ResultGenerator.lookup("")));
                    resultHolder.corporationParametersOutput.setCorporationTitle(dataObj.getString(TxnList.lookup("")));
                    resultHolder.corporationParametersOutput.setCreditCardInstructionsAllowed(dataObj.getString(ResultGenerator.lookup("")));
                    resultHolder.corporationParametersOutput.setCreditCardAllowed(dataObj.getString(TxnList.lookup("")));

                    resultHolder.corporationParametersOutput.setCorpOperationParams(corpList);
                }

                // Overwrites the outer meta with the inner code and description, so outer 0 with
                // inner 3 reports 3, and inner 0 reports success.
                resultHolder.corporationParametersOutput.meta = Codes.MetaFactory.create(Codes.OperationType.invoiceCorpParams, statusCode, null, statusDesc, params.procesRef);

            } else if (statusCode == 1) {

                // Outer status 1 counts as session expiry only when its description equals the
                // looked-up value; any other description keeps the meta set above.
                if (statusDesc.equals(ResultGenerator.lookup(""))) {
                    resultHolder.corporationParametersOutput.meta = Codes.MetaFactory.create(Codes.OperationType.invoiceCorpParams, Codes.ErrorCode.sessionExpired, null, Codes.ErrorMessage.sessionExpiredMessage, params.procesRef);
                }
            }


            callback.onInvoiceGetCorporationOperationParametersFinished(resultHolder.corporationParametersOutput);

        } catch (JSONException e) {

            Engine.logDebug(TxnList.lookup("") + e.getMessage());

            // A missing key or wrong type anywhere lands here; the stack trace is stored as the
            // detail text and the callback is still fired.
            resultHolder.corporationParametersOutput.meta = Codes.MetaFactory.create(Codes.OperationType.invoiceCorpParams, Codes.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);


            callback.onInvoiceGetCorporationOperationParametersFinished(resultHolder.corporationParametersOutput);
        }
    }
}
