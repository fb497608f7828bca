/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package cl;

import java.util.concurrent.Callable;

public class a_2 implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        return argument;
    }
}
