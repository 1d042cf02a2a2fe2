/*
 * Receiver called with a SendMsisdnResponse when the SendMsisdn request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SendMsisdnResponse;

public interface SendMsisdnCallBack {
    void onSendMsisdnFinished(SendMsisdnResponse response);
}
