/*
 * Reports a failed network request for the send-money-to-my-account operation. On a Volley error
 * it writes a networkError meta into sendMoneyToMyAccountOutput of the shared ResultHolder,
 * carrying the error message and the request's procesRef, and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.networkError;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.Operation.sendMoneyToMyAccount;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.common.meta.MetaConstants.MetaFactory;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

class SendMoneyToMyAccountErrorListener implements Response.ErrorListener {

    final ResultHolder resultHolder;
    final SendMoneyToMyAccountInputParams params;
    final SendMoneyToMyAccountCallBack callback;

    SendMoneyToMyAccountErrorListener(ResultHolder resultHolder, SendMoneyToMyAccountInputParams params, SendMoneyToMyAccountCallBack callback) {
        this.resultHolder = resultHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error the output is left unchanged and the callback is not called.
        if (null != error) {
            Engine.logDebug(TargetAccountList.decodeString("") + error.getMessage());
            // Only meta is replaced, so any other fields already present on the output object stay
            // as they were when it reaches the callback.
            resultHolder.sendMoneyToMyAccountOutput.meta = MetaFactory.create(sendMoneyToMyAccount, networkError, null, error.getMessage(), params.procesRef);
            callback.onSendMoneyToMyAccountFinished(resultHolder.sendMoneyToMyAccountOutput);
        }
    }
}
