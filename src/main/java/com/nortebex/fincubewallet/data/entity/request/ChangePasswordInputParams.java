/*
 * Carries an old and a new password as plain Strings. Neither setter checks or compares the
 * values, and each reads null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class ChangePasswordInputParams extends BaseRequestEntity {

    private String newPassword;
    private String oldPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

}
