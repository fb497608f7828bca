/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package gg;

import com.google.firebase.FirebaseException;

public class c_2 {
    public final String token;
    public final FirebaseException error;

    public c_2(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }

    public static c_2 a(b_2 cached) {
        return new c_2("", null);
    }
}
