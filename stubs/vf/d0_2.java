/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package vf;

public class d0_2 {
    public static Object z(Throwable error) { return String.valueOf(error); }
}
