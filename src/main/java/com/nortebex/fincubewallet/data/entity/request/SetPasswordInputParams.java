package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Same single password field as LoginWithPasswordInputParams, but a separate type.
 */
public class SetPasswordInputParams extends BaseEntity2 {
    private String password;

    public void setPassword(String value) {
        this.password = value;
    }

    public String getPassword() {
        return this.password;
    }
}
