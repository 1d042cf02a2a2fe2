/*
 * Converts a Volley network error for a transfer to a bank account into a NETWORK_ERROR meta on
 * the repository's transferOutput, and hands that object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.TransferMoneyToBankAccountCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.TransferMoneyToBankAccountInputParams;

class TransferMoneyToBankAccountErrorListener implements Response.ErrorListener {
    final WalletRepository walletRepository;
    final TransferMoneyToBankAccountInputParams params;
    final TransferMoneyToBankAccountCallBack callback;

    TransferMoneyToBankAccountErrorListener(WalletRepository walletRepository, TransferMoneyToBankAccountInputParams params, TransferMoneyToBankAccountCallBack callback) {
        this.callback = callback;
        this.walletRepository = walletRepository;
        this.params = params;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error skips both the meta update and the callback, so the caller gets no result
        // for it.
        if (error != null) {
            // The meta carries the request's procesRef, so the failure is tied to the transfer
            // that was sent.
            walletRepository.transferOutput.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.TRANSFER_MONEY_TO_BANK_ACCOUNT, AppContext.Codes.ErrorCode.NETWORK_ERROR, null, error.getMessage(), params.procesRef);
            callback.onTransferMoneyToBankAccountFinished(walletRepository.transferOutput);
        }
    }
}
