/*
 * Receiver called with CommitPurchaseOutputParam when a purchase commit finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CommitPurchaseOutputParam;

public interface CommitPurchaseCallBack {
    void onCommitPurchaseFinished(CommitPurchaseOutputParam response);
}
