/*
 * Adds no fields or behavior to BaseEntity, only its own type with a no-argument constructor.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetPrepaidCardPinOperationOutputParams extends BaseEntity {

    public GetPrepaidCardPinOperationOutputParams() {
    }
}
