/*
 * Holds a single user validation type string beside the BaseRequestEntity fields. Its accessors
 * store and return the value unchanged, as in MfsTokenInputParam.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class MfsTokenV2InputParam extends BaseRequestEntity {
    private String userValidationType;

    public void setUserValidationType(String str) {
        this.userValidationType = str;
    }

    public String getUserValidationType() {
        return this.userValidationType;
    }
}
