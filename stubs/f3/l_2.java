/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package f3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class l_2 implements Continuation {
    public final gg.d_2 manager;

    public l_2(gg.d_2 manager) {
        this.manager = manager;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
