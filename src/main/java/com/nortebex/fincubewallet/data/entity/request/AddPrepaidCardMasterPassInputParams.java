/*
 * Carries three String request values, a card token, an alias name for the card and a channel
 * type. Each is stored and returned as given through its setter and getter, and reads null until
 * set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class AddPrepaidCardMasterPassInputParams extends BaseRequestEntity {

    private String cardAliasName;
    private String channelType;
    private String cardToken;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardAliasName(String cardAliasName) {
        this.cardAliasName = cardAliasName;
    }

    public String getCardAliasName() {
        return cardAliasName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

}
