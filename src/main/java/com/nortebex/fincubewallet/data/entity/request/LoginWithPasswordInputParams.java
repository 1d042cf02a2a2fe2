package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

/**
 * Holds only the password; other request fields come from BaseRequestEntity.
 */
public class LoginWithPasswordInputParams extends BaseRequestEntity {
    private String password;

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
