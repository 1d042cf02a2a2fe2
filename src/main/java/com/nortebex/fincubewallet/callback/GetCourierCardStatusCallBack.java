/*
 * Receiver called with GetCourierCardStatusOutputParams when the courier card status request
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetCourierCardStatusOutputParams;

public interface GetCourierCardStatusCallBack {
    void onGetCourierCardStatusFinished(GetCourierCardStatusOutputParams response);
}
