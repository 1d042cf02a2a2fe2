/*
 * Declares no members of its own and only extends BaseEntity.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class UpdateAccountOutputParams extends BaseEntity {

}
