/*
 * Single-method listener that hands a TransferMoneyToBankAccountOutputParams response to its
 * implementer through onTransferMoneyToBankAccountFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.TransferMoneyToBankAccountOutputParams;

public interface TransferMoneyToBankAccountCallBack {
    void onTransferMoneyToBankAccountFinished(TransferMoneyToBankAccountOutputParams response);
}
