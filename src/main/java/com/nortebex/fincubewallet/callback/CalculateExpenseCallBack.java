/*
 * Receiver called with CalculateExpenseOutputParams when an expense calculation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CalculateExpenseOutputParams;

public interface CalculateExpenseCallBack {
    void onCalculateExpenseFinished(CalculateExpenseOutputParams response);
}
