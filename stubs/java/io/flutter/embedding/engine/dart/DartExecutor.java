// Stand-in for Flutter's Android embedding (not served by any registry). It routes encoded messages
// by channel name: platform code registers handlers and sends to Dart; the Dart side (the start
// program) registers its own handlers with setDartMessageHandler and sends with sendFromDart.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers.get(channel), message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) platformHandlers.remove(channel); else platformHandlers.put(channel, handler);
    }

    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) dartHandlers.remove(channel); else dartHandlers.put(channel, handler);
    }

    public void sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(platformHandlers.get(channel), message, callback);
    }

    /**
     * Handlers run synchronously on the calling thread here, unlike Flutter, where messages pass
     * through the engine; setDartMessageHandler and sendFromDart exist only in this stub.
     */
    private static void deliver(BinaryMessageHandler handler, ByteBuffer message, BinaryReply callback) {
        if (handler != null) {
            handler.onMessage(message, callback == null ? reply -> { } : callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
