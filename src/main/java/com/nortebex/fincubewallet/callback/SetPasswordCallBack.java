/*
 * Receiver called with SetPasswordOutputParams when a password set operation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SetPasswordOutputParams;

public interface SetPasswordCallBack {
    void onSetPasswordFinished(SetPasswordOutputParams response);
}
