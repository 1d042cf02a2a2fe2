/*
 * Beside the card token, holds live UI objects in a BaseRequestEntity subclass: an Android
 * Activity and a FincubeVirtualCardView.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.view.FincubeVirtualCardView;

public class GetWalletCardInfoInputParams extends BaseRequestEntity {

    /**
     * The Activity and the view are stored by reference, so the getters return the very same
     * instances the caller set, not copies.
     */
    private FincubeVirtualCardView fincubeVirtualCardView;
    private String cardToken;
    private android.app.Activity activity;


    public android.app.Activity getActivity() {
        return activity;
    }

    public void setActivity(android.app.Activity activity) {
        this.activity = activity;
    }

    public void setFincubeVirtualCardView(FincubeVirtualCardView fincubeVirtualCardView) {
        this.fincubeVirtualCardView = fincubeVirtualCardView;
    }

    public FincubeVirtualCardView getFincubeVirtualCardView() {
        return fincubeVirtualCardView;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }
}
