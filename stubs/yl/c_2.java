/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package yl;

public class c_2 {
    public static void y(com.facebook.d0_2 behavior, String tag, String format, Object[] args) { }
}
