/*
 * Receiver for SetPrepaidCardPinOutputParams; the interface name adds Customer but its method name
 * does not.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SetPrepaidCardPinOutputParams;

public interface SetPrepaidCardPinCustomerCallBack {
    void onSetPrepaidCardPinFinished(SetPrepaidCardPinOutputParams response);
}
