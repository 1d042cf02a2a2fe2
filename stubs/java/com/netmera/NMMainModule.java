// Stand-in for the Netmera push SDK (not served by any registry): called members only.
package com.netmera;

import android.content.Context;

public final class NMMainModule {
    static Context context;

    private NMMainModule() {
    }

    /** The application context that NMInitializer was given. */
    public static Context getContext() {
        return context;
    }
}
