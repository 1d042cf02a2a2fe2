/*
 * Receiver called with ConfirmPasswordOutputParams when a password confirmation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ConfirmPasswordOutputParams;

public interface ConfirmPasswordCallBack {
    void onConfirmPasswordFinished(ConfirmPasswordOutputParams response);
}
