/*
 * Receiver for a top-up refund; its result arrives as a TopUpResponse.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.TopUpResponse;

public interface RefundTopUpCallBack {
    void onRefundTopUpFinished(TopUpResponse response);
}
