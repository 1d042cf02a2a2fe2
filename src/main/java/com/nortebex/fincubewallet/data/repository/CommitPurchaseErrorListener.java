/*
 * Handles the error side of a commit purchase request. It writes a network-error meta, carrying
 * the failure message and the request's procesRef, into the wallet repository's shared commit
 * result and passes that result to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.NETWORK_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.MetaBuilder.buildMeta;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ServiceType.COMMIT_PURCHASE;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CommitPurchaseCallBack;
import com.nortebex.fincubewallet.common.CommonStrings;
import com.nortebex.fincubewallet.data.entity.request.CommitPurchaseInputParam;

/**
 * Reports a failed commit purchase request as a network error.
 */

class CommitPurchaseErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    /**
     * Only procesRef is read from it, to link the error meta to the request.
     */
    final CommitPurchaseInputParam inputParam;
    final CommitPurchaseCallBack callback;

    CommitPurchaseErrorListener(WalletRepository walletRepository, CommitPurchaseInputParam inputParam,
                                CommitPurchaseCallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParam = inputParam;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error nothing is recorded and the callback is not called.
        if (error != null) {
            Engine.logDebug(CommonStrings.decode("") + error.getMessage());
            // The result object lives on the repository, so this overwrites any meta left by an
            // earlier commit call before the callback sees it.
            walletRepository.commitPurchaseResult.meta
                    = buildMeta(COMMIT_PURCHASE, NETWORK_ERROR, null, error.getMessage(), inputParam.procesRef);
            callback.onCommitPurchaseFinished(walletRepository.commitPurchaseResult);
        }
    }
}
