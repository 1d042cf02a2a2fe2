// Stand-in for Flutter's Android embedding (not served by any registry): encodes null, booleans,
// numbers, strings, byte arrays, lists and maps, each behind a one-byte type tag. Method calls are
// a name and arguments; replies are an envelope: 0 and a result, or 1 and code, message, details.
package io.flutter.plugin.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    /**
     * The tag numbers follow Flutter, but this stub writes big-endian values with four-byte sizes
     * and no padding, while Flutter writes little-endian values with variable-length sizes and
     * alignment padding, so the bytes differ.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            BYTES = 8, LIST = 12, MAP = 13;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return message == null ? null : encode(message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Flutter reads one value and throws on leftover bytes; this returns the first value and
        // drops the rest.
        return message == null ? null : decode(message)[0];
    }

    /** Writes each value in turn. */
    public ByteBuffer encode(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Object value : values) writeValue(out, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
        buffer.put(bytes.toByteArray());
        buffer.rewind();
        return buffer;
    }

    /** Reads every value the buffer holds. */
    public Object[] decode(ByteBuffer message) {
        ByteBuffer copy = message.duplicate();
        copy.rewind();
        byte[] data = new byte[copy.remaining()];
        copy.get(data);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        List<Object> values = new ArrayList<>();
        try {
            while (in.available() > 0) values.add(readValue(in));
        } catch (IOException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
        return values.toArray();
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(call.method, call.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] values = decode(message);
        return new MethodCall((String) values[0], values.length > 1 ? values[1] : null);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // Flutter keeps the envelope methods on StandardMethodCodec and writes a bare 0 byte
        // before the result; this writes 0 as a tagged int.
        return encode(0, result);
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(1, code, message, details);
    }

    private void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(INT);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Number) {
            out.writeByte(DOUBLE);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof CharSequence) {
            byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof List) {
            out.writeByte(LIST);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) writeValue(out, item);
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value + " of " + value.getClass());
        }
    }

    private Object readValue(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case NULL: return null;
            case TRUE: return true;
            case FALSE: return false;
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case STRING: {
                byte[] text = new byte[in.readInt()];
                in.readFully(text);
                return new String(text, StandardCharsets.UTF_8);
            }
            case BYTES: {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return data;
            }
            case LIST: {
                int size = in.readInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) list.add(readValue(in));
                return list;
            }
            case MAP: {
                int size = in.readInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) map.put(readValue(in), readValue(in));
                return map;
            }
            default: throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }
}
