/*
 * Receiver called with ChangePasswordOutputParams when a password change finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ChangePasswordOutputParams;

public interface ChangePasswordCallBack {
    void onChangePasswordFinished(ChangePasswordOutputParams response);
}
