/*
 * Single-method listener: the implementer is handed the GetWalletCardInfoOutputParams response
 * through onShowCardInfoCallBackFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetWalletCardInfoOutputParams;

public interface ShowCardInfoCallBack {
    void onShowCardInfoCallBackFinished(GetWalletCardInfoOutputParams response);
}
