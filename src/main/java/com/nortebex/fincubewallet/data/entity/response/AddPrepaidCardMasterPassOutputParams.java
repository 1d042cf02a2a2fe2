/*
 * Response with no fields of its own beyond BaseEntity; its explicit constructor does nothing the
 * implicit one would not.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class AddPrepaidCardMasterPassOutputParams extends BaseEntity {
    public AddPrepaidCardMasterPassOutputParams() {
    }
}
