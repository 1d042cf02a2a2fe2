/*
 * Each call to registerWith adds a new plugin instance to the given engine's plugin registry; the
 * private constructor leaves the class usable only through its static method.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's own plugin registrant (Flutter tooling writes it in a full build): registers the app's
 * plugins with the engine.
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.example.kassa_sdk.KassaSdkPlugin());
    }
}
