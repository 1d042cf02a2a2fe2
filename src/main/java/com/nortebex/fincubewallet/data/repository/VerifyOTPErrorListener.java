/*
 * Reports a failed OTP-verification request. It logs the error message, writes a NETWORK_ERROR
 * meta tagged VERIFY_OTP, carrying the request's procesRef, into the API repository's
 * verifyOtpResult, and passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.VerifyOTPCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.VerifyOTPInputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

class VerifyOTPErrorListener implements Response.ErrorListener {
    final WalletApiRepository walletApiRepository;
    final VerifyOTPInputParams params;
    final VerifyOTPCallBack callback;

    VerifyOTPErrorListener(WalletApiRepository walletApiRepository, VerifyOTPInputParams params, VerifyOTPCallBack callback) {
        this.walletApiRepository = walletApiRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // With a null error the method returns without logging, updating the meta or notifying the
        // callback.
        if (error != null){
            Engine.logDebug(SendMoneyResultModel.decode("") + error.getMessage());
            // params must be non-null here, because procesRef is read from it. The stack-trace
            // slot stays null, since only the network error message is available.
            walletApiRepository.verifyOtpResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.VERIFY_OTP,
                    AppContext.Constants.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The same verifyOtpResult instance held by the repository goes to the callback, so
            // both refer to one object.
            callback.onVerifyOTPFinished(walletApiRepository.verifyOtpResult);
        }
    }
}
