/*
 * Response payload for a send-money call, holding a list of SendMoneyResultModel entries on top of
 * BaseEntity, stored and returned by reference and null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class SendMoneyOutputParams extends BaseEntity {

    private List<SendMoneyResultModel> sendMoneyResult;

    public List<SendMoneyResultModel> getSendMoneyResult() {
        return sendMoneyResult;
    }

    public void setSendMoneyResult(List<SendMoneyResultModel> sendMoneyResult) {
        this.sendMoneyResult = sendMoneyResult;
    }

}
