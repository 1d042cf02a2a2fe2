/*
 * Wraps a list of GetCourierCardList entries on top of BaseEntity. The list is stored and returned
 * by reference, and the getter's doubled get prefix comes from the field name.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class GetCourierCardStatusOutputParams extends BaseEntity
{
    private List<GetCourierCardList> getCourierCardLists;

    public List<GetCourierCardList> getGetCourierCardLists() {
        return getCourierCardLists;
    }

    public void setGetCourierCardLists(List<GetCourierCardList> getCourierCardLists) {
        this.getCourierCardLists = getCourierCardLists;
    }

}
