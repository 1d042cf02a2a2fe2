/*
 * Single-method listener that hands an UpdatePrepaidCardStatusOutputParams response to its
 * implementer through onUpdatePrepaidCardStatusFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.UpdatePrepaidCardStatusOutputParams;

public interface UpdatePrepaidCardStatusCallBack {
    void onUpdatePrepaidCardStatusFinished(UpdatePrepaidCardStatusOutputParams response);
}
