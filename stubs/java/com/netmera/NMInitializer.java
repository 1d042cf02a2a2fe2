// Stand-in for the Netmera push SDK (not served by any registry): called members only.
package com.netmera;

import android.content.Context;

public final class NMInitializer {
    private NMInitializer() {
    }

    public static void initializeComponents(Context context) {
        NMMainModule.context = context.getApplicationContext();
    }
}
