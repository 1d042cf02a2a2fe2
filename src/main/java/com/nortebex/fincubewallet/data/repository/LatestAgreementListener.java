/*
 * Handles the Volley JSON response for the latest agreement, which is read directly as JSON with
 * no decoding step. The outer result code and message are written to
 * repository.latestAgreementResult.meta first; when the outer code is 0 they are replaced by the
 * body's code and message. Agreement version and text are stored only when the body code is also
 * 0. Only JSONException is caught, and both the normal pass and that catch end by passing the
 * shared result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetLatestAgreementCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.common.EndpointStrings;
import com.nortebex.fincubewallet.common.RuntimeHelper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class LatestAgreementListener implements Response.Listener<JSONObject> {
    final WalletApiRepository repository;
    final GetLatestAgreementCallBack callback;

    LatestAgreementListener(WalletApiRepository repository, GetLatestAgreementCallBack getLatestAgreementCallBack) {
        this.repository = repository;
        this.callback = getLatestAgreementCallBack;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(EndpointStrings.lookup("") + response);
        try {
            int resultInt = response.getInt(RuntimeHelper.lookup(""));
            String resultMessage = response.getString(EndpointStrings.lookup(""));
            this.repository.latestAgreementResult.meta = Constants.MetaFactory.create(Constants.OperationType.latestAgreement, resultInt, null, resultMessage, null);

            if (resultInt == 0) {  //RESULT IS SUCCESS
                JSONObject bodyObj = response.getJSONObject(RuntimeHelper.lookup(""));
                int bodyResultCode = bodyObj.getInt(EndpointStrings.lookup(""));
                String bodyResultMessage = bodyObj.getString(RuntimeHelper.lookup(""));

                if (bodyResultCode == 0) {   //BODY RESULT OK
                    // Both fields are read before either is stored, so a missing key leaves the
                    // earlier agreement text and version on the result unchanged.
                    JSONObject outFields = bodyObj.getJSONObject(EndpointStrings.lookup(""));
                    String agreementVersion = outFields.getString(RuntimeHelper.lookup(""));
                    String agreementText = outFields.getString(EndpointStrings.lookup(""));

                    this.repository.latestAgreementResult.setAgreementText(agreementText);
                    this.repository.latestAgreementResult.setAgreementVersion(agreementVersion);
                }
                // Body meta is written after the optional text fields whatever bodyResultCode is,
                // so a non-zero body code overrides the outer success status.
                this.repository.latestAgreementResult.meta = Constants.MetaFactory.create(Constants.OperationType.latestAgreement, bodyResultCode, null, bodyResultMessage, null);
            } else if (resultInt == 1 && resultMessage.equals(RuntimeHelper.lookup(""))) {    //IF RESULT IS BUSINESS ERROR
                // An outer code of 1 with a matching message swaps the server message for the
                // default message under businessError. Other non-zero codes keep the outer meta
                // set above.
                this.repository.latestAgreementResult.meta = Constants.MetaFactory.create(Constants.OperationType.latestAgreement, Constants.ErrorCode.businessError, null, Constants.ErrorMessage.defaultMessage, null);
            }
            this.callback.onGetLatestAgreementFinished(this.repository.latestAgreementResult);
        } catch (JSONException e) {
            Engine.logDebug(EndpointStrings.lookup("") + e.getMessage());
            // Parse failures record parseError with the stack trace and still notify the callback,
            // so the caller gets a completion.
            this.repository.latestAgreementResult.meta = Constants.MetaFactory.create(Constants.OperationType.latestAgreement, Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            this.callback.onGetLatestAgreementFinished(this.repository.latestAgreementResult);
        }
    }
}
