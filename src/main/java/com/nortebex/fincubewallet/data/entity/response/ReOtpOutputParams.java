package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

/**
 * No fields of its own. All data lives in BaseEntity.
 */
public class ReOtpOutputParams extends BaseEntity {
}
