/*
 * Response of the Vpos balance top-up, carrying one htmlForm string that stays null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class AddBalanceToWalletByVposOutputParams extends BaseEntity {
    private String htmlForm;

    public void setHtmlForm(String htmlForm) {
        this.htmlForm = htmlForm;
    }

    public String getHtmlForm() {
        return htmlForm;
    }
}
