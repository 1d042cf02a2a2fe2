/*
 * Receiver called with GetAtmTokenOutputParams when an ATM token request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetAtmTokenOutputParams;

public interface GetAtmTokenCallBack {
    void onGetAtmTokenFinished(GetAtmTokenOutputParams response);
}
