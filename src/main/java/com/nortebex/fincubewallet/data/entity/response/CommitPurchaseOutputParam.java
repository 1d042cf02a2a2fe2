/*
 * An empty response type that carries only what BaseEntity provides.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class CommitPurchaseOutputParam extends BaseEntity {

    public CommitPurchaseOutputParam() {
    }
}
