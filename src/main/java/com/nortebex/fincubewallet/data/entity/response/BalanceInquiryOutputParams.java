/*
 * Response of a balance inquiry holding the wallets as a list of WalletListModel items; the setter
 * stores and the getter returns the same list reference without copying.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class BalanceInquiryOutputParams extends BaseEntity {
    private List<WalletListModel> walletList;

    public void setWalletList(List<WalletListModel> walletList) {
        this.walletList = walletList;
    }

    public List<WalletListModel> getWalletList() {
        return walletList;
    }
}
