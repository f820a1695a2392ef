/* Stands in for Flutter's StandardMethodCodec: the standard codec plus method calls (tag 128: method, then arguments). */
package channels;

import io.flutter.plugin.common.MethodCall;
import java.nio.ByteBuffer;
import messages.ValueCodec;
import messages.WriteBuffer;
import messaging.MessageCodec;

public class StandardMethodFormat extends ValueCodec implements MessageCodec {
    public static final StandardMethodFormat INSTANCE = new StandardMethodFormat();

    @Override
    protected void writeValue(WriteBuffer o, Object v) {
        if (v instanceof MethodCall) {
            // Flutter's StandardMethodCodec writes a call's method and arguments with no leading
            // 128 tag.
            o.write(128);
            writeValue(o, ((MethodCall) v).method);
            writeValue(o, ((MethodCall) v).arguments);
        } else super.writeValue(o, v);
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer b) {
        if ((type & 0xff) == 128) {
            String method = (String) readValue(b);
            return new MethodCall(method, readValue(b));
        }
        return super.readValueOfType(type, b);
    }
}
