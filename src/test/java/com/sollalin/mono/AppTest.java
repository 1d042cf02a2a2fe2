/*
 * Boots MainActivity under Robolectric and drives its Flutter channels through DartSide, checking
 * SDK start-up, push handling and the Adjust hand-offs. start() clears the static records kept by
 * Netmera, NotificationStreamHandler and NotificationMethodChannelHandler before building the
 * activity, because those outlive a single test in the same process. Pushes enter through
 * NetmeraPushDelivery, and tests call DartSide.idle() before reading the events that follow.
 * Dart-side calls go to PUSH with dart.call, and events arrive on EVENTS only after dart.listen.
 */
package com.sollalin.mono;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.adjust.sdk.SharedPreferencesManager;
import com.google.firebase.FirebaseApp;
import com.netmera.NMMainModule;
import com.netmera.Netmera;
import com.netmera.NetmeraActivityPush;
import com.netmera.NetmeraPushDelivery;
import com.netmera.netmera_flutter_sdk.FNetmera;
import com.sollalin.mono.notification.NotificationMethodChannelHandler;
import com.sollalin.mono.notification.NotificationPushActionCallbacks;
import com.sollalin.mono.notification.NotificationStreamHandler;
import com.sollalin.mono.notification.SampleWebContentBroadcastReceiver;
import com.sollalin.mono.start.DartSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its push notification jobs, through MainActivity as it configures the engine. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Method channel name: the tests invoke methods on it with dart.call.
     */
    private static final String PUSH = "com.sollalin.mono/push";
    /**
     * Event channel name: events reach DartSide only between listen and cancel on it.
     */
    private static final String EVENTS = "com.sollalin.mono/notification";
    /**
     * Two interactive actions, so button index 1 and id "a2" select the second, and index 2 is out
     * of range.
     */
    private static final String P1 = "{\"pushId\":\"p1\",\"pushInstanceId\":\"i1\",\"pushType\":1,"
            + "\"interactiveActions\":[{\"id\":\"a1\"},{\"id\":\"a2\"}]}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DartSide dart;

    @Before
    public void start() {
        // Cleared before the activity is built, so whatever the new activity stores starts from
        // empty.
        Netmera.handled.clear();
        NotificationStreamHandler.Companion.setEvents(null);
        NotificationStreamHandler.Companion.getPushActions().clear();
        NotificationMethodChannelHandler.INSTANCE.getPushObjects().clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Wraps the engine MainActivity configured, so channels registered during setup are the
        // ones being called.
        dart = new DartSide(activity.getFlutterEngine());
    }

    private static String push(String id, int type) {
        // The instance id is "i" plus the push id: push("shown", 1) gives pushId "shown" and
        // pushInstanceId "ishown".
        return "{\"pushId\":\"" + id + "\",\"pushInstanceId\":\"i" + id + "\",\"pushType\":" + type + "}";
    }

    private Map<String, Object> args(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the
        // missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> lastEvent() {
        return (Map<String, Object>) dart.lastEvent;
    }

    @Test
    public void startInitialisesTheSdksAndRegistersTheChannels() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertNotNull(NMMainModule.getContext());
        assertTrue(FNetmera.getConfiguration().getNmPushActionCallbacks() instanceof NotificationPushActionCallbacks);
        assertFalse(Netmera.isPopupPresentationEnabled());
        assertNotNull(app.getNotificationStreamHandler());
        assertTrue(dart.listen(EVENTS).isSuccess());
        // An unknown method name gets notImplemented rather than an error or a silent drop.
        assertTrue(dart.call(PUSH, "other", null).notImplemented);
    }

    @Test
    public void workManagerInitialisesOnDemandWithTheApplicationsConfiguration() {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The minimum logging level INFO comes from the application's own configuration and not
        // from a default.
        assertEquals(Log.INFO, ((WorkManagerImpl) workManager).getConfiguration().getMinimumLoggingLevel());
    }

    @Test
    public void handlePushObjectGoesToNetmeraForADeliveredPushAndToFNetmeraOtherwise() {
        dart.listen(EVENTS);
        NetmeraPushDelivery.open(activity, NetmeraPushDelivery.bundleOf(P1));
        DartSide.idle();
        // p1/i1 was opened first, so the handler knows this push and passes it to Netmera.
        dart.call(PUSH, "handlePushObject", args("pushId", "p1", "pushInstanceId", "i1"));
        assertTrue(dart.call(PUSH, "handlePushObject", args("pushId", "p9", "pushInstanceId", "i9")).isSuccess());
        // Without pushInstanceId the call gets no answer and nothing is recorded.
        assertFalse(dart.call(PUSH, "handlePushObject", args("pushId", "p1")).answered);
        assertEquals(Arrays.asList("Netmera.handlePushObject p1/i1", "FNetmera.handlePushObject p9/i9"), Netmera.handled);
    }

    @Test
    public void handleInteractiveActionPicksTheActionById() {
        dart.listen(EVENTS);
        NetmeraPushDelivery.open(activity, NetmeraPushDelivery.bundleOf(P1));
        DartSide.idle();
        dart.call(PUSH, "handleInteractiveAction", args("pushId", "p1", "pushInstanceId", "i1", "interactiveActionId", "a2"));
        // An action id that the known push lacks ("zz") records nothing.
        dart.call(PUSH, "handleInteractiveAction", args("pushId", "p1", "pushInstanceId", "i1", "interactiveActionId", "zz"));
        // An unknown push goes to FNetmera with the requested action id.
        dart.call(PUSH, "handleInteractiveAction", args("pushId", "p9", "pushInstanceId", "i9", "interactiveActionId", "a1"));
        assertEquals(Arrays.asList("Netmera.handleInteractiveAction a2", "FNetmera.handleInteractiveAction a1"), Netmera.handled);
    }

    @Test
    public void receivedPushReachesAListenerUnlessSilent() {
        // Sent before any listener exists, this push is dropped rather than queued, unlike opened
        // pushes.
        NetmeraPushDelivery.receive(activity, NetmeraPushDelivery.bundleOf(push("before", 1)));
        dart.listen(EVENTS);
        // Push type 6 is not forwarded, so only "shown" arrives as an event.
        NetmeraPushDelivery.receive(activity, NetmeraPushDelivery.bundleOf(push("silent", 6)));
        NetmeraPushDelivery.receive(activity, NetmeraPushDelivery.bundleOf(push("shown", 1)));
        DartSide.idle();
        assertEquals(1, dart.events.size());
        assertEquals("pushReceive", lastEvent().get("eventType"));
        assertEquals("shown", ((Map<?, ?>) lastEvent().get("data")).get("pushId"));
    }

    @Test
    public void openedPushesWithoutAListenerAreQueuedAndTheNewestSentOnListen() {
        NetmeraPushDelivery.open(activity, NetmeraPushDelivery.bundleOf(push("first", 1)));
        NetmeraPushDelivery.open(activity, NetmeraPushDelivery.bundleOf(push("second", 1)));
        // Malformed JSON is not queued, which leaves the queue empty at the end.
        NetmeraPushDelivery.open(activity, NetmeraPushDelivery.bundleOf("{not json"));
        dart.listen(EVENTS);
        // Listening sends only the newest queued open, "second", and leaves "first" queued.
        assertEquals(1, dart.events.size());
        assertEquals("pushOpen", lastEvent().get("eventType"));
        assertEquals("second", ((Map<?, ?>) lastEvent().get("data")).get("pushId"));
        dart.cancel(EVENTS);
        // Each new listen sends the next queued push, here "first", until the queue is empty.
        dart.listen(EVENTS);
        assertEquals("first", ((Map<?, ?>) lastEvent().get("data")).get("pushId"));
        assertTrue(NotificationStreamHandler.Companion.getPushActions().isEmpty());
    }

    @Test
    public void buttonClickBringsTheAppForwardAndCarriesTheActionId() {
        dart.listen(EVENTS);
        Bundle inRange = NetmeraPushDelivery.bundleOf(P1);
        // Index 1 selects the second action, so the event carries "a2".
        NetmeraPushDelivery.buttonClicked(activity, inRange, 1);
        DartSide.idle();
        assertEquals("a2", lastEvent().get("actionId"));
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetmeraActivityPush.class.getName(), forward.getComponent().getClassName());
        // REORDER_TO_FRONT brings the existing push activity forward instead of stacking a new
        // one.
        assertTrue((forward.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        NetmeraPushDelivery.buttonClicked(activity, NetmeraPushDelivery.bundleOf(P1), 2);
        DartSide.idle();
        assertEquals(2, dart.events.size());
        // An out-of-range index still sends an event, but without an actionId.
        assertNull(lastEvent().get("actionId"));
    }

    /** Adjust keeps what it gets before it is started; its preferences are one instance per process. */
    private SharedPreferencesManager adjust() {
        return SharedPreferencesManager.getDefaultInstance(activity);
    }

    @Test
    public void pushTokenGoesToAdjustOnlyWithAToken() {
        // The preferences persist within the process, so the token is removed first to make the
        // null check meaningful.
        adjust().removePushToken();
        // A null token is never passed on, so Adjust stays without one.
        NetmeraPushDelivery.register(activity, "sender", null);
        assertNull(adjust().getPushToken());
        NetmeraPushDelivery.register(activity, "sender", "token-1");
        assertEquals("token-1", adjust().getPushToken());
    }

    @Test
    public void deepLinkGoesToAdjustOnLaunchAndOnNewIntent() {
        // A separate activity launched with a VIEW intent passes its data URI to Adjust as the
        // deep link.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mono://wallet?ref=0"))).setup();
        assertEquals("mono://wallet?ref=0", adjust().getDeeplinkUrl());
        // A later intent delivered to the running activity replaces the stored deep link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mono://wallet?ref=1")));
        assertEquals("mono://wallet?ref=1", adjust().getDeeplinkUrl());
    }

    @Test
    public void webContentReceiverIsRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        Intent show = new Intent("com.netmera.web.content.SHOW").setPackage(app.getPackageName());
        // Resolving the implicit broadcast, restricted to the app's own package, must find this
        // receiver as its first match.
        assertEquals(SampleWebContentBroadcastReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(show, 0).get(0).activityInfo.name);
    }
}
