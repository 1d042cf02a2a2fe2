/*
 * Receiver called with GetPrepaidCardPinOperationOutputParams when the prepaid card PIN operation
 * request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardPinOperationOutputParams;

public interface GetPrepaidCardPinOperationCallBack {
    void onGetPrepaidCardPinOperationFinished(GetPrepaidCardPinOperationOutputParams response);
}
