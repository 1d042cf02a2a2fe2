/*
 * Receiver called with GetCustomerPrepaidCardListOutputParams when the customer's prepaid card
 * list request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetCustomerPrepaidCardListOutputParams;

public interface GetCustomerPrepaidCardListCallBack {
    void onGetCustomerPrepaidCardListFinished(GetCustomerPrepaidCardListOutputParams response);
}
