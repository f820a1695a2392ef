/* Stands in for Play Billing's internal empty immutable list (b). */
package com.google.android.gms.internal.play_billing;

public final class t_2 extends r_2 {
    public static final t_2 b = new t_2();
    @Override public Object get(int i) { throw new IndexOutOfBoundsException(); }
    @Override public int size() { return 0; }
}
