/*
 * Groups a card token with an old and a new PIN block, all strings, in a BaseRequestEntity
 * subclass.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetPrepaidCardPinOperationInputParams extends BaseRequestEntity {

    /**
     * The PIN blocks are kept as opaque strings. This class neither builds nor checks their
     * format, so callers must supply them already formed.
     */
    private String oldPinBlock;
    private String newPinBlock;
    private String cardToken;

    public String getCardToken() {
        return cardToken;
    }

    public void setNewPinBlock(String newPinBlock) {
        this.newPinBlock = newPinBlock;
    }

    public String getNewPinBlock() {
        return newPinBlock;
    }

    public String getOldPinBlock() {
        return oldPinBlock;
    }

    public void setOldPinBlock(String oldPinBlock) {
        this.oldPinBlock = oldPinBlock;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
