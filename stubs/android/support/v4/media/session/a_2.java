/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*) and of views.game.GameFragmentAppCheckCallbacks
 * name; the app never runs those cases. Called members only. */
package android.support.v4.media.session;

public class a_2 {
    public static Object e(Object serializer) { return null; }

    public static android.content.SharedPreferences f(android.content.Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
