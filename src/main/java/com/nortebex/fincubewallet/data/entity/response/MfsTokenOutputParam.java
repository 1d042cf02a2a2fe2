/*
 * Response payload holding a single token string on top of BaseEntity; the token is null until
 * set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class MfsTokenOutputParam extends BaseEntity {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
