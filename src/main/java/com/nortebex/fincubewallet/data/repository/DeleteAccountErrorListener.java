/*
 * Handles a failed delete-account network request. It logs the message, writes a NETWORK_ERROR
 * meta tagged DELETE_ACCOUNT, carrying the request's procesRef, into the repository's
 * deleteAccountResult, and hands that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.DeleteAccountCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

class DeleteAccountErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final DeleteAccountInputParams params;
    final DeleteAccountCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error is null the method does nothing at all, so the callback is not invoked.
        if (error != null){
            Engine.logDebug(DebtList.decode("") + error.getMessage());
            // The params field must be non-null here, because its procesRef is read while building
            // the meta.
            walletRepository.deleteAccountResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.DELETE_ACCOUNT,
                    AppContext.Constants.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    params.procesRef);

            // The same deleteAccountResult instance the repository owns is passed on, so the
            // caller and repository see one object.
            callback.onDeleteAccountFinished(walletRepository.deleteAccountResult);
        }
    }

    DeleteAccountErrorListener(WalletRepository walletRepository, DeleteAccountInputParams params, DeleteAccountCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }
}
