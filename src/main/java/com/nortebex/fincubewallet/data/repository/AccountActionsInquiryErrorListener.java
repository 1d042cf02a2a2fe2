/*
 * Handles a failed account actions inquiry request from Volley. It logs the error message, records
 * a network error meta on the account actions output held in the shared result holder, and hands
 * that output to the inquiry callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AccountActionsInquiryCallBack;
import com.nortebex.fincubewallet.common.Constants.Codes;
import com.nortebex.fincubewallet.common.RuntimeHelper;
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams;

class AccountActionsInquiryErrorListener implements Response.ErrorListener {

    final ResultHolder resultHolder;

    final AccountActionsInquiryInputParams params;

    final AccountActionsInquiryCallBack callback;

    AccountActionsInquiryErrorListener(ResultHolder resultHolder, AccountActionsInquiryInputParams params, AccountActionsInquiryCallBack callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // A null error leaves the output untouched, and the callback is never called, so the
        // caller gets no finish notification.
        if (volleyError != null) {
            Engine.logDebug(RuntimeHelper.lookup("") + volleyError.getMessage());

            resultHolder.accountActionsOutput.meta = Codes.MetaFactory.create(Codes.OperationType.accountActionsInquiry, Codes.ErrorCode.networkError, null, volleyError.getMessage(), params.procesRef);


            callback.onAccountActionsInquiryFinished(resultHolder.accountActionsOutput);
        }
    }
}
