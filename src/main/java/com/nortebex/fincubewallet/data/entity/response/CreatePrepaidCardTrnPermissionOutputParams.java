/*
 * A response type that declares no fields beyond what BaseEntity gives it.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CreatePrepaidCardTrnPermissionOutputParams extends BaseEntity {

    public CreatePrepaidCardTrnPermissionOutputParams() {
    }
}
