/*
 * Receiver called with GetCardAndBankInfoOutputParams when the card and bank info request
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetCardAndBankInfoOutputParams;

public interface GetCardAndBankInfoCallBack {
    void onGetCardAndBankInfoFinished(GetCardAndBankInfoOutputParams response);
}
