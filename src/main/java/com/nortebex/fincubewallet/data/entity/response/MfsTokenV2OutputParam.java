/*
 * Response payload of the same shape as MfsTokenOutputParam: one token string on top of
 * BaseEntity, null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class MfsTokenV2OutputParam extends BaseEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
