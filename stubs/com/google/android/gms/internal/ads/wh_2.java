/* Stand-in for an SDK-internal type that only app/dispatch4/DynamicValue and auth/internal/MultiTypeHolder name: merged SDK copies that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.ads;

public class wh_2 {
    public int a, b, c, d;
}
