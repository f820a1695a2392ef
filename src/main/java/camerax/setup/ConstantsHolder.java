/*
 * Holds DEFAULT_VALUE, an int constant equal to zero.
 */
package camerax.setup;

import java.util.HashMap;

public abstract class ConstantsHolder {

    public static final int DEFAULT_VALUE = 0x0;

    static {
        new HashMap<>();
    }
}
