/*
 * Receiver called with DeleteClientInfoOutputParams when a client info deletion finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.DeleteClientInfoOutputParams;

public interface DeleteClientInfoCallBack {
    void onDeleteClientInfoFinished(DeleteClientInfoOutputParams response);
}
