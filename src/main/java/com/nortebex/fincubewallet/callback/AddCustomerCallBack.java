/*
 * Receiver called with AddCustomerOutputParams when the add customer operation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.AddCustomerOutputParams;

public interface AddCustomerCallBack {
    void onAddCustomerFinished(AddCustomerOutputParams response);
}
