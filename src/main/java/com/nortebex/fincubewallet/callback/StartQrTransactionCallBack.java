/*
 * Single-method listener that hands a StartQrTransactionOutputParams response to its implementer
 * through onStartQrTransactionFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.StartQrTransactionOutputParams;

public interface StartQrTransactionCallBack {
    void onStartQrTransactionFinished(StartQrTransactionOutputParams response);
}
