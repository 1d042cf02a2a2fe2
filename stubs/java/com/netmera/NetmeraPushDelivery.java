// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// Not part of the SDK's surface: the way the start example and tests deliver a push to the
// NMPushActionCallbacks given in the configuration, as the SDK would on receive, open, button click
// and token registration. The bundle carries the push as "_nm" JSON.
package com.netmera;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.netmera.callbacks.NMPushActionCallbacks;
import com.netmera.netmera_flutter_sdk.FNetmera;

public final class NetmeraPushDelivery {
    private NetmeraPushDelivery() {
    }

    public static Bundle bundleOf(String pushJson) {
        Bundle bundle = new Bundle();
        bundle.putString("_nm", pushJson);
        return bundle;
    }

    public static void receive(Context context, Bundle bundle) {
        callbacks().onPushReceive(context, bundle, parse(bundle));
    }

    public static void open(Context context, Bundle bundle) {
        callbacks().onPushOpen(context, bundle, parse(bundle));
    }

    public static void buttonClicked(Context context, Bundle bundle, int buttonIndex) {
        bundle.putInt("key.clicked.button.index", buttonIndex);
        callbacks().onPushButtonClicked(context, bundle, parse(bundle));
    }

    public static void register(Context context, String senderId, String token) {
        callbacks().onPushRegister(context, senderId, token);
    }

    private static NMPushActionCallbacks callbacks() {
        return FNetmera.getConfiguration().getNmPushActionCallbacks();
    }

    private static NetmeraPushObject parse(Bundle bundle) {
        try {
            return new Gson().fromJson(bundle.getString("_nm"), NetmeraPushObject.class);
        } catch (RuntimeException e) {
            return new NetmeraPushObject();
        }
    }
}
