/*
 * Single-method receiver for the AccountActionsInquiryOutputParams produced when an account
 * actions inquiry finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.AccountActionsInquiryOutputParams;

public interface AccountActionsInquiryCallBack {
    void onAccountActionsInquiryFinished(AccountActionsInquiryOutputParams response);
}
