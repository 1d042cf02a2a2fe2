/*
 * Receiver for the V2 online payment limit check, a separate type from the first version's
 * callback.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CheckOnlinePaymentLimitV2OutputParam;

public interface CheckOnlinePaymentLimitV2CallBack {
    void onCheckOnlinePaymentLimitV2Finished(CheckOnlinePaymentLimitV2OutputParam response);
}
