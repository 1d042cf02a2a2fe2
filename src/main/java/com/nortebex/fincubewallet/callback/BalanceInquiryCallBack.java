/*
 * Receiver called with BalanceInquiryOutputParams when a balance inquiry finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.BalanceInquiryOutputParams;

public interface BalanceInquiryCallBack {
    void onBalanceInquiryFinished(BalanceInquiryOutputParams response);
}
