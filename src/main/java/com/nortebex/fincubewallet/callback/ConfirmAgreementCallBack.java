/*
 * Receiver called with ConfirmAgreementOutputParams when an agreement confirmation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ConfirmAgreementOutputParams;

public interface ConfirmAgreementCallBack {
    void onConfirmAgreementFinished(ConfirmAgreementOutputParams response);
}
