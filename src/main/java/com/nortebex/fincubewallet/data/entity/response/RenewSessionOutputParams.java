package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

/**
 * Empty subclass. It carries only BaseEntity's members.
 */
public class RenewSessionOutputParams extends BaseEntity {
}
