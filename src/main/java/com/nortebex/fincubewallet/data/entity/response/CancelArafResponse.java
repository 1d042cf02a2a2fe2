/*
 * Response of the Araf cancel call, adding no fields to BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CancelArafResponse extends BaseEntity {

}
