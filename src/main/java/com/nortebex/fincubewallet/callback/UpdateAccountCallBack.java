/*
 * Single-method listener that receives an UpdateAccountOutputParams response through
 * onUpdateAccountFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.UpdateAccountOutputParams;

public interface UpdateAccountCallBack {
    void onUpdateAccountFinished(UpdateAccountOutputParams response);
}
