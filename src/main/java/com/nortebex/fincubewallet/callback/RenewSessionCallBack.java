/*
 * Receiver called with RenewSessionOutputParams when a session renewal finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.RenewSessionOutputParams;

public interface RenewSessionCallBack {
    void onRenewSessionFinished(RenewSessionOutputParams response);
}
