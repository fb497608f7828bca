/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public static Object a(androidx.appcompat.widget.z_2 container) { return null; }
}
