/*
 * Reads a JSON array of step objects, drives a Robolectric-built MainActivity through them, and
 * echoes every step with its outcome. start owns the loop. play turns one step into a channel
 * call, a push delivery, an intent or a broadcast. toJava converts the step's JSON arguments into
 * the maps, lists and scalars the message codec can encode. DartSide.events and Netmera.handled
 * are shared logs that only grow: each iteration records their sizes first and prints only what
 * was added during that step.
 */
package com.sollalin.mono.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.netmera.Netmera;
import com.netmera.NetmeraPushDelivery;
import com.sollalin.mono.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The start: boots the app on Robolectric (BaseApplication from the manifest, MainActivity created and
 * its engine configured), then plays the Dart side from the JSON steps file named by -Dsteps and
 * prints each step with what came back. README shows the steps' format.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Relative paths resolve against the working directory of the run, so the default only
        // works when run from the folder that holds start/.
        String file = System.getProperty("steps", "start/example-steps.json");
        // The whole file must be one JSON array of step objects; anything else throws
        // JSONException before the app is started.
        JSONArray steps = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        // setup() takes the activity through create, start and resume, so by the next line
        // onCreate has already built and configured the Flutter engine and attached the plugins to
        // the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Must come after setup(): before onCreate, getFlutterEngine returns null and DartSide
        // would fail reading its executor.
        DartSide dart = new DartSide(activity.getFlutterEngine());
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName() + " and "
                + activity.getClass().getName());
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            // Both lists only grow, so their sizes now mark where this step's output starts; if
            // events held 3 entries and the step adds 2, subList(3, 5) prints just those 2.
            int events = dart.events.size(), handled = Netmera.handled.size();
            System.out.println("> " + step);
            System.out.println("< " + play(step, dart, controller));
            // call already idles, but push, intent and broadcast steps do not, so the work they
            // post to the main looper runs here before the logs are read.
            DartSide.idle();
            for (String event : dart.events.subList(events, dart.events.size())) System.out.println("< event " + event);
            for (String call : Netmera.handled.subList(handled, Netmera.handled.size())) System.out.println("< netmera " + call);
        }
    }

    private static Object play(JSONObject step, DartSide dart, ActivityController<MainActivity> controller) throws Exception {
        MainActivity activity = controller.get();
        // A missing key throws JSONException and an unknown name reaches the default branch, so
        // one bad step stops the whole run.
        switch (step.getString("step")) {
            case "call":
                // args is optional: opt gives null when it is absent, which goes through as a call
                // with null arguments.
                return dart.call(step.getString("channel"), step.getString("method"), toJava(step.opt("args")));
            case "listen":
                return dart.listen(step.getString("channel"));
            case "cancel":
                return dart.cancel(step.getString("channel"));
            case "createView":
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) toJava(step.opt("params"));
                return dart.createView(step.getString("viewType"), step.getInt("id"), params);
            case "push":
                // push may be a JSON object, which is turned back into text, or a string holding
                // JSON; without it the bundle carries a null push text.
                Bundle bundle = NetmeraPushDelivery.bundleOf(step.has("push") ? step.get("push").toString() : null);
                switch (step.getString("event")) {
                    case "receive": NetmeraPushDelivery.receive(activity, bundle); break;
                    case "open": NetmeraPushDelivery.open(activity, bundle); break;
                    case "button": NetmeraPushDelivery.buttonClicked(activity, bundle, step.getInt("button")); break;
                    // A missing senderId becomes the empty string, while a missing token stays
                    // null.
                    case "register": NetmeraPushDelivery.register(activity, step.optString("senderId"), step.optString("token", null)); break;
                    default: throw new IllegalArgumentException("unknown push event " + step.getString("event"));
                }
                return "delivered";
            case "intent":
                // Going through the controller hands the intent to the existing activity's
                // onNewIntent instead of starting a new activity.
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(step.getString("uri"))));
                return "sent to MainActivity";
            case "broadcast":
                // setPackage limits delivery to receivers in this app's own package.
                activity.sendBroadcast(new Intent(step.getString("action")).setPackage(activity.getPackageName()));
                return "sent";
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** JSON values as the codec carries them: maps, lists, strings, numbers, booleans, null. */
    static Object toJava(Object json) throws Exception {
        // JSONObject.NULL is org.json's marker for a JSON null and must become Java null, because
        // the codec cannot encode that marker object.
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            // Keys go into a HashMap, so the key order of the JSON is not kept.
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
            return list;
        }
        // Strings, booleans and numbers pass through as org.json parsed them; for example, 3 stays
        // an Integer and 2.5 a Double.
        return json;
    }
}
