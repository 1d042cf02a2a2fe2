/*
 * Receiver called with CancelAtmTokenOutputParams when an ATM token cancellation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CancelAtmTokenOutputParams;

public interface CancelAtmTokenCallBack {
    void onCancelAtmTokenFinished(CancelAtmTokenOutputParams response);
}
