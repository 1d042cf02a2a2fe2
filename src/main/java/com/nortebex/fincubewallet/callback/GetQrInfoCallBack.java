/*
 * Receiver called with GetQrInfoOutputParams when a QR info request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetQrInfoOutputParams;

public interface GetQrInfoCallBack {
    void onGetQrInfoFinished(GetQrInfoOutputParams response);
}
