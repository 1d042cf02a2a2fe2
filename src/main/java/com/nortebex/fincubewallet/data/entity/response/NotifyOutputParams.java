/*
 * Notify response that adds no fields to BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class NotifyOutputParams extends BaseEntity {
}
