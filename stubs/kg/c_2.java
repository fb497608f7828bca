/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package kg;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class c_2 {
    public Executor e;

    public Task a(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("no App Check provider"));
    }
}
