/*
 * Receives ActivateCardByCustomerOutputParams; the activation response listener calls it for
 * server replies and parse failures alike.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.ActivateCardByCustomerOutputParams;

public interface ActivateCardByCustomerCallBack {
    void onActivateCardByCustomerFinished(ActivateCardByCustomerOutputParams response);
}
