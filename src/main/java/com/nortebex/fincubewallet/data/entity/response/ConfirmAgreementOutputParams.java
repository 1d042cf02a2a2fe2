/*
 * An empty response type that adds nothing to the inherited BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class ConfirmAgreementOutputParams extends BaseEntity {

    public ConfirmAgreementOutputParams() {
    }
}
