/*
 * Parses the JSON reply to a refund top-up request into a meta on the repository's topUpResult,
 * tagging each meta with the request's procesRef. The top-level code is stored first and replaced
 * by a nested object's code only when it is 0. A JSONException at any step becomes a
 * JSON_PARSE_ERROR meta. The callback fires once per response in either case.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorMessage;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.MetaFactory;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.OperationType;
import com.nortebex.fincubewallet.data.entity.request.TopUpRequest;
import com.nortebex.fincubewallet.data.entity.response.CardList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class RefundTopUpResponseListener implements Response.Listener<JSONObject> {
  final RefundTopUpCallBack refundTopUpCallback;
  final TopUpRequest topUpRequest;
  final WalletRepository repository;

  RefundTopUpResponseListener(WalletRepository repository, TopUpRequest topUpRequest, RefundTopUpCallBack refundTopUpCallback) {
    this.repository = repository;
    this.topUpRequest = topUpRequest;
    this.refundTopUpCallback = refundTopUpCallback;
  }

  @Override
  public void onResponse(JSONObject response) {
    Engine.logDebug(RequestBuilder.decode("") + response);
    try {
      int apiResultCode = response.getInt(CardList.decode(""));
      String apiResultDescription = response.getString(RequestBuilder.decode(""));
      // The outer code and description stand as the result for any code other than 0, except the
      // special code-1 case; for example, code 2 reaches the callback as 2.
      this.repository.topUpResult.meta = MetaFactory.create(
          OperationType.REFUND_TOP_UP,
          apiResultCode,
          null,
          apiResultDescription,
          this.topUpRequest.procesRef);
      // On 0 the nested object must be present; otherwise getJSONObject throws and the catch
      // reports a parse error instead.
      if (apiResultCode == 0) {
        JSONObject topUpResponse = response.getJSONObject(CardList.decode(""));
        int operationResultCode = topUpResponse.getInt(RequestBuilder.decode(""));
        String operationResultDescription = topUpResponse.getString(CardList.decode(""));
        // The nested result replaces the outer one, so an outer 0 with a nested 9 reports 9 and
        // its description.
        this.repository.topUpResult.meta = MetaFactory.create(
            OperationType.REFUND_TOP_UP,
            operationResultCode,
            null,
            operationResultDescription,
            this.topUpRequest.procesRef);
      } else if (apiResultCode == 1 && apiResultDescription.equals(RequestBuilder.decode(""))) {
        // Only code 1 paired with one exact description becomes KNOWN_FAILURE with a fixed
        // message; code 1 with any other text keeps the server's meta.
        this.repository.topUpResult.meta = MetaFactory.create(
            OperationType.REFUND_TOP_UP,
            ErrorCode.KNOWN_FAILURE,
            null,
            ErrorMessage.KNOWN_FAILURE,
            this.topUpRequest.procesRef);
      }
      this.refundTopUpCallback.onRefundTopUpFinished(this.repository.topUpResult);
    } catch (JSONException ex) {
      Engine.logDebug(CardList.decode("") + ex.getMessage());
      // The stack trace goes in the third slot and the exception message in the fourth,
      // overwriting any meta already set during this call.
      this.repository.topUpResult.meta = MetaFactory.create(
          OperationType.REFUND_TOP_UP,
          ErrorCode.JSON_PARSE_ERROR,
          Arrays.toString(ex.getStackTrace()),
          ex.getMessage(),
          this.topUpRequest.procesRef
      );
      this.refundTopUpCallback.onRefundTopUpFinished(this.repository.topUpResult);
    }

  }
}
