/*
 * Holds a single password string in a BaseRequestEntity subclass, stored and returned exactly as
 * passed, and null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ConfirmPasswordInputParams extends BaseRequestEntity {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
