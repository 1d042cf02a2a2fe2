/*
 * Parses the JSON reply to a prepaid invoice prequery into the repository's shared
 * invoicePrepaidPrequeryResult and hands it to the callback. The outer code and message set the
 * meta first. When the outer code is 0, an inner result object supplies its own code and message,
 * and on inner success a data object yields the STAN number and inquiry reference as strings. The
 * procesRef of the input params is copied into every meta built here. Key strings come from two
 * decoders, XorStringDecoder and RepositoryStrings, used in turn.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetPrepaidPrequeryMessageCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams;
import com.nortebex.fincubewallet.view.XorStringDecoder;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidPrequeryResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository walletRepository;
    final InvoiceGetPrepaidPrequeryMessageInputParams inputParams;
    final InvoiceGetPrepaidPrequeryMessageCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(XorStringDecoder.decode("") + response);

        try {
            int resultCode = response.getInt(RepositoryStrings.decode(""));
            String resultMessage = response.getString(XorStringDecoder.decode(""));
            walletRepository.invoicePrepaidPrequeryResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.prepaidPrequery, resultCode, null, resultMessage, inputParams.procesRef);

            if (resultCode == 0) {
                JSONObject resultObj = response.getJSONObject(RepositoryStrings.decode(""));
                int resultObjCode = resultObj.getInt(XorStringDecoder.decode(""));
                String resultObjMessage = resultObj.getString(RepositoryStrings.decode(""));

                // Both data fields are required once the inner code is 0. A missing key throws and
                // the reply ends as a parse error, but a field set before the throw stays on the
                // result.
                if (resultObjCode == 0) {
                    JSONObject data = resultObj.getJSONObject(XorStringDecoder.decode(""));
                    walletRepository.invoicePrepaidPrequeryResult.setStanNo(data.getString(RepositoryStrings.decode("")));
                    walletRepository.invoicePrepaidPrequeryResult.setInquiryRef(data.getString(XorStringDecoder.decode("")));
                }

                // The inner meta replaces the outer one for any inner code. After an inner failure
                // the STAN and inquiry fields are not set here, and values left on the shared
                // object by an earlier reply are not cleared.
                walletRepository.invoicePrepaidPrequeryResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.prepaidPrequery, resultObjCode, null, resultObjMessage, inputParams.procesRef);

            } else if (resultCode == 1) {
                // Only this one message under code 1 is mapped to the generic error with the
                // default message.
                if (resultMessage.equals(RepositoryStrings.decode("")))
                    walletRepository.invoicePrepaidPrequeryResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.prepaidPrequery, AppContext.Constants.ErrorCode.genericError,
                            null, AppContext.Constants.ErrorMessage.defaultMessage, inputParams.procesRef);
            }

            callback.onInvoiceGetPrepaidPrequeryMessageFinished(walletRepository.invoicePrepaidPrequeryResult);

        } catch (JSONException e) {

            Engine.logDebug(XorStringDecoder.decode("") + e.getMessage());
            // The stack trace is flattened to text with Arrays.toString and stored in the meta
            // with the exception message.
            walletRepository.invoicePrepaidPrequeryResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.prepaidPrequery, AppContext.Constants.ErrorCode.parseError,
                    Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onInvoiceGetPrepaidPrequeryMessageFinished(walletRepository.invoicePrepaidPrequeryResult);

        }
    }

    PrepaidPrequeryResponseListener(WalletRepository walletRepository, InvoiceGetPrepaidPrequeryMessageInputParams inputParams, InvoiceGetPrepaidPrequeryMessageCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }
}
