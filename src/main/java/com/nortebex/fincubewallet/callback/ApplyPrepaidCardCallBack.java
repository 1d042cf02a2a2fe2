/*
 * Receiver called with ApplyPrepaidCardOutputParams when the prepaid card application finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ApplyPrepaidCardOutputParams;

public interface ApplyPrepaidCardCallBack {
    void onApplyPrepaidCardFinished(ApplyPrepaidCardOutputParams response);
}
