package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ConfirmAgreementCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.ConfirmAgreementInputParams;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

class ConfirmAgreementErrorListener implements Response.ErrorListener {

    final ConfirmAgreementInputParams requestParams;
    final ConfirmAgreementCallBack callback;
    final WalletApiRepository walletApiRepository;

    ConfirmAgreementErrorListener(WalletApiRepository walletApiRepository, ConfirmAgreementInputParams requestParams, ConfirmAgreementCallBack callback){
        this.walletApiRepository = walletApiRepository;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error is null, nothing is logged or stored and the callback is not called,
        // leaving the caller without a completion notice.
        if(error != null) {

            Engine.logDebug(CollectionTypes.decode("") + error.getMessage());

            walletApiRepository.confirmAgreementResult.meta = Constants.MetaFactory.create(Constants.OperationType.CONFIRM_AGREEMENT
                    , Constants.ErrorCode.ERROR_NETWORK
                    , null
                    , error.getMessage()
                    , requestParams.procesRef);

            callback.onConfirmAgreementFinished(walletApiRepository.confirmAgreementResult);
        }
    }
}
