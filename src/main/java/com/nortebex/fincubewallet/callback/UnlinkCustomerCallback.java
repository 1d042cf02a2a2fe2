/*
 * Listener that receives an UnlinkCustomerOutputParams response through onUnlinkCustomerFinished;
 * interface methods are public whether or not the modifier is written.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerOutputParams;

public interface UnlinkCustomerCallback {
    public void onUnlinkCustomerFinished(UnlinkCustomerOutputParams response);

}
