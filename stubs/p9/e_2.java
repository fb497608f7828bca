/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package p9;

public enum e_2 {
    MTML_APP_EVENT_PREDICTION
}
