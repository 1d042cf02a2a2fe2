/*
 * Second version of the online payment limit check response, with the same orderId and token
 * fields as the first but declared as a separate type, so the two are not interchangeable.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CheckOnlinePaymentLimitV2OutputParam extends BaseEntity {
    private String orderId;
    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
