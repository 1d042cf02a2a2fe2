/*
 * Long-press handler for the mono layout: it copies the card number only while the number is
 * shown.
 */
package com.nortebex.fincubewallet.view;

import android.view.View;

import com.nortebex.fincubewallet.R;

class ShowHideLongClickListener implements View.OnLongClickListener {
    final FincubeVirtualCardView cardView;

    ShowHideLongClickListener(FincubeVirtualCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on the showHide icon is ignored. Returning true consumes every long press,
        // even when nothing is copied.
        if (cardView.isNumberShown && v.getId() != R.id.showHide) {
            cardView.copyCardNumber();
        }
        return true;
    }
}
