/*
 * Response payload carrying an integer message type and a JSON string that this class keeps
 * unparsed; messageType reads 0 until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class SendMsisdnResponse extends BaseEntity {
    private int messageType;
    private String jsonData;

    public int getMessageType() {
        return messageType;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getJsonData() {
        return jsonData;
    }
}
