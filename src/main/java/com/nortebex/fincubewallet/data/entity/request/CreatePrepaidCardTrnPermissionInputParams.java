/*
 * Binds a card token to a list of PermissionList entries in a BaseRequestEntity subclass.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

import java.util.List;

public class CreatePrepaidCardTrnPermissionInputParams extends BaseRequestEntity {

    private List<PermissionList> permissionList;
    private String cardToken;

    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * through getPermissionList; null is accepted.
     */
    public void setPermissionList(List<PermissionList> permissionList) {
        this.permissionList = permissionList;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public List<PermissionList> getPermissionList() {
        return permissionList;
    }

    public String getCardToken() {
        return cardToken;
    }
}
