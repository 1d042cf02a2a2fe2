/*
 * Long-press handler for the card area: it copies the card number only while the number is shown.
 */
package com.nortebex.fincubewallet.view;

import android.view.View;

import com.nortebex.fincubewallet.R;

class CardNumberLongClickListener implements View.OnLongClickListener {
    final FincubeVirtualCardView cardView;

    CardNumberLongClickListener(FincubeVirtualCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on btnNumberHide itself is ignored. Returning true consumes every long
        // press, even when nothing is copied.
        if (cardView.isNumberShown && v.getId() != R.id.btnNumberHide) {
            cardView.copyCardNumber();
        }
        return true;
    }
}
