/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package com.google.firebase.database;

public class DatabaseRegistrar {
    public static Object a(androidx.appcompat.widget.z_2 container) { return null; }
}
