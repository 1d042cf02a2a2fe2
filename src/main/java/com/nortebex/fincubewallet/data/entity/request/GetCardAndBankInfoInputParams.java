/*
 * Wraps one bin number in a BaseRequestEntity subclass. It is kept as a string, so leading zeros
 * survive.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetCardAndBankInfoInputParams extends BaseRequestEntity {
    private String binNumber;
    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }
}
