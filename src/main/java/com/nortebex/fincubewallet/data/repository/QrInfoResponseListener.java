/*
 * Parses the JSON reply to a QR-info request into the repository's shared qrInfoOutput and reports
 * it through the callback. A top-level code is checked first. When it is 0, a nested operation
 * result supplies the final code and description. When that nested code is also 0, its inner
 * object supplies every QR field. Each meta here has a null last argument, unlike the
 * procesRef-tagged listeners. A JSONException at any step becomes a JSON_PARSE_ERROR meta, and the
 * callback still fires once.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetQrInfoCallBack;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorMessage;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.MetaFactory;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.OperationType;
import com.nortebex.fincubewallet.common.ResultGenerator;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class QrInfoResponseListener implements Response.Listener<JSONObject> {
  final GetQrInfoCallBack qrInfoCallback;
  final QrTransactionRepository repository;

  QrInfoResponseListener(QrTransactionRepository repository, GetQrInfoCallBack qrInfoCallback) {
    this.repository = repository;
    this.qrInfoCallback = qrInfoCallback;
  }

  @Override
  public void onResponse(JSONObject response) {
    Engine.logDebug(ResultGenerator.decode("") + response);
    try {
      int baseResultCode = response.getInt(BaseRequestEntity.decode(""));
      String baseResultDescription = response.getString(ResultGenerator.decode(""));
      // This outer meta is what the callback sees for any outer code other than 0, except the
      // special code-1 case below.
      this.repository.qrInfoOutput.meta = MetaFactory.create(
          OperationType.GET_QR_INFO,
          baseResultCode,
          null,
          baseResultDescription,
          null);
      // Outer code 0 means the request itself succeeded; the nested object must then be present,
      // or getJSONObject throws and the catch reports a parse error.
      if (baseResultCode == 0) {
        // get operation result
        JSONObject operationResult = response.getJSONObject(BaseRequestEntity.decode(""));
        int operationResultCode = operationResult.getInt(ResultGenerator.decode(""));
        String operationResultDescription = operationResult.getString(BaseRequestEntity.decode(""));
        // Only a nested code of 0 fills the QR fields. For any other code, no setter runs, so
        // qrInfoOutput keeps whatever field values it held from earlier calls; only its meta
        // changes.
        if (operationResultCode == 0) {
          // get qrInfo
          JSONObject qrInfo = operationResult.getJSONObject(ResultGenerator.decode(""));

          // All 23 values are read into locals before any setter runs. A missing or mistyped key
          // therefore throws JSONException before qrInfoOutput is touched, and no partial set of
          // fields is written.
          long transactionNumber = qrInfo.getLong(BaseRequestEntity.decode(""));
          String transactionType = qrInfo.getString(ResultGenerator.decode(""));
          String terminalType = qrInfo.getString(BaseRequestEntity.decode(""));
          // getDouble returns a primitive that is boxed into Double here. Like getLong and getInt,
          // it throws JSONException when the value cannot be read as a number.
          Double amount = qrInfo.getDouble(ResultGenerator.decode(""));
          String mcc = qrInfo.getString(BaseRequestEntity.decode(""));
          String currencyCode = qrInfo.getString(ResultGenerator.decode(""));
          String merchantName = qrInfo.getString(BaseRequestEntity.decode(""));
          String merchantId = qrInfo.getString(ResultGenerator.decode(""));
          // The on-us and static indicators are read as strings, not booleans, so they are passed
          // on exactly as the server sent them.
          String isOnUs = qrInfo.getString(BaseRequestEntity.decode(""));
          String flowType = qrInfo.getString(ResultGenerator.decode(""));
          String paymentType = qrInfo.getString(BaseRequestEntity.decode(""));
          String isStatic = qrInfo.getString(ResultGenerator.decode(""));
          String referenceNumber = qrInfo.getString(BaseRequestEntity.decode(""));
          String merchantCityName = qrInfo.getString(ResultGenerator.decode(""));
          String terminalId = qrInfo.getString(BaseRequestEntity.decode(""));
          String bkmId = qrInfo.getString(ResultGenerator.decode(""));
          String merchantCustomerNumber = qrInfo.getString(BaseRequestEntity.decode(""));
          String merchantTaxIdentityNumber = qrInfo.getString(ResultGenerator.decode(""));
          String enParaFlag = qrInfo.getString(BaseRequestEntity.decode(""));
          String acquirerId = qrInfo.getString(ResultGenerator.decode(""));
          String bankName = qrInfo.getString(BaseRequestEntity.decode(""));
          int returnCode = qrInfo.getInt(ResultGenerator.decode(""));
          String returnDesc = qrInfo.getString(BaseRequestEntity.decode(""));

          // The setters copy the locals onto the shared output object in a fixed order. Because
          // every value was already read successfully, either all of them are written or none are.
          this.repository.qrInfoOutput.setTransactionNumber(transactionNumber);
          this.repository.qrInfoOutput.setTransactionType(transactionType);
          this.repository.qrInfoOutput.setTerminalType(terminalType);
          this.repository.qrInfoOutput.setAmount(amount);
          this.repository.qrInfoOutput.setMcc(mcc);
          this.repository.qrInfoOutput.setCurrencyCode(currencyCode);
          this.repository.qrInfoOutput.setMerchantName(merchantName);
          this.repository.qrInfoOutput.setMerchantId(merchantId);
          this.repository.qrInfoOutput.setIsOnUs(isOnUs);
          this.repository.qrInfoOutput.setFlowType(flowType);
          this.repository.qrInfoOutput.setPaymentType(paymentType);
          this.repository.qrInfoOutput.setIsStatic(isStatic);
          this.repository.qrInfoOutput.setReferenceNumber(referenceNumber);
          this.repository.qrInfoOutput.setMerchantCityName(merchantCityName);
          this.repository.qrInfoOutput.setTerminalId(terminalId);
          this.repository.qrInfoOutput.setBkmId(bkmId);
          this.repository.qrInfoOutput.setMerchantCustomerNumber(merchantCustomerNumber);
          this.repository.qrInfoOutput.setMerchantTaxIdentityNumber(merchantTaxIdentityNumber);
          this.repository.qrInfoOutput.setEnParaFlag(enParaFlag);
          this.repository.qrInfoOutput.setAcquirerId(acquirerId);
          this.repository.qrInfoOutput.setBankName(bankName);
          this.repository.qrInfoOutput.setReturnCode(returnCode);
          this.repository.qrInfoOutput.setReturnDesc(returnDesc);
        }
        // This runs for any outer code of 0, whatever the nested code, replacing the outer meta;
        // for example, an outer 0 with a nested 4 reports 4 and its description.
        this.repository.qrInfoOutput.meta = MetaFactory.create(
            OperationType.GET_QR_INFO,
            operationResultCode,
            null,
            operationResultDescription,
            null);
      } else if (baseResultCode == 1 && baseResultDescription.equals(ResultGenerator.decode(""))) {
        // Only outer code 1 with one exact description becomes KNOWN_FAILURE with its fixed
        // message; any other description under code 1 keeps the outer meta.
        this.repository.qrInfoOutput.meta = MetaFactory.create(
            OperationType.GET_QR_INFO,
            ErrorCode.KNOWN_FAILURE,
            null,
            ErrorMessage.KNOWN_FAILURE,
            null);
      }
      // The callback receives the repository's own qrInfoOutput object rather than a copy made for
      // this response.
      this.qrInfoCallback.onGetQrInfoFinished(this.repository.qrInfoOutput);
    } catch (JSONException ex) {
      Engine.logDebug(BaseRequestEntity.decode("") + ex.getMessage());
      // The parse error replaces any meta set earlier in this call, though QR fields are never
      // partly set before a throw.
      this.repository.qrInfoOutput.meta = MetaFactory.create(
          OperationType.GET_QR_INFO,
          ErrorCode.JSON_PARSE_ERROR,
          Arrays.toString(ex.getStackTrace()),
          ex.getMessage(),
          null
      );
      this.qrInfoCallback.onGetQrInfoFinished(this.repository.qrInfoOutput);
    }
  }
}
