/*
 * Wraps one list of ExchangeRates items on top of BaseEntity. The list reference is stored and
 * returned as given, with no copy and no null check.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class GetExchangeRatesOutputParams extends BaseEntity {
    private List<ExchangeRates> exchangeRates;

    public List<ExchangeRates> getExchangeRates() {
        return exchangeRates;
    }

    public void setExchangeRates(List<ExchangeRates> exchangeRates) {
        this.exchangeRates = exchangeRates;
    }
}
