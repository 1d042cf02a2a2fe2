/*
 * Receiver called with DeleteAccountOutputParams when an account deletion finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.DeleteAccountOutputParams;

public interface DeleteAccountCallBack {
    void onDeleteAccountFinished(DeleteAccountOutputParams response);
}
