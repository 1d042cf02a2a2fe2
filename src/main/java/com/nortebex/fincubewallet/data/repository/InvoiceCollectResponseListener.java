/*
 * Parses the JSON reply of an invoice collection and fills WalletRepository's
 * invoiceCollectOutput, which is then passed to InvoiceCollectCallBack. An outer result code is
 * read first. When it is 0, a nested data object supplies an inner status, and only an inner
 * status of 0 yields a reference number. The meta on the output is replaced as each level is read.
 * A JSON error at any point still ends with the callback, carrying parseError.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceCollectCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams;
import com.nortebex.fincubewallet.view.CardInfo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceCollectResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final InvoiceCollectInputParams params;
    final InvoiceCollectCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(QrTransactionRepository.decode("")
                + response);
        try {
            int resultCode = response.getInt(CardInfo.decode(""));
            String resultDescription = response.getString(QrTransactionRepository.decode(""));
            // This outer meta remains in place for any code other than 0, and for code 1 when the
            // description does not match the check below.
            walletRepository.invoiceCollectOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.invoiceCollect, resultCode, null, resultDescription, params.procesRef);
            if (resultCode == 0) {
                JSONObject dataObject = response.getJSONObject(CardInfo.decode(""));
                int mappDurum = dataObject.getInt(QrTransactionRepository.decode(""));
                String mappAciklama = dataObject.getString(CardInfo.decode(""));
                if (mappDurum == 0) {
                    JSONObject transacObject = dataObject.getJSONObject(QrTransactionRepository.decode(""));
                    // The reference is read as a long, so values beyond the int range are kept. A
                    // value that getLong cannot read throws JSONException and is reported as
                    // parseError.
                    long ref = transacObject.getLong(CardInfo.decode(""));
                    walletRepository.invoiceCollectOutput.setRefNumber(ref);
                }
                // The inner status overrides the outer code. An outer 0 with an inner 2 reports 2
                // and the inner description, and setRefNumber is not called.
                walletRepository.invoiceCollectOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.invoiceCollect, mappDurum, null, mappAciklama, params.procesRef);
            } else if (resultCode == 1) {
                // Only this decoded description turns an outer code of 1 into invalidResponse with
                // the standard message.
                if (resultDescription.equals(QrTransactionRepository.decode(""))) {
                    walletRepository.invoiceCollectOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.invoiceCollect, AppContext.Constants.ErrorCode.invalidResponse, null, AppContext.Constants.ErrorMessage.invalidResponse, params.procesRef);
                }
            }
            callback.onInvoiceCollectFinished(walletRepository.invoiceCollectOutput);

        } catch (JSONException e) {
            Engine.logDebug(CardInfo.decode("")
                    + e.getMessage());
            // The detail field holds the stack trace as a single string from Arrays.toString. The
            // message field holds the exception text.
            walletRepository.invoiceCollectOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.invoiceCollect, AppContext.Constants.ErrorCode.parseError, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onInvoiceCollectFinished(walletRepository.invoiceCollectOutput);
        }
    }

    InvoiceCollectResponseListener(WalletRepository walletRepository, InvoiceCollectInputParams params, InvoiceCollectCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
