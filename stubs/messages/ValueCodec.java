/*
 * Stand-in for Flutter's StandardMessageCodec (not served): really encodes null, Boolean, Integer,
 * Long, Double, String, byte[], List and Map with type tags, little endian, as the engine does.
 * Subclasses add their own types with tags >= 128 through writeValue / readValueOfType.
 */
package messages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueCodec {
    public static final ValueCodec INSTANCE = new ValueCodec();

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        WriteBuffer out = new WriteBuffer();
        writeValue(out, message);
        ByteBuffer b = ByteBuffer.allocateDirect(out.size());
        b.put(out.buffer(), 0, out.size());
        return b;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        message.order(ByteOrder.nativeOrder()).rewind();
        Object value = readValue(message);
        if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return value;
    }

    static void writeInt(WriteBuffer o, int v) { for (int i = 0; i < 4; i++) o.write(v >>> (8 * i)); }
    static void writeLong(WriteBuffer o, long v) { for (int i = 0; i < 8; i++) o.write((int) (v >>> (8 * i))); }
    static void align(WriteBuffer o, int n) { while (o.size() % n != 0) o.write(0); }

    static void writeSize(WriteBuffer o, int size) {
        if (size < 254) o.write(size);
        else if (size <= 0xffff) { o.write(254); o.write(size); o.write(size >>> 8); }
        else { o.write(255); writeInt(o, size); }
    }

    static void writeBytes(WriteBuffer o, byte[] b) { writeSize(o, b.length); o.write(b, 0, b.length); }

    /**
     * Flutter's StandardMessageCodec also writes BigInteger (tag 5) and int[], long[], double[]
     * and float[] (tags 9, 10, 11, 14), but this stub has no branch for them, so such values reach
     * the final throw as unsupported.
     */
    protected void writeValue(WriteBuffer o, Object v) {
        if (v == null) o.write(0);
        else if (v instanceof Boolean) o.write((Boolean) v ? 1 : 2);
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) { o.write(3); writeInt(o, ((Number) v).intValue()); }
        else if (v instanceof Long) { o.write(4); writeLong(o, (Long) v); }
        else if (v instanceof Float || v instanceof Double) { o.write(6); align(o, 8); writeLong(o, Double.doubleToLongBits(((Number) v).doubleValue())); }
        else if (v instanceof CharSequence) { o.write(7); writeBytes(o, v.toString().getBytes(StandardCharsets.UTF_8)); }
        else if (v instanceof byte[]) { o.write(8); writeBytes(o, (byte[]) v); }
        else if (v instanceof List) {
            o.write(12); writeSize(o, ((List<?>) v).size());
            for (Object e : (List<?>) v) writeValue(o, e);
        } else if (v instanceof Map) {
            o.write(13); writeSize(o, ((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) { writeValue(o, e.getKey()); writeValue(o, e.getValue()); }
        } else throw new IllegalArgumentException("Unsupported value: '" + v + "' of type '" + v.getClass() + "'");
    }

    static int readSize(ByteBuffer b) {
        int s = b.get() & 0xff;
        return s < 254 ? s : s == 254 ? b.getChar() : b.getInt();
    }

    static byte[] readBytes(ByteBuffer b) { byte[] r = new byte[readSize(b)]; b.get(r); return r; }

    protected final Object readValue(ByteBuffer b) {
        if (!b.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return readValueOfType(b.get(), b);
    }

    protected Object readValueOfType(byte type, ByteBuffer b) {
        switch (type) {
            case 0: return null;
            case 1: return Boolean.TRUE;
            case 2: return Boolean.FALSE;
            case 3: return b.getInt();
            case 4: return b.getLong();
            case 6: while (b.position() % 8 != 0) b.get(); return b.getDouble();
            case 7: return new String(readBytes(b), StandardCharsets.UTF_8);
            case 8: return readBytes(b);
            case 12: { int n = readSize(b); List<Object> l = new ArrayList<>(n); for (int i = 0; i < n; i++) l.add(readValue(b)); return l; }
            case 13: { int n = readSize(b); Map<Object, Object> m = new HashMap<>(); for (int i = 0; i < n; i++) m.put(readValue(b), readValue(b)); return m; }
            // Tags 5, 9, 10, 11 and 14, which Flutter's codec decodes into a BigInteger or typed
            // arrays, land here in this stub and are reported as a corrupted message.
            default: throw new IllegalArgumentException("Message corrupted");
        }
    }
}
