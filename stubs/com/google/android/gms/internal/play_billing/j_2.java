/* Stand-in for a message class of Play Billing internals (not served); only its type is used. */
package com.google.android.gms.internal.play_billing;

public class j_2 {
}
