/*
 * Receiver called with SendMoneyOutputParams when a money transfer finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SendMoneyOutputParams;

public interface SendMoneyCallBack {
    void onSendMoneyFinished(SendMoneyOutputParams response);
}
