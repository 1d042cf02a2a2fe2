/*
 * Carries the inputs of a paged, date-bounded lookup for a wallet and card token: start and end
 * date plus index, size and totalCount. Every field is a String with a plain getter and setter, so
 * dates and counts pass through as text with no parsing, range checks or defaults, and any field
 * never set reads null.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class AccountActionsInquiryInputParams extends BaseRequestEntity {

    private String walletId;
    private String totalCount;
    private String cardToken;
    private String size;
    private String endDate;
    /**
     * index and size are text, so the caller must format page values itself; nothing here checks
     * that they are numeric.
     */
    private String index;
    private String startDate;

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSize() {
        return size;
    }

    public String getTotalCount() {
        return totalCount;
    }

}
