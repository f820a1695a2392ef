/*
 * Extends the standard message codec so PathType values are written as tag 129 followed by their
 * index, and are decoded back by position in values().
 */
package app.zalralix;

import messages.ValueCodec;
import messages.WriteBuffer;

import java.nio.ByteBuffer;

// Adds PathType values to the codec under type tag 129.
public final class EnumMessageCodec extends ValueCodec {
    public static final EnumMessageCodec INSTANCE = new EnumMessageCodec();
    @Override
    public final Object readValueOfType(final byte b, final ByteBuffer byteBuffer) {
        // byte is signed, so tag 129 arrives as -127.
        if (b != (byte)(-127)) {
            return super.readValueOfType(b, byteBuffer);
        }
        final Object value = this.readValue(byteBuffer);
        // Decodes by ordinal, so each constant's index must equal its position in values(). The
        // decoded value must be a Long for the cast to succeed.
        return (value == null) ? null : PathType.values()[(int)(long)value];
    }
    @Override
    public final void writeValue(final WriteBuffer output, final Object o) {
        if (o instanceof PathType) {
            output.write(129);
            final PathType pathType = (PathType)o;
            // Writes the index through the normal path, so it is encoded like any other value
            // after the tag.
            this.writeValue(output, (o == null) ? null : pathType.index);
            return;
        }
        super.writeValue(output, o);
    }
}
