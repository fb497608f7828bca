/* Stand-in for an SDK-internal type that only the Firebase App Check cases of the merged callback class
 * views.game.GameFragmentAppCheckCallbacks name; the app never runs those cases. Called members only. */
package androidx.fragment.app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class x1_2 implements SuccessContinuation {
    public final Object target;
    public final int kind;

    public x1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(result);
    }
}
