/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package i9;

public class a_2 {
    public a_2(android.content.Context context) { }
}
