/*
 * Receiver called with LogoutOutputParams when a logout finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.LogoutOutputParams;

public interface LogoutCallBack {
    void onLogoutFinished(LogoutOutputParams response);
}
