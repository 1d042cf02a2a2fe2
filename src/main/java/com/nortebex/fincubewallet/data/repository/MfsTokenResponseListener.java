/*
 * Parses the token service's JSON reply and always finishes with exactly one callback carrying the
 * shared token result. A top-level code of 0 defers to a nested object, which supplies the final
 * code and message and, when that nested code is also 0, the token. A top-level code of 1 with a
 * matching message maps to a generic business error. Any other code is reported as is. A missing
 * or mistyped key ends in a parse-error meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorCode;
import com.nortebex.fincubewallet.common.Constants.Meta.ErrorMessage;
import com.nortebex.fincubewallet.common.Constants.Meta.MetaFactory;
import com.nortebex.fincubewallet.common.Constants.Meta.ServiceName;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenInputParam;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import org.json.JSONException;
import org.json.JSONObject;

class MfsTokenResponseListener implements Response.Listener<JSONObject> {
  final ResultHolder resultHolder;
  final MfsTokenInputParam inputParams;
  final MfsTokenCallBack callBack;

  MfsTokenResponseListener(ResultHolder resultHolder, MfsTokenInputParam inputParams, MfsTokenCallBack callBack) {
    this.resultHolder = resultHolder;
    this.inputParams = inputParams;
    this.callBack = callBack;
  }

  @Override
  public void onResponse(JSONObject response) {
    // the response body carries the token, so it is not written to the log
    Engine.logDebug(PinVerificationOutputParams.decode(""));
    // Each getInt, getString and getJSONObject call throws JSONException when its key is missing
    // or has the wrong type, which sends control to the catch block below.
    try {
      int resultCode = response.getInt(PermissionList.decode(""));
      String message = response.getString(PinVerificationOutputParams.decode(""));

      // result code 0: the nested object holds the final result code and message
      if (resultCode == 0) {
        JSONObject contentResponse = response.getJSONObject(PermissionList.decode(""));
        int errorCode = contentResponse.getInt(PinVerificationOutputParams.decode(""));
        String errorMsg = contentResponse.getString(PermissionList.decode(""));

        // Worked cases: nested code 0 stores the token and reports meta code 0. Nested code 5 with
        // message m stores no token and reports 5 with m.
        if (errorCode == 0) {
          JSONObject jsonObject = contentResponse.getJSONObject(PinVerificationOutputParams.decode(""));
          String token = jsonObject.getString(PermissionList.decode(""));
          resultHolder.mfsTokenResult.setToken(token);
        }
        // createErrorMeta is used here, so the nested code and message decide the meta whether or
        // not a token was stored.
        resultHolder.mfsTokenResult.meta = MetaFactory.createErrorMeta(ServiceName.MFS_TOKEN, errorCode, errorMsg, inputParams.procesRef);
        callBack.onMfsTokenFinished(resultHolder.mfsTokenResult);
        // Returning here keeps the fall-through code below from overwriting the meta and firing
        // the callback a second time.
        return;

      } else if (resultCode == 1 && message.equals(PinVerificationOutputParams.decode(""))) {
        resultHolder.mfsTokenResult.meta = MetaFactory.createMeta(ServiceName.MFS_TOKEN, ErrorCode.BUSINESS_ERROR, null, ErrorMessage.BUSINESS_ERROR_MESSAGE, inputParams.procesRef);
        callBack.onMfsTokenFinished(resultHolder.mfsTokenResult);
        return;
      }

      // Any other top-level code, for example 2 with message m, is reported directly as 2 and m.
      resultHolder.mfsTokenResult.meta = MetaFactory.createErrorMeta(ServiceName.MFS_TOKEN, resultCode, message, inputParams.procesRef);
      callBack.onMfsTokenFinished(resultHolder.mfsTokenResult);

    } catch (JSONException exp) {
      Engine.logDebug(PermissionList.decode("")+exp.getMessage());
      // The parse error carries the exception message but no stack trace, and the token field may
      // be unset.
      resultHolder.mfsTokenResult.meta = MetaFactory.createMeta(ServiceName.MFS_TOKEN, ErrorCode.PARSE_ERROR, null, exp.getMessage(), inputParams.procesRef);
      callBack.onMfsTokenFinished(resultHolder.mfsTokenResult);
    }
  }
}
