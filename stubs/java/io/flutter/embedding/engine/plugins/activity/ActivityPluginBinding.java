// Stand-in for Flutter's Android embedding (not served by any registry).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
