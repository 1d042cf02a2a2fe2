/*
 * Parses the server's reply to an invoice commission-fee calculation into the repository's
 * commission-fee output, then passes that object to the caller's callback. The reply is read in
 * two layers: first an outer code and message, then, when the outer code is zero, a nested object
 * with its own code, message and, on success, six amount strings. Each layer reached overwrites
 * the output's meta, so the deepest one decides the reported status. A missing key or wrong type
 * ends in a JSON-parse-error meta, and the callback is called on both the normal and the
 * parse-error path.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceCalculateCommissionFeeCallBack;
import com.nortebex.fincubewallet.common.Constants.AppContext;
import com.nortebex.fincubewallet.common.Constants.AppContext.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CommissionFeeResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository repository;
    final InvoiceCalculateCommissionFeeInputParams inputParams;
    final InvoiceCalculateCommissionFeeCallBack callback;

    CommissionFeeResponseListener(WalletRepository repository, InvoiceCalculateCommissionFeeInputParams inputParams, InvoiceCalculateCommissionFeeCallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(ExchangeRates.decode("") + response);
        try {
            int responseCode = response.getInt(WalletInvoiceInformation.decode(""));
            String responseMessage = response.getString(ExchangeRates.decode(""));

            // The outer meta is set first so that any code other than zero, or one with an
            // unmatched message, still reports the server's own code and message; for example,
            // outer code 3 leaves the meta at code 3.
            repository.invoiceCalculateCommissionFeeOutput.meta = MetaFactory.create(AppContext.OperationType.INVOICE_CALCULATE_COMMISSION_FEE,
                    responseCode, null,
                    responseMessage, inputParams.procesRef);

            // A zero outer code carries a nested result with its own code and message
            if (responseCode == 0) {
                JSONObject metaObject = response.getJSONObject(WalletInvoiceInformation.decode(""));
                int metaCode = metaObject.getInt(ExchangeRates.decode(""));
                String metaMessage = metaObject.getString(WalletInvoiceInformation.decode(""));

                // Amounts are copied only when the nested code is zero. With nested code 5, the
                // amounts keep whatever values they already held, and only the meta changes to
                // code 5.
                if (metaCode == 0) {
                    JSONObject result = metaObject.getJSONObject(ExchangeRates.decode(""));

                    // Amounts are stored as the strings the server sent, without numeric parsing.
                    // If one getString fails, the setters that already ran keep their new values
                    // while the catch replaces the meta.
                    repository.invoiceCalculateCommissionFeeOutput.setTotalAmount(result.getString(WalletInvoiceInformation.decode("")));
                    repository.invoiceCalculateCommissionFeeOutput.setOverdueAmount(result.getString(ExchangeRates.decode("")));
                    repository.invoiceCalculateCommissionFeeOutput.setInvoiceAmount(result.getString(WalletInvoiceInformation.decode("")));
                    repository.invoiceCalculateCommissionFeeOutput.setBsmvAmount(result.getString(ExchangeRates.decode("")));
                    repository.invoiceCalculateCommissionFeeOutput.setEarlyPaymentAmount(result.getString(WalletInvoiceInformation.decode("")));
                    repository.invoiceCalculateCommissionFeeOutput.setCommissionAmount(result.getString(ExchangeRates.decode("")));
                }

                repository.invoiceCalculateCommissionFeeOutput.meta = MetaFactory.create(AppContext.OperationType.INVOICE_CALCULATE_COMMISSION_FEE,
                        metaCode, null, metaMessage,
                        inputParams.procesRef);
            } else if (responseCode == 1) {
                // Outer code one with a matching message is reported as a service failure, using
                // the app's own message in place of the server's.
                if (responseMessage.equals(WalletInvoiceInformation.decode(""))) {
                    repository.invoiceCalculateCommissionFeeOutput.meta = MetaFactory.create(AppContext.OperationType.INVOICE_CALCULATE_COMMISSION_FEE,
                            AppContext.ErrorCode.SERVICE_FAILURE,
                            null,
                            AppContext.ErrorMessage.SERVICE_FAILURE,
                            inputParams.procesRef);
                }
            }
            callback.onInvoiceCalculateCommissionFeeFinished(repository.invoiceCalculateCommissionFeeOutput);
        } catch (JSONException e) {
            // The parse-error meta stores the stack trace as text alongside the exception message.
            Engine.logDebug(ExchangeRates.decode("") + e.getMessage());
            repository.invoiceCalculateCommissionFeeOutput.meta = MetaFactory.create(AppContext.OperationType.INVOICE_CALCULATE_COMMISSION_FEE,
                    AppContext.ErrorCode.JSON_PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    inputParams.procesRef);
            callback.onInvoiceCalculateCommissionFeeFinished(repository.invoiceCalculateCommissionFeeOutput);
        }
    }
}
