/*
 * Reports a failed MFS token V2 request. It sets a network-error meta, tagged with the procesRef
 * of the input that started the request, on the wallet repository's shared result and passes that
 * result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.MfsTokenV2Callback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.MfsTokenV2InputParam;

class MfsTokenV2ErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(WalletApiRepository.key("") + error.getMessage());

            // inputParam is dereferenced here, so the constructor must receive a non-null input
            // for this path to reach the callback.
            walletRepository.mfsTokenV2Result.meta = AppContext.Meta
                    .MetaFactory.create(AppContext.Meta.OperationType.MFS_TOKEN_V2, AppContext.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), inputParam.procesRef);
            callback.onMfsTokenV2Finished(walletRepository.mfsTokenV2Result);
        }
    }

    MfsTokenV2ErrorListener(WalletRepository walletRepository, MfsTokenV2InputParam inputParam,
                            MfsTokenV2Callback callback) {

        this.walletRepository = walletRepository;
        this.inputParam = inputParam;
        this.callback = callback;
    }

    final WalletRepository walletRepository;
    final MfsTokenV2InputParam inputParam;
    final MfsTokenV2Callback callback;
}
