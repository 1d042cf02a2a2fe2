/*
 * Interprets the support service's JSON reply, fills the shared support result's meta, and fires
 * one callback. The meta is first built from the top-level code and message. When that code is 0,
 * it is rebuilt from a nested object. When it is 1 with a specific message, it is replaced by a
 * business error. A missing or mistyped key gives a parse-error meta instead.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SupportCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorMessage;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.SupportInputParams;
import com.nortebex.fincubewallet.data.entity.response.CustomerListModel;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SupportResponseListener implements Response.Listener<JSONObject> {
  final AccountResponseHolder accountHolder;
  final SupportInputParams inputParams;
  final SupportCallBack callBack;

  SupportResponseListener(AccountResponseHolder accountHolder, SupportInputParams inputParams, SupportCallBack callBack) {
    this.accountHolder = accountHolder;
    this.inputParams = inputParams;
    this.callBack = callBack;
  }

  @Override
  public void onResponse(JSONObject response) {
    Engine.logDebug(WalletListModel.decode("")+response);
    try {
      int resultCode = response.getInt(CustomerListModel.decode(""));
      String message = response.getString(WalletListModel.decode(""));

      // This first meta is the final one for any top-level code other than 0 or the specific
      // code-1 case. For example, code 3 with message m is reported as 3 and m.
      accountHolder.supportResult.meta = MetaFactory.createMeta(ServiceName.SUPPORT, resultCode, null, message, inputParams.procesRef);

      // result code 0: the nested object holds the final result code and message
      if (resultCode == 0) {
        JSONObject contentResponse = response.getJSONObject(CustomerListModel.decode(""));
        // The local code and message are reassigned from the nested object. A nested code of 0
        // means success, and any other nested value is passed through unchanged.
        resultCode = contentResponse.getInt(WalletListModel.decode(""));
        message = contentResponse.getString(CustomerListModel.decode(""));

        accountHolder.supportResult.meta = MetaFactory.createMeta(ServiceName.SUPPORT, resultCode, null, message, inputParams.procesRef);

      } else if (resultCode == 1 && message.equals(WalletListModel.decode(""))) {
        accountHolder.supportResult.meta = MetaFactory.createMeta(ServiceName.SUPPORT, ErrorCode.BUSINESS_ERROR, null, ErrorMessage.BUSINESS_ERROR_MESSAGE, inputParams.procesRef);
      }
      // The callback sits after the branches, so each non-exception path reaches it exactly once.
      callBack.onSupportFinished(accountHolder.supportResult);

    } catch (JSONException exp) {
      Engine.logDebug(CustomerListModel.decode("")+exp.getMessage());
      // Unlike the token listener, the parse-error meta here also carries the exception's stack
      // trace rendered by Arrays.toString.
      accountHolder.supportResult.meta = MetaFactory.createMeta(ServiceName.SUPPORT, ErrorCode.PARSE_ERROR, Arrays.toString(exp.getStackTrace()), exp.getMessage(), inputParams.procesRef);
      callBack.onSupportFinished(accountHolder.supportResult);
    }
  }
}
