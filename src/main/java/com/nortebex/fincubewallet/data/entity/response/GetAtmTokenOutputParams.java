/*
 * A BaseEntity response that carries one token string.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetAtmTokenOutputParams extends BaseEntity {

    /**
     * An opaque value, stored and returned as given; it is null until set.
     */
    private String atmToken;

    public GetAtmTokenOutputParams() {
    }

    public void setAtmToken(String atmToken) {
        this.atmToken = atmToken;
    }

    public String getAtmToken() {
        return atmToken;
    }
}
