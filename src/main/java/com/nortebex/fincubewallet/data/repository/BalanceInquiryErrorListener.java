/*
 * Reports a failed balance-inquiry request by writing a NETWORK_ERROR meta, tagged
 * BALANCE_INQUIRY, into the wallet repository's balanceInquiryOutput. It then passes that object
 * to the callback, so failures reach the caller through the same type as successes.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BalanceInquiryCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.view.XorStringDecoder;

class BalanceInquiryErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final BalanceInquiryCallBack callback;

    BalanceInquiryErrorListener(WalletRepository walletRepository, BalanceInquiryCallBack callback) {
        this.walletRepository = walletRepository;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // With a null error, nothing is logged, the meta is not replaced and the callback is not
        // called.
        if (error != null){
            Engine.logDebug(XorStringDecoder.decode("") + error.getMessage());
            // The last argument is null because this listener is given no request parameters and
            // so has no procesRef to pass on.
            walletRepository.balanceInquiryOutput.meta =
                    AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.BALANCE_INQUIRY,
                            AppContext.Constants.ErrorCode.NETWORK_ERROR,
                            null,
                            error.getMessage(),
                            null);

            callback.onBalanceInquiryFinished(walletRepository.balanceInquiryOutput);
        }
    }
}
