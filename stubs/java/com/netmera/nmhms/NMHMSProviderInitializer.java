// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// A push provider started through androidx.startup.
package com.netmera.nmhms;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class NMHMSProviderInitializer implements Initializer<Boolean> {
    @Override
    public Boolean create(Context context) {
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
