/*
 * Listener that receives an UnlinkCustomerV2OutputParams response, a type separate from
 * UnlinkCustomerOutputParams, through onUnlinkCustomerV2Finished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.UnlinkCustomerV2OutputParams;

public interface UnlinkCustomerV2Callback {
    public void onUnlinkCustomerV2Finished(UnlinkCustomerV2OutputParams response);
}
