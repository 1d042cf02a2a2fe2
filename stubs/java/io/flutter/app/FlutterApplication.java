// Stand-in for Flutter's Android embedding (not served by any registry): the application base class.
package io.flutter.app;

import android.app.Application;

/**
 * Empty in this stub, whereas Flutter's FlutterApplication starts the Flutter loader's
 * initialization in onCreate.
 */
public class FlutterApplication extends Application {
}
