/*
 * Plays the Dart half of the message channels by talking directly to the engine's DartExecutor.
 * sendFromDart reaches the handlers the plugins registered, and setDartMessageHandler catches what
 * platform code sends toward Dart. Method calls are encoded with the shared codec, and the decoded
 * envelope is unpacked into a Reply. listen and cancel bracket an event handler around the
 * stream's listen and cancel calls. events and lastEvent are the state AppStart reads after each
 * step.
 */
package com.sollalin.mono.start;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Dart side of the app against a configured engine: method calls on any channel, listening
 * on an event channel, creating a platform view. Replies and events come back decoded.
 */
public class DartSide {
    /**
     * Shared by every call: it encodes outgoing method calls and decodes both reply envelopes and
     * events.
     */
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;
    private final DartExecutor dart;
    /** Each event received, as "channel: event". */
    public final List<String> events = new ArrayList<>();
    /** The last event's value on any channel. */
    public Object lastEvent;

    public DartSide(FlutterEngine engine) {
        this.dart = engine.getDartExecutor();
    }

    /** A reply: success with a result, an error, or not implemented. */
    public static class Reply {
        /**
         * Stays false when the platform handler keeps the reply and never answers, even after the
         * looper is idled.
         */
        public boolean answered;
        public boolean notImplemented;
        public Object result;
        public String errorCode;
        public String errorMessage;

        public boolean isSuccess() {
            return answered && !notImplemented && errorCode == null;
        }

        @Override
        public String toString() {
            if (!answered) return "no reply";
            if (notImplemented) return "not implemented";
            if (errorCode != null) return "error " + errorCode + ": " + errorMessage;
            return "success " + result;
        }
    }

    /** Calls a method on a channel, lets the main looper run, and returns the reply. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        dart.sendFromDart(channel, CODEC.encodeMethodCall(new MethodCall(method, arguments)), message -> {
            reply.answered = true;
            // The executor answers null both when no platform handler is set for the channel and
            // when the handler reports not implemented, so both cases end up here.
            if (message == null) {
                reply.notImplemented = true;
                return;
            }
            Object[] envelope = CODEC.decode(message);
            // The envelope starts with 0 for success, followed by the result; any other first
            // value means an error, with its code and message in the next two slots.
            if (((Integer) envelope[0]) == 0) {
                reply.result = envelope[1];
            } else {
                reply.errorCode = (String) envelope[1];
                reply.errorMessage = (String) envelope[2];
            }
        });
        // The handler may answer through a task posted to the main looper; idling first makes sure
        // such a reply is in before it is returned.
        idle();
        return reply;
    }

    /** Listens on an event channel; each event is kept in {@link #events}. */
    public Reply listen(String channel) {
        dart.setDartMessageHandler(channel, (message, reply) -> {
            // A null message marks the end of the stream and is logged as a plain value; a
            // non-zero first slot is logged as an error. For example, channel c sending the value
            // 5 logs "c: 5".
            Object[] envelope = message == null ? new Object[]{0, "end of stream"} : CODEC.decode(message);
            lastEvent = envelope[1];
            events.add(channel + ": " + (((Integer) envelope[0]) == 0 ? envelope[1] : "error " + envelope[1]));
        });
        // The handler is registered before listen is sent, so events emitted while the stream
        // starts are already caught.
        return call(channel, "listen", null);
    }

    public Reply cancel(String channel) {
        Reply reply = call(channel, "cancel", null);
        // Removed only after the cancel reply, so events sent during cancelling are still
        // recorded; later sends to this channel find no Dart handler.
        dart.setDartMessageHandler(channel, null);
        return reply;
    }

    /** Creates a platform view of a type, with creation params encoded as the factory's codec reads them. */
    public Reply createView(String viewType, int id, Map<String, Object> params) {
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("id", id);
        args.put("viewType", viewType);
        if (params != null) {
            // Only the remaining bytes of the encoded buffer are copied, giving the byte array
            // that the view factory's codec decodes; with null params, no params key is sent.
            ByteBuffer encoded = CODEC.encodeMessage(params);
            byte[] bytes = new byte[encoded.remaining()];
            encoded.get(bytes);
            args.put("params", bytes);
        }
        return call("flutter/platform_views", "create", args);
    }

    /** Runs what was posted to the main looper (events are sent from there). */
    public static void idle() {
        // Robolectric runs the tasks that are already due on the main looper; delayed tasks stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
