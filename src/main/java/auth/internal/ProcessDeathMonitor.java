/*
 * Keeps one shared instance that marks process death for an activity. recordProcessDeath opens the
 * activity's private ProcessDeathHelper preferences file, since mode 0 is MODE_PRIVATE, and passes
 * it to markDeath. Constructing it also creates ProcessDeathHelperHolder.instance if none exists
 * yet.
 */
package auth.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Records process-death state for activities in the {@code ProcessDeathHelper} shared
 * preferences.
 */
public final class ProcessDeathMonitor {

    public static final ProcessDeathMonitor instance = new ProcessDeathMonitor();

    public ProcessDeathMonitor() {
        ProcessDeathHelper helper = ProcessDeathHelper.instance;
        if (ProcessDeathHelperHolder.instance == null) {
            ProcessDeathHelperHolder.instance = new ProcessDeathHelperHolder();
        }
        this.helper = helper;
    }

    public final ProcessDeathHelper helper;

    public final void recordProcessDeath(@NonNull FragmentActivity activity) {
        // getClass throws NullPointerException if helper is null; markDeath itself is static.
        helper.getClass();
        ProcessDeathHelper.markDeath(activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
    }
}
