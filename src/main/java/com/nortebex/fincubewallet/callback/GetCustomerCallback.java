/*
 * Receiver for GetCustomerInfoOutputParams; the interface name drops the Info that its method name
 * keeps.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetCustomerInfoOutputParams;

public interface GetCustomerCallback {
    void onGetCustomerInfoFinished(GetCustomerInfoOutputParams response);
}
