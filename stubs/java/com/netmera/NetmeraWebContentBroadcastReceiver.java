// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// Web content show and close broadcasts go to onShow and onClose.
package com.netmera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class NetmeraWebContentBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_SHOW = "com.netmera.web.content.SHOW";
    public static final String ACTION_CLOSE = "com.netmera.web.content.CLOSE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SHOW.equals(intent.getAction())) {
            onShow(context, intent.getExtras());
        } else if (ACTION_CLOSE.equals(intent.getAction())) {
            onClose(context, intent.getExtras());
        }
    }

    public abstract void onShow(Context context, Bundle bundle);

    public abstract void onClose(Context context, Bundle bundle);
}
