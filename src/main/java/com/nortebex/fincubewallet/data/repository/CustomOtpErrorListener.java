/*
 * Handles a failed custom OTP verification request. It logs the error message, writes a
 * NETWORK_ERROR meta built through the MetaUtils.Definitions factory onto the repository's
 * customOtpVerificationResult, and hands that object to the callback. The operation has no process
 * reference, so the meta's last argument is null.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CustomOtpVerificationCallBack;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.MetaFactory;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.OperationType;

class CustomOtpErrorListener implements Response.ErrorListener {
  final CustomOtpVerificationCallBack otpCallback;
  final WalletApiRepository repository;

  CustomOtpErrorListener(WalletApiRepository repository, CustomOtpVerificationCallBack otpCallback) {
    this.repository = repository;
    this.otpCallback = otpCallback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // A null error skips both the log line and the callback, so the caller is never told.
    if (error != null) {
      Engine.logDebug(RequestBuilder.decode("") + error.getMessage());
      this.repository.customOtpVerificationResult.meta = MetaFactory.create(
          OperationType.CUSTOM_OTP_VERIFICATION,
          ErrorCode.NETWORK_ERROR,
          null,
          error.getMessage(),
          null
      );
      this.otpCallback.onCustomOtpVerificationFinished(this.repository.customOtpVerificationResult);
    }
  }
}
