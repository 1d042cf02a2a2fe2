package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseEntity2;

/**
 * Shares its only field with MfsTokenV2InputParam, yet the two types are not interchangeable.
 */
public class MfsTokenInputParam extends BaseEntity2 {
    private String userValidationType;

    public String getUserValidationType() {
        return this.userValidationType;
    }

    public void setUserValidationType(String userValidationType) {
        this.userValidationType = userValidationType;
    }
}
