/*
 * Response entity holding the transaction list of an account actions inquiry. Gson maps the JSON
 * txnList array onto a list of TxnList items, and the list reference is stored and returned as is.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountActionsInquiryOutputParams extends BaseEntity {

    @SerializedName("txnList")
    private List<TxnList> txnList;

    public void setTxnList(List<TxnList> txnList) {
        this.txnList = txnList;
    }

    public List<TxnList> getTxnList() {
        return txnList;
    }
}
