/* Property type of a message field: marks the field's tag (bound to a HandlerStub in HandlerChain). */
package camerax.setup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageType {
    int tag();
}
