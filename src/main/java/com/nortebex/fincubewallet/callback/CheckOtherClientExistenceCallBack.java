/*
 * Receiver called with CheckOtherClientExistenceOutputParams when the other client existence check
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CheckOtherClientExistenceOutputParams;

public interface CheckOtherClientExistenceCallBack {
    void onCheckOtherClientExistenceFinished(CheckOtherClientExistenceOutputParams response);
}
