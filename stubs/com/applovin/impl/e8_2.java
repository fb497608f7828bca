/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package com.applovin.impl;

public class e8_2 {
    public static int b(f8_2 a, f8_2 b) { return 0; }
}
