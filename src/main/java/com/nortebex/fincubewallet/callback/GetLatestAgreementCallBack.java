/*
 * Receiver called with GetLatestAgreementOutputParams when the latest agreement request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetLatestAgreementOutputParams;

public interface GetLatestAgreementCallBack {
    void onGetLatestAgreementFinished(GetLatestAgreementOutputParams response);
}
