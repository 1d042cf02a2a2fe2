/*
 * Response wrapper with one string field named for Base64 receipt content; nothing in this class
 * encodes, decodes or checks that string.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class InvoiceGetReceiptInfoResponse extends BaseEntity {

    private String receiptBase64Content;

    public void setReceiptBase64Content(String receiptBase64Content) {
        this.receiptBase64Content = receiptBase64Content;
    }

    public String getReceiptBase64Content() {
        return receiptBase64Content;
    }
}
