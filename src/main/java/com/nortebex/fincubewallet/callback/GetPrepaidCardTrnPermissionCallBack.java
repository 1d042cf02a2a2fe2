/*
 * Receiver called with GetPrepaidCardTrnPermissionOutputParams when that permission request
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardTrnPermissionOutputParams;

public interface GetPrepaidCardTrnPermissionCallBack {
    void onGetPrepaidCardTrnPermissionFinished(GetPrepaidCardTrnPermissionOutputParams response);
}
