/*
 * Holds one Pool, created when the class initializes and shared by all callers.
 */
package app.constants;

import pools.Pool;

public abstract class Constants {
    /**
     * Final, so this reference never changes after initialization.
     */
    public static final Pool sharedPool = new Pool(8);
}
