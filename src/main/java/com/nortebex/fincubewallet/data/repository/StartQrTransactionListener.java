/*
 * Parses the JSON reply to a start-QR-transaction request into the transactionOutput held by the
 * QrTransactionRepository, then passes that object to the callback. It first sets a meta from the
 * outer code and message. For outer code 0 it replaces that meta with the inner error code and
 * description; for code 1 with one particular message it substitutes a fixed rejection. Service
 * response and description are copied only when the inner code is also 0. A JSON error leads to a
 * PARSE_ERROR meta and the same callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.StartQrTransactionCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class StartQrTransactionListener implements Response.Listener<JSONObject> {

    final QrTransactionRepository qrTransactionRepository;

    final StartQrTransactionCallBack qrCallback;


    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(ReferenceList.unscramble("") + response);

        try {

            // Both outer fields are required before any branch runs; a missing one sends the reply
            // to the parse-error path.
            int resultCode = response.getInt(ExchangeRates.unscramble(""));

            String errorMsg = response.getString(ReferenceList.unscramble(""));

            // set result meta data
            qrTransactionRepository.transactionOutput.meta =
                    AppContext.Status.MetaFactory.create(
                            AppContext.Status.OperationType.START_QR_TRANSACTION,
                            resultCode,
                            null,
                            errorMsg,
                            null);


            if (resultCode == 0) {

                JSONObject jResult = response.getJSONObject(ExchangeRates.unscramble(""));

                int errorCode = jResult.getInt(ReferenceList.unscramble(""));
                String serviceDescrip = jResult.getString(ExchangeRates.unscramble(""));

                // With a non-zero inner code the service fields are not touched, so whatever
                // values transactionOutput held before stay in place.
                if (errorCode == 0) {

                    // Both transaction fields are read before either is stored, so a missing
                    // second field leaves both setters uncalled.
                    JSONObject jTrn = jResult.getJSONObject(ReferenceList.unscramble(""));

                    String serviceResponse = jTrn.getString(ExchangeRates.unscramble(""));
                    String responseDescrip = jTrn.getString(ReferenceList.unscramble(""));

                    // set data
                    qrTransactionRepository.transactionOutput.setServiceResponse(serviceResponse);

                    qrTransactionRepository.transactionOutput.setServiceDescription(responseDescrip);

                }

                // set result meta data
                qrTransactionRepository.transactionOutput.meta =
                        AppContext.Status.MetaFactory.create(
                                AppContext.Status.OperationType.START_QR_TRANSACTION,
                                errorCode,
                                null,
                                serviceDescrip,
                                null);

            } else if (resultCode == 1) {


                // Other code-1 messages, and any outer code besides 0 and 1, keep the outer meta
                // set before the branch.
                if (errorMsg.equals(ExchangeRates.unscramble(""))) {

                    // set result meta data
                    qrTransactionRepository.transactionOutput.meta =
                            AppContext.Status.MetaFactory.create(
                                    AppContext.Status.OperationType.START_QR_TRANSACTION,
                                    AppContext.Status.ErrorCode.REQUEST_REJECTED,
                                    null,
                                    AppContext.Status.ErrorMessage.REQUEST_REJECTED,
                                    null);

                }
            }

            // Success, inner failure and rejection all reach this single callback call.
            qrCallback.onStartQrTransactionFinished(qrTransactionRepository.transactionOutput);


        } catch (JSONException e) {


            Engine.logDebug(ReferenceList.unscramble("") + e.getMessage());


            // set result meta data
            qrTransactionRepository.transactionOutput.meta =
                    AppContext.Status.MetaFactory.create(
                            AppContext.Status.OperationType.START_QR_TRANSACTION,
                            AppContext.Status.ErrorCode.PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(),
                            null);


            // The parse-error meta replaces any meta set earlier in the try, since the exception
            // can be thrown after the first assignment.
            qrCallback.onStartQrTransactionFinished(qrTransactionRepository.transactionOutput);

        }

    }


    StartQrTransactionListener(
            QrTransactionRepository qrTransactionRepository,
            StartQrTransactionCallBack callback) {

        this.qrTransactionRepository = qrTransactionRepository;

        this.qrCallback = callback;
    }


}
