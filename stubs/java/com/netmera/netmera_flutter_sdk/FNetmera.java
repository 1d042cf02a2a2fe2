// Stand-in for the Netmera Flutter SDK (not served by any registry): called members only.
// It keeps the configuration it was started with; the calls it is handed are recorded in
// Netmera.handled and answered with null.
package com.netmera.netmera_flutter_sdk;

import android.app.Activity;
import android.content.Context;

import com.netmera.Netmera;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class FNetmera {
    private static FNetmeraConfiguration configuration;

    private FNetmera() {
    }

    public static void initNetmera(FNetmeraConfiguration netmeraConfiguration) {
        configuration = netmeraConfiguration;
    }

    public static FNetmeraConfiguration getConfiguration() {
        return configuration;
    }

    public static void handlePushObject(Activity activity, MethodCall call, MethodChannel.Result result) {
        Netmera.handled.add("FNetmera.handlePushObject " + call.argument("pushId") + "/" + call.argument("pushInstanceId"));
        result.success(null);
    }

    public static void handleInteractiveAction(Context context, MethodCall call, MethodChannel.Result result) {
        Netmera.handled.add("FNetmera.handleInteractiveAction " + call.argument("interactiveActionId"));
        result.success(null);
    }
}
