package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Holds only the password; other request fields come from BaseEntity2.
 */
public class LoginWithPasswordInputParams extends BaseEntity2 {
    private String password;

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
