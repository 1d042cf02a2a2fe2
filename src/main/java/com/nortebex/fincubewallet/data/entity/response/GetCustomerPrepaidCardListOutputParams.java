/*
 * Pairs a list of CardList items with a numeric customer id on top of BaseEntity. The id is a
 * primitive long, so an instance that never had it set reports 0 rather than null, while the list
 * stays null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class GetCustomerPrepaidCardListOutputParams extends BaseEntity {
    private List<CardList> cardList;
    private long customerId;

    public GetCustomerPrepaidCardListOutputParams() {
    }

    public void setCardList(List<CardList> cardList) {
        this.cardList = cardList;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public List<CardList> getCardList() {
        return cardList;
    }

    public long getCustomerId() {
        return customerId;
    }
}
