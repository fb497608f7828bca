/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package app.savedstate;

public interface SavedStateOwner extends androidx.lifecycle.x_2 {
}
