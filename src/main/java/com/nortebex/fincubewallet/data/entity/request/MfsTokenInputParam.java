/*
 * Request holder that adds one user validation type string to BaseRequestEntity. The value is
 * stored and returned unchanged and is null until it is set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class MfsTokenInputParam extends BaseRequestEntity {
    private String userValidationType;

    public String getUserValidationType() {
        return this.userValidationType;
    }

    public void setUserValidationType(String userValidationType) {
        this.userValidationType = userValidationType;
    }
}
