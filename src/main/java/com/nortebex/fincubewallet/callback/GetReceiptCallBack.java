/*
 * Receiver called with GetReceiptOutputParams when a receipt request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetReceiptOutputParams;

public interface GetReceiptCallBack {
    void onGetReceiptFinished(GetReceiptOutputParams response);
}
