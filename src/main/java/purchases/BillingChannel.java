/* The billing plugin's messenger and the codec its callback channels use (updates travel as field lists). */
package purchases;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BillingChannel {
    public final BinaryMessenger messenger;

    public BillingChannel(BinaryMessenger messenger) { this.messenger = messenger; }

    /**
     * Created on first use. Encoding turns each PurchaseUpdate into a plain list before ValueCodec
     * writes it; decoding goes straight to ValueCodec, so decoded updates arrive as lists, not as
     * PurchaseUpdate objects.
     */
    public static final Lazy<messaging.Codec> codec = LazyKt.lazy(() -> new messaging.Codec() {
        @Override
        public ByteBuffer encodeMessage(Object message) {
            return messages.ValueCodec.INSTANCE.encodeMessage(flatten(message));
        }

        @Override
        public Object decodeMessage(ByteBuffer message) { return messages.ValueCodec.INSTANCE.decodeMessage(message); }
    });

    /**
     * Walks lists recursively, building new lists, so a list of updates becomes a list of field
     * lists. Maps and all other values pass through unchanged.
     */
    static Object flatten(Object o) {
        if (o instanceof PurchaseUpdate) return ((PurchaseUpdate) o).toList();
        if (o instanceof java.util.List) {
            java.util.List<Object> out = new java.util.ArrayList<>();
            for (Object i : (java.util.List<?>) o) out.add(flatten(i));
            return out;
        }
        return o;
    }
}
