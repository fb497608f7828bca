/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package ng;

public interface f_2 {
    Object d(androidx.appcompat.widget.z_2 container);
}
