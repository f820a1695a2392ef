/*
 * The camera APIs' codec: the standard codec plus video qualities (tag 129, by index) and, when it
 * has a registrar, any other object as an instance reference (tag 128, its identifier).
 */
package app.shim;

import androidx.camera.video.Quality;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import messages.ValueCodec;
import messages.WriteBuffer;
import messaging.MessageCodec;

public class DefaultCodec extends ValueCodec implements MessageCodec {
    static final List<Quality> QUALITIES = Arrays.asList(Quality.SD, Quality.HD, Quality.FHD, Quality.UHD, Quality.LOWEST, Quality.HIGHEST);
    /** 0: data only; 1: with instance references. */
    public final int kind;
    public final CodecFactory registrar;

    public DefaultCodec(int kind) {
        this.kind = kind;
        this.registrar = null;
    }

    DefaultCodec(CodecFactory registrar) {
        this.kind = 1;
        this.registrar = registrar;
    }

    @Override
    protected void writeValue(WriteBuffer out, Object v) {
        if (v instanceof Quality) {
            out.write(129);
            writeValue(out, QUALITIES.indexOf(v));
        } else if (registrar != null && v != null && !(v instanceof Boolean || v instanceof Number || v instanceof CharSequence
                || v instanceof byte[] || v instanceof List || v instanceof Map)) {
            out.write(128);
            writeValue(out, registrar.identifier(v));
        } else super.writeValue(out, v);
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer in) {
        if (type == (byte) 129) return QUALITIES.get(((Number) readValue(in)).intValue());
        if (type == (byte) 128 && registrar != null) return registrar.instance(((Number) readValue(in)).longValue());
        return super.readValueOfType(type, in);
    }
}
