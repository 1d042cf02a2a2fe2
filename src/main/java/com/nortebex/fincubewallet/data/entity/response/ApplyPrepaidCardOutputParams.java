/*
 * Response for a prepaid card application that adds nothing to BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class ApplyPrepaidCardOutputParams extends BaseEntity {

}
