/*
 * Handles Volley request failures for updating customer info. It records an updateError status,
 * the error message and the procesRef from the request's input parameters on
 * repository.updateCustomerInfoResult, then passes that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.UpdateCustomerInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.request.UpdateCustomerInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

class UpdateCustomerInfoErrorListener implements Response.ErrorListener {
    final UpdateCustomerInfoInputParams inParam;
    final WalletApiRepository repository;
    final UpdateCustomerInfoCallBack callback;

    UpdateCustomerInfoErrorListener(WalletApiRepository repository, UpdateCustomerInfoInputParams updateCustomerInfoInputParams, UpdateCustomerInfoCallBack updateCustomerInfoCallBack) {
        this.repository = repository;
        inParam = updateCustomerInfoInputParams;
        callback = updateCustomerInfoCallBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error nothing is recorded and the callback is not invoked.
        if (error != null) {
            Engine.logDebug(DebtList.lookup("") + error.getMessage());
            // procesRef comes from the input parameters captured at construction, so inParam must
            // be non-null when an error arrives.
            this.repository.updateCustomerInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.updateCustomerInfo, Constants.ErrorCode.updateError, null, error.getMessage(), this.inParam.procesRef);
            this.callback.onUpdateCustomerInfoFinished(this.repository.updateCustomerInfoResult);
        }
    }
}
