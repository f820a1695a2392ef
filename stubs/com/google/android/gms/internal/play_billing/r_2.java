/* Stands in for Play Billing's internal immutable list base. */
package com.google.android.gms.internal.play_billing;

public abstract class r_2 extends java.util.AbstractList {}
