/*
 * Request holder that adds one password string to BaseRequestEntity. The setter stores the value
 * unchanged and the getter returns it.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SetPasswordInputParams extends BaseRequestEntity {
    private String password;

    public void setPassword(String value) {
        this.password = value;
    }

    public String getPassword() {
        return this.password;
    }
}
