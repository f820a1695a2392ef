/* Stand-in for a Play Billing internal list node: value a, next node b. */
package com.google.android.gms.internal.play_billing;

public final class m_2 {
    public Object a;
    public m_2 b;
}
