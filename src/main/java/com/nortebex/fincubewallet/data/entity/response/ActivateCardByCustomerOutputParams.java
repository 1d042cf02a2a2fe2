/*
 * Response of card activation that adds no fields to those inherited from BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class ActivateCardByCustomerOutputParams extends BaseEntity {

}
