/*
 * Turns a failed expense-calculation request into a result. On a Volley error it stamps the shared
 * output object with a network-error meta and delivers that object to the callback, without
 * logging.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.CalculateExpenseCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.CalculateExpenseInputParams;

class CalculateExpenseErrorListener implements Response.ErrorListener {
  final ResultHolder resultHolder;
  final CalculateExpenseInputParams inputParams;
  final CalculateExpenseCallBack callBack;

  CalculateExpenseErrorListener(ResultHolder resultHolder, CalculateExpenseInputParams inputParams, CalculateExpenseCallBack callBack) {
    this.resultHolder = resultHolder;
    this.inputParams = inputParams;
    this.callBack = callBack;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // With a null error nothing is written and the callback does not fire.
    if (error != null) {
      // The meta carries the error message and the request's procesRef, so the caller can match
      // the failure to its input.
      resultHolder.calculateExpenseOutput.meta = MetaFactory.createMeta(ServiceName.CALCULATE_EXPENSE, ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParams.procesRef);
      callBack.onCalculateExpenseFinished(resultHolder.calculateExpenseOutput);
    }
  }
}
