/*
 * Response of an online payment limit check carrying an orderId and a token as Strings, both null
 * until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CheckOnlinePaymentLimitOutputParam extends BaseEntity {
    private String orderId;
    private String token;

    public String getOrderId() {
        return orderId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
