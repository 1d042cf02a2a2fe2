/*
 * Carries one string, receiptBase64Content, on top of BaseEntity. The class stores and returns it
 * as text and never encodes or decodes it, so turning it into bytes is left to the caller.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetReceiptOutputParams extends BaseEntity {
    private String receiptBase64Content;

    public GetReceiptOutputParams() {
    }

    public void setReceiptBase64Content(String receiptBase64Content) {
        this.receiptBase64Content = receiptBase64Content;
    }

    public String getReceiptBase64Content() {
        return receiptBase64Content;
    }

}
