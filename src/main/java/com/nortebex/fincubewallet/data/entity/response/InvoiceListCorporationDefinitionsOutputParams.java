/*
 * Response payload listing corporation definitions: a BaseEntity subclass holding one List of
 * CorporationDefinitions, stored and returned by reference and left null until
 * setCorporationDefinitions runs.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceListCorporationDefinitionsOutputParams extends BaseEntity {

    private List<CorporationDefinitions> corporationDefinitions;

    public List<CorporationDefinitions> getCorporationDefinitions() {
        return corporationDefinitions;
    }

    public void setCorporationDefinitions(List<CorporationDefinitions> corporationDefinitions) {
        this.corporationDefinitions = corporationDefinitions;
    }
}
