/* Stands in for Play Billing's internal empty immutable map (e). */
package com.google.android.gms.internal.play_billing;

public final class x_2 extends java.util.AbstractMap {
    public static final x_2 e = new x_2();
    @Override public java.util.Set entrySet() { return java.util.Collections.emptySet(); }
}
