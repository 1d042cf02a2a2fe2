/*
 * Request holder for changing a prepaid card PIN. It carries a card token plus the old and new PIN
 * blocks as strings on top of BaseRequestEntity. All three are stored exactly as given, with no
 * formatting, encoding or length check in this class.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SetPrepaidCardPinInputParams extends BaseRequestEntity {
    private String cardToken;
    private String newPinBlock;
    private String oldPinBlock;

    public String getCardToken() {
        return this.cardToken;
    }

    public void setNewPinBlock(String newPinBlock) {
        this.newPinBlock = newPinBlock;
    }

    public String getNewPinBlock() {
        return this.newPinBlock;
    }

    public String getOldPinBlock() {
        return this.oldPinBlock;
    }

    public void setOldPinBlock(String oldPinBlock) {
        this.oldPinBlock = oldPinBlock;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
