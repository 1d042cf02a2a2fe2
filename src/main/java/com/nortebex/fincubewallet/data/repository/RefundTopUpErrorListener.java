/*
 * Reports a Volley network error for a top-up refund as a NETWORK_ERROR meta on the repository's
 * topUpResult, then passes that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.TopUpRequest;

class RefundTopUpErrorListener implements Response.ErrorListener {
    /**
     * Owner of topUpResult, which this refund listener overwrites rather than using a
     * refund-specific result.
     */
    final WalletRepository walletRepository;
    final TopUpRequest request;
    final RefundTopUpCallBack callback;

    RefundTopUpErrorListener(WalletRepository walletRepository, TopUpRequest request, RefundTopUpCallBack callback) {
        this.callback = callback;
        this.walletRepository = walletRepository;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error nothing is written and the callback never runs.
        if (error != null) {
            walletRepository.topUpResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.REFUND_TOP_UP, AppContext.Codes.ErrorCode.NETWORK_ERROR, null, error.getMessage(), request.procesRef);
            callback.onRefundTopUpFinished(walletRepository.topUpResult);
        }
    }
}
