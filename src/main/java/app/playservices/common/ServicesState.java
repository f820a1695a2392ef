/* Shared Play services state: whether the user dismissed the availability notification. */
package app.playservices.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServicesState {
    public static final AtomicBoolean notificationFlag = new AtomicBoolean();
}
