/*
 * Empty subclass of BaseEntity whose only member is a no-argument constructor.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InitResponse extends BaseEntity {

    public InitResponse() {
    }
}
