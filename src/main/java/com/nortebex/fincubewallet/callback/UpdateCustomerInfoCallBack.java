/*
 * Single-method listener that hands an UpdateCustomerInfoOutputParams response to its implementer
 * through onUpdateCustomerInfoFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.UpdateCustomerInfoOutputParams;

public interface UpdateCustomerInfoCallBack {
    void onUpdateCustomerInfoFinished(UpdateCustomerInfoOutputParams response);
}
