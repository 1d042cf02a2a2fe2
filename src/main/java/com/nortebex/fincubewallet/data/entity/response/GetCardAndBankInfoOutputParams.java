/*
 * Holds three text values, card type, bank name and bank code, on top of whatever BaseEntity
 * carries. Each is read and written only through its own getter and setter, nothing is checked,
 * and any field stays null until it is set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetCardAndBankInfoOutputParams extends BaseEntity {
    private String cardType;
    private String bankName;
    private String bankCode;

    public String getCardType() {
        return cardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
