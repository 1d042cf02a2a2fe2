/*
 * Holds a corporation name, a subscriber reference and two lists, one of GameItem and one of
 * PackageItem entries, both typed from the request package, on top of BaseEntity. The two lists
 * are set and read independently. Nothing here links a package to a game or checks that either
 * list is non-null or non-empty.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.request.PackageItem;
import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceGetEpinDebtInfoResponse extends BaseEntity {
    private String corporationName;
    private List<GameItem> gameList;
    private List<PackageItem> packageList;
    private String subscriberReference;

    public List<PackageItem> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageItem> packageList) {
        this.packageList = packageList;
    }

    public void setGameList(List<GameItem> gameList) {
        this.gameList = gameList;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getSubscriberReference() {
        return subscriberReference;
    }

    public void setSubscriberReference(String subscriberReference) {
        this.subscriberReference = subscriberReference;
    }

    public List<GameItem> getGameList() {
        return gameList;
    }

}
