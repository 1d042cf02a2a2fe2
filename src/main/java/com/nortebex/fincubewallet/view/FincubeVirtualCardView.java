/*
 * Shows a payment card's number, holder name, SKT and CVV in one of two inflated layouts, and lets
 * the user mask, reveal and copy the number. The constructors inflate and bind the views, choosing
 * a layout and the starting mask state from Engine.clientType. loadParams then fills cardParts and
 * the text from a CardInfo and wires the click and long-click listeners. isNumberShown and
 * cardParts are shared with ShowHideClickListener and the two long-click listeners, which read and
 * flip them directly. loadParams must run before any toggle or copy, because those read cardParts,
 * cardNumber and activity.
 */
package com.nortebex.fincubewallet.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.R;
import com.nortebex.fincubewallet.data.entity.request.PackageItem;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FincubeVirtualCardView extends ConstraintLayout {
    private final Context context;
    private String cardNumber;
    private  View cardView;
    private TextView txtCardNumberKassa, txtNameKassa, txtSktKassa, txtCvvKassa, txtButtonText;
    private ConstraintLayout constraintLayout;
    private RelativeLayout ibtechLayout;
    private LinearLayout btnNumberHide;
    LinearLayout monoLayout;
    private TextView title1, title2, title3, title4;
    TextView cardNumberMono1,cardNumberMono2, cardNumberMono3, cardNumberMono4, nameSurname, validDateTextView, cvvNoTextView;
    private ConstraintLayout monoConstraintLayout;
    ImageView showHideImage;
    String cardCustomerName, cardSkt, cardCvv;
    /**
     * errorCode is what loadParams returns. It keeps its previous value when loadParams gets a
     * null CardInfo.
     */
    public String errorCode, errorMessage;
    /**
     * Holds exactly four 4-character groups after a successful load. It is cleared and refilled on
     * each load. Toggles and onVisibilityChanged index 0 to 3 directly.
     */
    final List<String> cardParts = new ArrayList<>();
    /**
     * True means full details are on screen. bindViews sets it to false for clientType 1, and the
     * listener classes flip it.
     */
    boolean isNumberShown = true;
    private Activity activity;
    public String loadParams(CardInfo cardInfo, Activity activity) {
        this.activity = activity;
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // card data is shown. It is set before the try block, so a null activity throws to the
        // caller.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        try {
            LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            topParams.topMargin = 60;
            topParams.bottomMargin = 0;

            LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            bottomParams.topMargin = 0;
            bottomParams.bottomMargin = 80;

            if (cardInfo != null) {
                try {
                    errorCode = cardInfo.errorCode;

                    errorMessage = cardInfo.errorMessage;
                    Log.e(PackageItem.decode(""), TxnList.decode("") + errorCode + PackageItem.decode("") + errorMessage);

                    // Card fields are read only when errorCode equals this decoded value. Any
                    // other code is returned unchanged. A null errorCode throws here and is
                    // handled by the inner catch.
                    if (errorCode.equals(TxnList.decode(""))) {

                        cardSkt = cardInfo.cardSkt;
                        cardCvv = cardInfo.cardCvv;
                        cardNumber = cardInfo.cardNumber;
                        cardCustomerName = cardInfo.cardCustomerName;
                        int walletId = cardInfo.walletId;

                        cardParts.clear();
                        // Each end index reduces to a constant of 4, 8, 12 or 16. For example,
                        // "1234567812345678" gives "1234", "5678", "1234", "5678". A number
                        // shorter than 16 characters throws and is caught below. Characters past
                        // 16 are left out of the groups but still copied, because copyCardNumber
                        // uses cardNumber.
                        cardParts.add(cardNumber.substring(0, cardNumber.length() - cardNumber.length() + 4));
                        cardParts.add(cardNumber.substring(4, cardNumber.length() - cardNumber.length() + 8));
                        cardParts.add(cardNumber.substring(8, cardNumber.length() - cardNumber.length() + 12));
                        cardParts.add(cardNumber.substring(12, cardNumber.length() - cardNumber.length() + 16));

                        // walletId 1 selects the ibtech layout with the full number shown. Any
                        // other value selects the mono layout.
                        if (walletId == 1) {

                            ibtechLayout.setVisibility(VISIBLE);
                            monoLayout.setVisibility(GONE);

                            btnNumberHide.setVisibility(VISIBLE);
                            title1.setVisibility(VISIBLE);
                            title2.setVisibility(VISIBLE);
                            title3.setVisibility(VISIBLE);
                            title4.setVisibility(VISIBLE);

                            txtCardNumberKassa.setText(cardParts.get(0).concat(PackageItem.decode("")).concat(cardParts.get(1)).concat(TxnList.decode("")).concat(cardParts.get(2)).concat(PackageItem.decode("")).concat(cardParts.get(3)));
                            txtNameKassa.setText(cardInfo.cardCustomerName);
                            txtButtonText.setText(TxnList.decode(""));
                            txtSktKassa.setText(cardSkt);
                            txtCvvKassa.setText(cardCvv);
                            // Wires the mask button and the long-press copy. The text set just
                            // above stays until the first tap.
                            hideCardNumber();
                        } else {
                            ibtechLayout.setVisibility(GONE);
                            monoLayout.setVisibility(VISIBLE);
                            cardNumberMono1.setText(cardParts.get(0));
                            // Masked mono text: the first group, the first two characters of the
                            // second group plus a decoded string, a decoded string for the third
                            // group, and the last group.
                            cardNumberMono2.setText((cardParts.get(1).substring(0, 2)).concat(PackageItem.decode("")));
                            cardNumberMono3.setText(TxnList.decode(""));
                            cardNumberMono4.setText(cardParts.get(3));
                            nameSurname.setText(cardCustomerName);
                            validDateTextView.setText(PackageItem.decode(""));
                            cvvNoTextView.setText(TxnList.decode(""));
                            // If isNumberShown is true, this overwrites the masked text above with
                            // the full details. It also attaches the mono click and long-click
                            // listeners.
                            restoreCardDetails();

                        }
                        // Set only after the whole success path runs, so the caller can tell a
                        // complete load from one that failed partway.
                        errorCode = PackageItem.decode("");

                    }
                } catch (Exception exception) {
                    // Any failure in the success path, such as a short card number, ends here. The
                    // mask button is hidden so a toggle can't read an incomplete cardParts.
                    errorCode = TxnList.decode("");
                    btnNumberHide.setVisibility(INVISIBLE);
                }
            }

        } catch (Exception e) {
            // Exceptions escaping the inner handler are logged with their stack trace, and the
            // current errorCode is still returned.
            Engine.logDebug(PackageItem.decode("").concat(Arrays.toString(e.getStackTrace())));
        }

        return errorCode;
    }


    public FincubeVirtualCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public FincubeVirtualCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    public FincubeVirtualCardView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // Inflation must come first, because bindViews looks every child up in cardView.
        inflateCardLayout(getOrientation());
        bindViews();
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // The inflated tree has no parent until it is attached here.
        addView(cardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void bindViews() {
        txtCardNumberKassa = cardView.findViewById(R.id.txtCardNumberKassa);
        txtNameKassa = cardView.findViewById(R.id.txtNameKassa);
        txtSktKassa = cardView.findViewById(R.id.txtSktKassa);
        txtCvvKassa = cardView.findViewById(R.id.txtCvvKassa);
        btnNumberHide = cardView.findViewById(R.id.btnNumberHide);
        constraintLayout = cardView.findViewById(R.id.constraintLayout);
        ibtechLayout = cardView.findViewById(R.id.ibtechLayout);
        monoLayout = cardView.findViewById(R.id.monoLayout);
        txtButtonText = cardView.findViewById(R.id.txtButtonText);
        title1 = cardView.findViewById(R.id.title1);
        title2 = cardView.findViewById(R.id.title2);
        title3 = cardView.findViewById(R.id.title3);
        title4 = cardView.findViewById(R.id.title4);
        cardNumberMono1 = cardView.findViewById(R.id.txtCardNumberMono1);
        cardNumberMono2 = cardView.findViewById(R.id.txtCardNumberMono2);
        cardNumberMono3 = cardView.findViewById(R.id.txtCardNumberMono3);
        cardNumberMono4 = cardView.findViewById(R.id.txtCardNumberMono4);
        nameSurname = cardView.findViewById(R.id.nameSurname);
        monoConstraintLayout = cardView.findViewById(R.id.monoConstraintLayout);
        validDateTextView = cardView.findViewById(R.id.textViewValidDate);
        cvvNoTextView = cardView.findViewById(R.id.textViewCvvNo);
        showHideImage = cardView.findViewById(R.id.showHide);
        // clientType 1 starts on the ibtech layout in the masked state. Any other value starts on
        // the mono layout with isNumberShown left true.
        if (Engine.clientType==1){
            ibtechLayout.setVisibility(VISIBLE);
            monoLayout.setVisibility(GONE);
            monoConstraintLayout.setVisibility(GONE);
            isNumberShown = false;
        }else {
            ibtechLayout.setVisibility(GONE);
            monoLayout.setVisibility(VISIBLE);
            monoConstraintLayout.setVisibility(VISIBLE);
        }
    }

    private void inflateCardLayout(int orientation) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(TxnList.decode(""));
        // Inflated with no parent, so setupView has to add it to this view. The orientation
        // argument is not used for the layout choice.
        cardView= inflater.inflate(R.layout.fincube_card_layout, null);

    }


    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Flips the ibtech layout between masked and full. Masked shows only the first and last groups
     * joined by a decoded string, with SKT and CVV replaced by decoded strings. It assumes
     * cardParts holds four entries.
     */
    private void toggleMask(View v) {
        if (isNumberShown) {
            // Toggle to mask card number
            txtCardNumberKassa.setText(cardParts.get(0).concat(TxnList.decode("")).concat(cardParts.get(3)));
            txtSktKassa.setText(PackageItem.decode(""));
            txtCvvKassa.setText(TxnList.decode(""));
            txtButtonText.setText(PackageItem.decode(""));
            btnNumberHide.setBackgroundResource(R.mipmap.button_with_eye_off);
            isNumberShown = false;
        } else {
            // Toggle to show full card number
            txtCardNumberKassa.setText(cardParts.get(0).concat(TxnList.decode("")).concat(cardParts.get(1)).concat(PackageItem.decode("").concat(cardParts.get(2)).concat(TxnList.decode("")).concat(cardParts.get(3))));
            txtSktKassa.setText(cardSkt);
            txtCvvKassa.setText(cardCvv);
            txtButtonText.setText(PackageItem.decode(""));
            btnNumberHide.setBackgroundResource(R.mipmap.button_with_eye_on);
            isNumberShown = true;
        }
    }

    private void restoreCardDetails() {
        if (isNumberShown) {
            cardNumberMono1.setText(cardParts.get(0));
            cardNumberMono2.setText(cardParts.get(1));
            cardNumberMono3.setText(cardParts.get(2));
            cardNumberMono4.setText(cardParts.get(3));
            nameSurname.setText(cardCustomerName);
            validDateTextView.setText(cardSkt);
            cvvNoTextView.setText(cardCvv);
            showHideImage.setImageResource(R.drawable.gozon);
            isNumberShown = true;
        }

        // The long-click listener set here is replaced whenever hideCardNumber runs later, for
        // example on the next onVisibilityChanged.
        showHideImage.setOnClickListener(new ShowHideClickListener(this));

        constraintLayout.setOnLongClickListener(new ShowHideLongClickListener(this));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Each time the view becomes visible, a masked card is first revealed through the handler
        // for the active layout. The size check skips this before a successful load.
        if (visibility == VISIBLE) {
            if (!isNumberShown && cardParts.size() == 4) {
                if (monoLayout.getVisibility() == VISIBLE) new ShowHideClickListener(this).onClick(showHideImage); else toggleMask(btnNumberHide);
            }
            // Forced true even if no toggle ran, for example when cardParts is not yet filled.
            isNumberShown = true;
            try {
                // Rewires the ibtech listeners. This also replaces any ShowHideLongClickListener
                // on constraintLayout with CardNumberLongClickListener. Failures are logged rather
                // than thrown.
                hideCardNumber();
            } catch (Exception e) {
                Engine.logDebug(PackageItem.decode("").concat(Arrays.toString(e.getStackTrace())));
            }
        }
    }

    final void copyCardNumber() {
        // cardNumber is set only inside loadParams, after activity is assigned. So this early
        // return also covers the case where activity is still null.
        if (cardNumber == null) return;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(TxnList.decode(""));
        // Copies the whole unsplit number as plain text, then confirms with a short toast.
        ClipData clip = ClipData.newPlainText(PackageItem.decode(""), cardNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, TxnList.decode(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Despite its name, it changes no text. It only points the mask button at toggleMask and the
     * card's long press at CardNumberLongClickListener.
     */
    public void hideCardNumber() {
        btnNumberHide.setOnClickListener(this::toggleMask);

        constraintLayout.setOnLongClickListener(new CardNumberLongClickListener(this));
    }



}
