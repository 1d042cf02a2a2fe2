/*
 * Handles a failed exchange-rates request by writing a network-error meta, with the error's
 * message and no process reference, onto the exchange rates result held by the bank account
 * repository. It then passes that shared object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetExchangeRatesCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.EndpointStrings;

class GetExchangeRatesErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null error nothing is logged or reported and the callback is not invoked.
        if (error != null) {
            Engine.logDebug(EndpointStrings.key("") + error.getMessage());

            bankAccountRepository.exchangeRatesResult.meta = AppContext.Meta
                    .MetaFactory.create(AppContext.Meta.OperationType.GET_EXCHANGE_RATES, AppContext.Meta.ErrorCode.NETWORK_ERROR, null, error.getMessage(), null);
            callback.onGetExchangeRatesFinished(bankAccountRepository.exchangeRatesResult);
        }
    }

    GetExchangeRatesErrorListener(BankAccountRepository bankAccountRepository,
                                  GetExchangeRatesCallback callback) {

        this.bankAccountRepository = bankAccountRepository;
        this.callback = callback;
    }

    final BankAccountRepository bankAccountRepository;
    final GetExchangeRatesCallback callback;
}
