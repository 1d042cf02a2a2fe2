/*
 * Reports a failed online payment limit check by putting a network-error meta, carrying the
 * request's procesRef, onto the result object held by the wallet repository. It then hands that
 * same object to the caller's callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitInputParam;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;

class CheckOnlinePaymentLimitErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error produces no log, no meta and no callback, so the caller is not notified in
        // that case.
        if (error != null) {
            Engine.logDebug(CorporationDefinitions.key("") + error.getMessage());

            // Only meta is replaced; any other data already on the shared result is left as it
            // was.
            walletRepository.checkOnlinePaymentLimitResult.meta = AppContext.Meta
                    .MetaFactory.create(AppContext.Meta.OperationType.CHECK_ONLINE_PAYMENT_LIMIT, AppContext.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParam.procesRef);
            callback.onCheckOnlinePaymentLimitFinished(walletRepository.checkOnlinePaymentLimitResult);
        }
    }

    CheckOnlinePaymentLimitErrorListener(WalletRepository walletRepository, CheckOnlinePaymentLimitInputParam inputParam,
                                         CheckOnlinePaymentLimitCallBack callback) {

        this.walletRepository = walletRepository;
        this.inputParam = inputParam;
        this.callback = callback;
    }

    final WalletRepository walletRepository;
    final CheckOnlinePaymentLimitInputParam inputParam;
    final CheckOnlinePaymentLimitCallBack callback;
}
