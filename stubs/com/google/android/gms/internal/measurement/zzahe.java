/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package com.google.android.gms.internal.measurement;

public class zzahe {
    public static Supplier b;
    public static class Supplier {
        public Memo a;
    }
    public static class Memo {
        public Object a;
    }
}
