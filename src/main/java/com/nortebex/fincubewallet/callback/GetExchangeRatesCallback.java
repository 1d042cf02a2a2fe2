/*
 * Receiver called with GetExchangeRatesOutputParams when the exchange rates request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.GetExchangeRatesOutputParams;

public interface GetExchangeRatesCallback {
    void onGetExchangeRatesFinished(GetExchangeRatesOutputParams response);
}
