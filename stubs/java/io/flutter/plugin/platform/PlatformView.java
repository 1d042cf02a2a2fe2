// Stand-in for Flutter's Android embedding (not served by any registry).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
