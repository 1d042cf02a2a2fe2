/*
 * Holds two strings, a commit token and an order id, in a BaseRequestEntity subclass. Each is
 * stored and returned exactly as given and stays null until its setter runs.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class CommitPurchaseInputParam extends BaseRequestEntity {
    private String commitToken;
    private String orderId;

    public String getCommitToken() {
        return commitToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommitToken(String commitToken) {
        this.commitToken = commitToken;
    }
}
