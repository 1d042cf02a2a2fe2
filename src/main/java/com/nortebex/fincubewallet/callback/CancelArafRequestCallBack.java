/*
 * Receiver called with a CancelArafResponse when the cancel request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CancelArafResponse;

public interface CancelArafRequestCallBack {
    void onCancelArafRequestFinished(CancelArafResponse response);
}
