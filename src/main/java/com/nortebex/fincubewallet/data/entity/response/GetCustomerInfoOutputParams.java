/*
 * Holds a nested CustomerData object plus three strings, the default bank account name and number
 * and a wallet id, on top of BaseEntity. Setters store references as given and getters return
 * them. The CustomerData instance is therefore shared with whoever set it, and changes made to it
 * show through this object.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class GetCustomerInfoOutputParams extends BaseEntity {

    private CustomerData customerData;
    private String defaultBankAccountName;
    private String defaultBankAccountNumber;
    private String walletId;

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setDefaultBankAccountName(String defaultBankAccountName) {
        this.defaultBankAccountName = defaultBankAccountName;
    }

    public void setDefaultBankAccountNumber(String defaultBankAccountNumber) {
        this.defaultBankAccountNumber = defaultBankAccountNumber;
    }

    public String getDefaultBankAccountName() {
        return defaultBankAccountName;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getDefaultBankAccountNumber() {
        return defaultBankAccountNumber;
    }
}
