/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package com.facebook;

public class i_2 {
    public static i_2 g;
    public i_2(androidx.localbroadcastmanager.content.LocalBroadcastManager manager, owners.OwnerItemParser parser) { }
}
