/*
 * Parses the JSON reply to a confirm-agreement request into a meta on the repository's shared
 * confirmAgreementResult, tagging each meta with the request's procesRef. The top-level code and
 * description are read first. Only when that code is 0 are they replaced by the code and
 * description of a nested object. The callback fires once per response, whether parsing completes
 * or throws JSONException, which becomes a JSON_PARSE_ERROR meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ConfirmAgreementCallBack;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorMessage;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.MetaFactory;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.OperationType;
import com.nortebex.fincubewallet.data.entity.request.ConfirmAgreementInputParams;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmAgreementResponseListener implements Response.Listener<JSONObject> {
  final ConfirmAgreementCallBack confirmAgreementCallback;
  final ConfirmAgreementInputParams inputParams;
  final WalletApiRepository repository;

  ConfirmAgreementResponseListener(
      WalletApiRepository repository,
      ConfirmAgreementInputParams inputParams,
      ConfirmAgreementCallBack confirmAgreementCallback) {
    this.repository = repository;
    this.inputParams = inputParams;
    this.confirmAgreementCallback = confirmAgreementCallback;
  }

  @Override
  public void onResponse(JSONObject response) {
    // The raw response is logged before parsing, so it appears in the debug log even when parsing
    // later fails.
    Engine.logDebug(WalletListModel.decode("") + response);
    try {
      int apiResultCode = response.getInt(WalletCardRepository.decode(""));
      String apiResultDescription = response.getString(WalletListModel.decode(""));
      // The outer code is stored first so that any code other than 0, or the special code-1 case
      // below, reaches the callback unchanged; for example, code 3 is reported as 3 with the
      // server's description.
      this.repository.confirmAgreementResult.meta = MetaFactory.create(
          OperationType.CONFIRM_AGREEMENT,
          apiResultCode,
          null,
          apiResultDescription,
          this.inputParams.procesRef);
      // On 0 the nested object must exist; if it is absent, getJSONObject throws and the catch
      // replaces this meta with a parse error.
      if (apiResultCode == 0) {
        JSONObject confirmAgreement = response.getJSONObject(WalletCardRepository.decode(""));
        int operationResultCode = confirmAgreement.getInt(WalletListModel.decode(""));
        String operationResultDescription = confirmAgreement.getString(WalletCardRepository.decode(""));
        // The nested result overrides the outer one, so an outer 0 with a nested 7 reports 7.
        this.repository.confirmAgreementResult.meta = MetaFactory.create(
            OperationType.CONFIRM_AGREEMENT,
            operationResultCode,
            null,
            operationResultDescription,
            this.inputParams.procesRef);
      } else if (apiResultCode == 1 && apiResultDescription.equals(WalletListModel.decode(""))) {
        // Only code 1 paired with one exact description maps to KNOWN_FAILURE with its fixed
        // message; code 1 with any other description keeps the outer meta.
        this.repository.confirmAgreementResult.meta = MetaFactory.create(
            OperationType.CONFIRM_AGREEMENT,
            ErrorCode.KNOWN_FAILURE,
            null,
            ErrorMessage.KNOWN_FAILURE,
            this.inputParams.procesRef);
      }
      this.confirmAgreementCallback.onConfirmAgreementFinished(this.repository.confirmAgreementResult);
    } catch (JSONException ex) {
      Engine.logDebug(WalletCardRepository.decode("") + ex.getMessage());
      // The stack trace goes in the third slot and the message in the fourth, overwriting any meta
      // already set during this call.
      this.repository.confirmAgreementResult.meta = MetaFactory.create(
          OperationType.CONFIRM_AGREEMENT,
          ErrorCode.JSON_PARSE_ERROR,
          Arrays.toString(ex.getStackTrace()),
          ex.getMessage(),
          this.inputParams.procesRef
      );
      this.confirmAgreementCallback.onConfirmAgreementFinished(this.repository.confirmAgreementResult);
    }
  }
}
