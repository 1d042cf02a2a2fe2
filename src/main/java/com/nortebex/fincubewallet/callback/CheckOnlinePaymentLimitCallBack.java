/*
 * Receiver for the first-version online payment limit check, delivering a
 * CheckOnlinePaymentLimitOutputParam.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitOutputParam;

public interface CheckOnlinePaymentLimitCallBack {
    void onCheckOnlinePaymentLimitFinished(CheckOnlinePaymentLimitOutputParam response);
}
