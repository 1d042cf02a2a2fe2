/*
 * Exercises FincubeVirtualCardView's two layouts: with Engine.clientType 1 it shows the kassa
 * fields, and with 2 the mono fields, each with its own mask toggle. Tests build the view on
 * answeringTheEmptyServiceName(activity) so that inflation succeeds. They load a fixed CardInfo
 * through loaded(), then read TextViews by id and compare toggle drawables by constant state.
 * Engine.clientType is static and shared, so restore() writes back the value captured when the
 * test instance was made. Long-click tests show whether the copy path is reached by where the
 * NullPointerException arises.
 */
package com.nortebex.fincubewallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The SDK's card view. Built as the SDK builds it, it stops where a hidden string (the system-service
 * name it asks its context for) names no service. Its own branches past that point run on a context
 * that answers that empty name with the activity's layout inflater; every other hidden string stays
 * empty (separators and masks are "", the clipboard's service name names none).
 */
@RunWith(RobolectricTestRunner.class)
public class FincubeVirtualCardViewTest {
    /**
     * Sixteen digits, which the view splits into four groups of four. The four-digit number in the
     * short-number test instead leaves the hide button invisible.
     */
    private static final String NUMBER = "1111222233334444";
    /**
     * Captured when JUnit creates the instance for a test, before that test changes it, so
     * restore() always puts back the value seen at the start.
     */
    private final int clientType = Engine.clientType;
    private Activity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so it has a real window
        // whose flags the kassa test reads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restore() {
        Engine.clientType = clientType;
    }

    /** The given context, except that it answers the empty service name with its layout inflater. */
    public static Context answeringTheEmptyServiceName(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                // Every non-empty name falls through to the base context unchanged, so only
                // empty-name lookups are redirected.
                return name.isEmpty() ? LayoutInflater.from(getBaseContext()) : super.getSystemService(name);
            }
        };
    }

    /**
     * Name, expiry and CVV are fixed. The texts assertions expect exactly "ADA L", "12/29" and
     * "321".
     */
    private static CardInfo card(int walletId, String errorCode, String number) {
        CardInfo card = new CardInfo();
        card.errorCode = errorCode;
        card.cardNumber = number;
        card.cardCustomerName = "ADA L";
        card.cardSkt = "12/29";
        card.cardCvv = "321";
        card.walletId = walletId;
        return card;
    }

    private FincubeVirtualCardView loaded(int walletId, String errorCode, String number) {
        // Set before the view is constructed, and stored on the card too, so the view and the card
        // agree on the wallet.
        Engine.clientType = walletId;
        FincubeVirtualCardView view = new FincubeVirtualCardView(answeringTheEmptyServiceName(activity));
        // A card loads when its error code equals a hidden string (""); loading resets the code to another ("").
        assertEquals(errorCode.isEmpty() ? "" : errorCode, view.loadParams(card(walletId, errorCode, number), activity));
        return view;
    }

    private static List<Object> texts(View view, int... ids) {
        Object[] texts = new Object[ids.length];
        // Each id must name a TextView in the inflated layout. A missing id gives a
        // NullPointerException, and another view type a ClassCastException.
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
        return Arrays.asList(texts);
    }

    private static boolean same(Drawable drawable, int id, View view) {
        // Each drawable lookup yields a new instance, so equality goes through ConstantState,
        // which drawables from the same resource share.
        return drawable.getConstantState().equals(view.getContext().getDrawable(id).getConstantState());
    }

    /**
     * Order matches the expected lists: number, name, expiry, CVV, then the button text.
     */
    private static final int[] KASSA = {R.id.txtCardNumberKassa, R.id.txtNameKassa, R.id.txtSktKassa, R.id.txtCvvKassa, R.id.txtButtonText};
    /**
     * The four digit groups come first, then name, valid date and CVV.
     */
    private static final int[] MONO = {R.id.txtCardNumberMono1, R.id.txtCardNumberMono2, R.id.txtCardNumberMono3,
            R.id.txtCardNumberMono4, R.id.nameSurname, R.id.textViewValidDate, R.id.textViewCvvNo};

    @Test
    public void constructionStopsWhereTheHiddenServiceNameGivesNoInflater() {
        try {
            new FincubeVirtualCardView(activity);
            fail();
        } catch (NullPointerException e) {
            // Checking the top stack frame ties the failure to inflateCardLayout rather than to
            // any other null dereference during construction.
            assertEquals("inflateCardLayout", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void walletOneShowsTheKassaLayoutAndItsButtonTogglesTheMask() {
        FincubeVirtualCardView view = loaded(1, "", NUMBER);
        // Loading a wallet-1 card sets FLAG_SECURE on the activity's window, which blocks
        // screenshots of the card details.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(Arrays.asList("1111", "2222", "3333", "4444"), view.cardParts);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(view.findViewById(R.id.ibtechLayout).getVisibility(), view.monoLayout.getVisibility()));
        assertEquals(Arrays.asList(NUMBER, "ADA L", "12/29", "321", ""), texts(view, KASSA));
        // The kassa view starts with isNumberShown false even though its number text shows all
        // sixteen digits.
        assertFalse(view.isNumberShown);
        View button = view.findViewById(R.id.btnNumberHide);
        button.performClick();
        assertEquals(Arrays.asList(NUMBER, "ADA L", "12/29", "321", ""), texts(view, KASSA));
        assertTrue(view.isNumberShown && same(button.getBackground(), R.mipmap.button_with_eye_on, view));
        // The second click masks the number. "1111222233334444" becomes "11114444", keeping only
        // the first and last groups, while expiry and CVV are cleared and the name stays.
        button.performClick();
        assertEquals(Arrays.asList("11114444", "ADA L", "", "", ""), texts(view, KASSA));
        assertTrue(!view.isNumberShown && same(button.getBackground(), R.mipmap.button_with_eye_off, view));
    }

    @Test
    public void otherWalletsShowTheMonoLayoutAndTheEyeTogglesTheMask() {
        FincubeVirtualCardView view = loaded(2, "", NUMBER);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(view.findViewById(R.id.ibtechLayout).getVisibility(), view.monoLayout.getVisibility()));
        assertEquals(Arrays.asList("1111", "2222", "3333", "4444", "ADA L", "12/29", "321"), texts(view, MONO));
        // Unlike the kassa view, the mono view starts with the number shown and the "gozon" image.
        assertTrue(view.isNumberShown && same(view.showHideImage.getDrawable(), R.drawable.gozon, view));
        view.showHideImage.performClick();
        // Masking keeps group one, only the first two digits of group two ("22"), and group four.
        // It clears group three, the valid date and the CVV.
        assertEquals(Arrays.asList("1111", "22", "", "4444", "ADA L", "", ""), texts(view, MONO));
        assertTrue(!view.isNumberShown && same(view.showHideImage.getDrawable(), R.drawable.gozoff, view));
        view.showHideImage.performClick();
        // Toggling back refills every field from the stored parts and card data.
        assertEquals(Arrays.asList("1111", "2222", "3333", "4444", "ADA L", "12/29", "321"), texts(view, MONO));
        assertTrue(view.isNumberShown && same(view.showHideImage.getDrawable(), R.drawable.gozon, view));
    }

    /** Copying asks the activity for the clipboard under a hidden name: it gets none, and stops there. */
    private static void copyStops(View pressed) {
        try {
            pressed.performLongClick();
            fail();
        } catch (NullPointerException e) {
            // The top frame must be copyCardNumber, which proves the long click reached the copy
            // step before failing.
            assertEquals("copyCardNumber", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void longClickCopiesOnlyAShownNumberAndNotFromItsOwnButton() {
        FincubeVirtualCardView empty = new FincubeVirtualCardView(answeringTheEmptyServiceName(activity));
        activity.setContentView(empty);
        // With no card loaded, the long click is consumed (returns true) without reaching
        // copyCardNumber.
        assertTrue(empty.findViewById(R.id.constraintLayout).performLongClick());

        FincubeVirtualCardView kassa = loaded(1, "", NUMBER);
        View card = kassa.findViewById(R.id.constraintLayout);
        // A freshly loaded kassa card has isNumberShown false, so the long click returns true
        // without copying.
        assertTrue(card.performLongClick());
        kassa.findViewById(R.id.btnNumberHide).performClick();
        // After the click shows the number, the listener still refuses to copy when the
        // long-pressed view is the hide button itself.
        assertTrue(new CardNumberLongClickListener(kassa).onLongClick(kassa.findViewById(R.id.btnNumberHide)));
        copyStops(card);

        FincubeVirtualCardView mono = loaded(2, "", NUMBER);
        card = mono.findViewById(R.id.constraintLayout);
        // The mono view starts shown, and a long press on its own eye image still returns true
        // without copying.
        assertTrue(new ShowHideLongClickListener(mono).onLongClick(mono.showHideImage));
        copyStops(card);
        mono.showHideImage.performClick();
        // Once masked, the mono card's long click is consumed without reaching the copy step.
        assertTrue(card.performLongClick());
    }

    @Test
    public void loadingAnotherCardShowsItsOwnDigits() {
        FincubeVirtualCardView kassa = loaded(1, "", NUMBER);
        kassa.loadParams(card(1, "", "5555666677778888"), activity);
        // Reloading replaces cardParts instead of appending to the previous card's groups.
        assertEquals(Arrays.asList("5555", "6666", "7777", "8888"), kassa.cardParts);
        assertEquals("5555666677778888", texts(kassa, R.id.txtCardNumberKassa).get(0));
        FincubeVirtualCardView mono = loaded(2, "", NUMBER);
        mono.showHideImage.performClick();
        mono.loadParams(card(2, "", "5555666677778888"), activity);
        // The mask set before the reload stays in force, so the new digits appear masked at once:
        // "6666" shows as "66", and "7777" is cleared.
        assertEquals(Arrays.asList("5555", "66", "", "8888", "ADA L", "", ""), texts(mono, MONO));
    }

    @Test
    public void loadParamsKeepsAnErrorCodeAndMarksAShortNumberFailed() {
        FincubeVirtualCardView failed = loaded(1, "99", NUMBER);
        // A non-empty error code leaves cardParts empty and the four kassa fields blank.
        assertTrue(failed.cardParts.isEmpty());
        assertEquals(Arrays.asList("", "", "", ""), texts(failed, R.id.txtCardNumberKassa, R.id.txtNameKassa, R.id.txtSktKassa, R.id.txtCvvKassa));
        // A null card makes loadParams return null instead of throwing.
        assertNull(new FincubeVirtualCardView(answeringTheEmptyServiceName(activity)).loadParams(null, activity));
        FincubeVirtualCardView shortNumber = loaded(1, "", "1234");
        // A number too short for four groups hides the toggle button but keeps its layout space,
        // since INVISIBLE is not GONE.
        assertEquals(View.INVISIBLE, shortNumber.findViewById(R.id.btnNumberHide).getVisibility());
    }

    @Test
    public void becomingVisibleOnScreenShowsTheNumberAgainAndArmsTheButton() {
        FincubeVirtualCardView view = loaded(2, "", NUMBER);
        view.showHideImage.performClick();
        // While masked, the mono view's btnNumberHide has no click listener.
        assertFalse(view.isNumberShown || view.findViewById(R.id.btnNumberHide).hasOnClickListeners());
        activity.setContentView(view);
        // Attaching the view to the window shows the number again and gives btnNumberHide a click
        // listener.
        assertTrue(view.isNumberShown && view.findViewById(R.id.btnNumberHide).hasOnClickListeners());
    }
}
