/*
 * Receiver called with CreatePrepaidCardTrnPermissionOutputParams when the
 * CreatePrepaidCardTrnPermission operation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CreatePrepaidCardTrnPermissionOutputParams;

public interface CreatePrepaidCardTrnPermissionCallBack {
    void onCreatePrepaidCardTrnPermissionFinished(CreatePrepaidCardTrnPermissionOutputParams response);
}
