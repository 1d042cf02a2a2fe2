/*
 * Wraps a list of PermissionList items, a type taken from the request package, on top of
 * BaseEntity. The setter stores the list reference and the getter returns it unchanged, so it is
 * null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.request.PermissionList;
import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class GetPrepaidCardTrnPermissionOutputParams extends BaseEntity {
    private List<PermissionList> permissionList;

    public GetPrepaidCardTrnPermissionOutputParams() {
    }

    public void setPermissionList(List<PermissionList> permissionList) {
        this.permissionList = permissionList;
    }

    public List<PermissionList> getPermissionList() {
        return permissionList;
    }

}
