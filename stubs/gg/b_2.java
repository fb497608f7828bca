/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package gg;

public class b_2 {
    public long b;
    public long c;
}
