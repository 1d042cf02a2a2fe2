/*
 * Click handler for the mono layout's eye icon. It flips the card between masked and full details
 * and updates the shared isNumberShown flag on the card view. onVisibilityChanged also calls it
 * directly to reveal a masked card.
 */
package com.nortebex.fincubewallet.view;

import android.view.View;

import com.nortebex.fincubewallet.R;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

class ShowHideClickListener implements View.OnClickListener {
    final FincubeVirtualCardView cardView;

    ShowHideClickListener(FincubeVirtualCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        // It reads cardParts indexes 0 to 3, so it needs a completed loadParams. The holder name
        // is shown in both states.
        if (cardView.isNumberShown) {
            // Mask card number
            cardView.cardNumberMono1.setText(cardView.cardParts.get(0));
            // Masked form: the first two characters of the second group, followed by a decoded
            // string. The third group and the SKT and CVV fields get decoded strings instead of
            // card data.
            cardView.cardNumberMono2.setText((cardView.cardParts.get(1).substring(0, 2)).concat(TxnList.decode("")));
            cardView.cardNumberMono3.setText(ReferanceValue.decode(""));
            cardView.cardNumberMono4.setText(cardView.cardParts.get(3));
            cardView.nameSurname.setText(cardView.cardCustomerName);
            cardView.validDateTextView.setText(TxnList.decode(""));
            cardView.cvvNoTextView.setText(ReferanceValue.decode(""));
            cardView.showHideImage.setImageResource(R.drawable.gozoff);
            cardView.isNumberShown = false;
        } else {
            // Show full card number
            cardView.cardNumberMono1.setText(cardView.cardParts.get(0));
            cardView.cardNumberMono2.setText(cardView.cardParts.get(1));
            cardView.cardNumberMono3.setText(cardView.cardParts.get(2));
            cardView.cardNumberMono4.setText(cardView.cardParts.get(3));
            cardView.validDateTextView.setText(cardView.cardSkt);
            cardView.cvvNoTextView.setText(cardView.cardCvv);
            cardView.nameSurname.setText(cardView.cardCustomerName);
            cardView.showHideImage.setImageResource(R.drawable.gozon);
            cardView.isNumberShown = true;
        }
    }
}
