/*
 * Top-up response carrying a success flag on top of BaseEntity; the flag is a primitive boolean,
 * so it reads false until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class TopUpResponse extends BaseEntity {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
