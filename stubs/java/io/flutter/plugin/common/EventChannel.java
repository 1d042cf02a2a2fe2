// Stand-in for Flutter's Android embedding (not served by any registry): "listen" and "cancel"
// calls from Dart reach the stream handler; the sink sends each event to Dart as an envelope.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            // Flutter cancels any earlier stream before a new listen and answers an exception from
            // onListen with an error envelope; this stub does neither.
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        // This sink keeps sending after endOfStream or cancel, while Flutter's
                        // drops events from an ended or replaced sink.
                        messenger.send(name, codec.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else if ("cancel".equals(call.method)) {
                // Cancel always succeeds here; Flutter answers an error when no stream is active.
                handler.onCancel(call.arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
