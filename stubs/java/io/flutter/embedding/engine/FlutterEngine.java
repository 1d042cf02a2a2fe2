// Stand-in for Flutter's Android embedding (not served by any registry): an engine with its Dart
// executor (whose messenger carries the channels), its plugin registry and its platform views.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistry platformViewRegistry;
    private final PluginRegistry plugins;

    /**
     * Unlike Flutter's engine, this constructor loads no native library and starts no Dart code.
     */
    public FlutterEngine(Context context) {
        platformViewRegistry = new PlatformViewRegistry(context, dartExecutor);
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor, platformViewRegistry);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }
}
