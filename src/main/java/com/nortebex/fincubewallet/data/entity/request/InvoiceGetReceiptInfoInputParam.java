/*
 * Holds one string, productTrxRefNo, in a BaseRequestEntity subclass. Leading zeros or non-digit
 * characters pass through untouched.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class InvoiceGetReceiptInfoInputParam extends BaseRequestEntity {

    private String productTrxRefNo;

    public String getProductTrxRefNo() {
        return productTrxRefNo;
    }

    public void setProductTrxRefNo(String productTrxRefNo) {
        this.productTrxRefNo = productTrxRefNo;
    }
}
