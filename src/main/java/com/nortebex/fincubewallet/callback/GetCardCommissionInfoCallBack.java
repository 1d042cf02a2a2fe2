/*
 * Receiver called with GetCardCommissionInfoOutputParams when the card commission info request
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetCardCommissionInfoOutputParams;

public interface GetCardCommissionInfoCallBack {
    void onGetCardCommissionInfoFinished(GetCardCommissionInfoOutputParams response);
}
