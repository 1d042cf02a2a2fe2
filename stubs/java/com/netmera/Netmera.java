// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// What it is handed is recorded in order, so the start example and tests can show it.
package com.netmera;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Netmera {
    public static final List<String> handled = new ArrayList<>();
    static boolean popupPresentationEnabled = true;

    private Netmera() {
    }

    public static void disablePopupPresentation() {
        popupPresentationEnabled = false;
    }

    public static boolean isPopupPresentationEnabled() {
        return popupPresentationEnabled;
    }

    public static void handlePushObject(Activity activity, NetmeraPushObject pushObject) {
        handled.add("Netmera.handlePushObject " + pushObject.getPushId() + "/" + pushObject.getPushInstanceId());
    }

    public static void handleInteractiveAction(Context context, NetmeraInteractiveAction action) {
        handled.add("Netmera.handleInteractiveAction " + action.getId());
    }
}
