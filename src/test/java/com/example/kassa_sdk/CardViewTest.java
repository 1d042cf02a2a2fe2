/*
 * Robolectric tests that drive the card platform view through DartSide, as Dart would. Setup
 * starts MainActivity, runs initV2 on the main plugin channel so the SDK has its settings, and
 * then builds a CardView with view id 7 directly. Each test sends initCard or another method on
 * that view's channel and checks the reply's error code or its result map.
 */
package com.example.kassa_sdk;

import com.example.kassa_sdk.views.CardView;
import com.nortebex.fincubewallet.view.FincubeVirtualCardView;
import com.nortebex.fincubewallet.view.FincubeVirtualCardViewTest;
import com.sollalin.mono.MainActivity;
import com.sollalin.mono.start.DartSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The plugin's card platform view. Created from Dart, it stops in the SDK view's constructor (a hidden
 * service name gives no inflater). Its initCard job runs on a CardView made directly on a context that
 * answers that empty name, with the plugin MainActivity registered.
 */
@RunWith(RobolectricTestRunner.class)
public class CardViewTest {
    /**
     * The view id passed to CardView in start() is the suffix of this name, as id 1 gives
     * card_view_1 in the first test, so the two must change together.
     */
    private static final String CHANNEL = "plugins.qnbwallet/card_view_7";
    private FlutterEngine engine;
    private DartSide dart;
    private CardView card;

    @Before
    public void start() {
        // setup() runs the activity through its lifecycle so its Flutter engine exists, with the
        // plugin registered, before DartSide wraps it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getFlutterEngine();
        dart = new DartSide(engine);
        Map<String, Object> init = new HashMap<>();
        init.put("environmentInfo", "test");
        init.put("runLogger", false);
        // runLogger must be present, since initV2 without it fails with code 55 in the plugin's
        // channel tests.
        dart.call("kassa_sdk", "initV2", init);
        KassaSdkPlugin plugin = (KassaSdkPlugin) engine.getPlugins().get(KassaSdkPlugin.class);
        // The view is built by hand on a context that answers the empty service name, because
        // creating it from Dart stops in the SDK view's constructor; the registered plugin is
        // passed so initCard can find its attached activity.
        card = new CardView(FincubeVirtualCardViewTest.answeringTheEmptyServiceName(activity), engine.getDartExecutor(), plugin, 7, null);
    }

    /**
     * A null token leaves the cardToken key out of the map entirely rather than mapping it to
     * null.
     */
    private DartSide.Reply initCard(String cardToken) {
        Map<String, Object> args = new HashMap<>();
        if (cardToken != null) args.put("cardToken", cardToken);
        return dart.call(CHANNEL, "initCard", args);
    }

    @Test
    public void creatingTheViewFromDartStopsWhereTheHiddenServiceNameGivesNoInflater() {
        // The error message must name the null inflater, and no handler is left on that view's
        // channel, so a later initCard there is not implemented.
        DartSide.Reply reply = dart.createView("plugins.qnbwallet/card_view", 1, null);
        assertEquals("error", reply.errorCode);
        assertTrue(reply.errorMessage, reply.errorMessage.contains("\"inflater\" is null"));
        assertTrue(dart.call("plugins.qnbwallet/card_view_1", "initCard", null).notImplemented);
    }

    @Test
    public void initCardHandsTheViewActivityAndTokenToTheSdkAndRepliesWithItsMap() {
        // getView hands back the SDK's view itself, so the platform view adds no wrapper around
        // it.
        assertTrue(card.getView() instanceof FincubeVirtualCardView);
        DartSide.Reply reply = initCard("card-1");
        assertTrue(reply.toString(), reply.isSuccess());
        Map<?, ?> meta = (Map<?, ?>) ((Map<?, ?>) reply.result).get("meta");
        assertEquals(1, ((Map<?, ?>) reply.result).size());
        // Copying into a TreeMap sorts the keys so the text compare does not depend on map order;
        // code 5003 and an empty error description come from the SDK's own not-enabled answer.
        assertEquals(new java.util.TreeMap<>(meta).toString(), "{code=5003, errorDescription=, method=4800, procesRef=null, trace=null}");
    }

    @Test
    public void initCardWithoutACardTokenFails() {
        assertEquals("error", initCard(null).errorCode);
    }

    @Test
    public void initCardWithoutAnAttachedActivityFails() {
        // With no activity attached the plugin has none to hand over, and initCard must then reply
        // with an error.
        engine.getPlugins().detachFromActivity();
        assertEquals("error", initCard("card-1").errorCode);
    }

    @Test
    public void otherCardMethodsAreNotImplemented() {
        assertTrue(dart.call(CHANNEL, "other", null).notImplemented);
    }
}
