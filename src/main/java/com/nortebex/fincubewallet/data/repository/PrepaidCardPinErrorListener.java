/*
 * Handles a failed prepaid card PIN request by writing a networkError meta into WalletRepository's
 * getPrepaidCardPinResult and handing that object to GetPrepaidCardPinOperationCallBack. The
 * procesRef from the input params is carried into the meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardPinOperationCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardPinOperationInputParams;

class PrepaidCardPinErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final GetPrepaidCardPinOperationInputParams params;
    final GetPrepaidCardPinOperationCallBack callback;

    PrepaidCardPinErrorListener(WalletRepository walletRepository, GetPrepaidCardPinOperationInputParams params, GetPrepaidCardPinOperationCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error is null, nothing is logged, the result is left as it was, and the
        // callback is not invoked.
        if (error != null) {
            Engine.logDebug(BankAccountRepository.decode("")
                    + error.getMessage());
            // The meta is built with networkError, a null detail, the Volley error message and
            // procesRef.
            walletRepository.getPrepaidCardPinResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.prepaidCardPin, AppContext.Constants.ErrorCode.networkError, null, error.getMessage(), params.procesRef);
            callback.onGetPrepaidCardPinOperationFinished(walletRepository.getPrepaidCardPinResult);
        }
    }
}
