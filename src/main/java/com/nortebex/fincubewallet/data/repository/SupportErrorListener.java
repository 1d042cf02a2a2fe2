/*
 * Reports a failed Volley support request. It writes a NETWORK_ERROR meta, with the Volley message
 * and the input's process reference, onto the supportResult held by the WalletApiRepository. It
 * then passes that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SupportCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.SupportInputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

class SupportErrorListener implements Response.ErrorListener {

    final WalletApiRepository walletApiRepository;
    final SupportInputParams supportParams;
    final SupportCallBack supportCallback;


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // A null error is dropped: no meta is written and the callback is not called.
        if (volleyError != null) {
            Engine.logDebug(SendMoneyResultModel.unscramble("") + volleyError.getMessage());


            walletApiRepository.supportResult.meta =
                    AppContext.Status.MetaFactory.create(
                            // Operation Type
                            AppContext.Status.OperationType.SUPPORT,
                            // Error code
                            AppContext.Status.ErrorCode.NETWORK_ERROR,
                            null,
                            volleyError.getMessage(),
                            supportParams.procesRef);


            supportCallback.onSupportFinished(walletApiRepository.supportResult);
        }

    }


    /**
     * supportParams must be non-null when an error arrives, since its procesRef is read there; the
     * repository and callback are likewise used without checks.
     */
    SupportErrorListener(
            WalletApiRepository walletApiRepository,
            SupportInputParams supportParams,
            SupportCallBack supportCallBack) {

        this.walletApiRepository = walletApiRepository;

        this.supportParams = supportParams;

        this.supportCallback = supportCallBack;

    }


}
