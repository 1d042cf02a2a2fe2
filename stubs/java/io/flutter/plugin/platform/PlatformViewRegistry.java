// Stand-in for Flutter's Android embedding (not served by any registry): holds the view factories
// by type, and creates a view when Dart calls "create" {id, viewType, params} on the
// "flutter/platform_views" channel. The params come encoded with the factory's codec.
package io.flutter.plugin.platform;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    public PlatformViewRegistry(Context context, BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            // Only create is handled here; other platform-view calls that Flutter handles, such as
            // dispose and resize, get notImplemented.
            if (!"create".equals(call.method)) {
                result.notImplemented();
                return;
            }
            int id = call.argument("id");
            String viewType = call.argument("viewType");
            PlatformViewFactory factory = factories.get(viewType);
            if (factory == null) {
                result.error("error", "Trying to create a platform view of unregistered type: " + viewType, null);
                return;
            }
            byte[] params = call.argument("params");
            Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
            // A repeated id silently replaces the old view, while Flutter rejects an id already in
            // use.
            views.put(id, factory.create(context, id, args));
            result.success(id);
        });
    }

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformView getPlatformViewById(int id) {
        return views.get(id);
    }
}
