/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package receiver;

public interface FloatValueReceiver {
    void onValue(Float value);
}
