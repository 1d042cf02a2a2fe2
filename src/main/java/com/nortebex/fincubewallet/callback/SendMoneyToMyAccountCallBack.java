/*
 * Receiver called with SendMoneyToMyAccountOutputParams when a transfer to the user's own account
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SendMoneyToMyAccountOutputParams;

public interface SendMoneyToMyAccountCallBack {
    void onSendMoneyToMyAccountFinished(SendMoneyToMyAccountOutputParams response);
}
