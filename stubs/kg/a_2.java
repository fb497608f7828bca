/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package kg;

public class a_2 {
    public final String token;
    public final boolean flag;
    public final int kind;

    public a_2(String token, boolean flag, int kind) {
        this.token = token;
        this.flag = flag;
        this.kind = kind;
    }
}
