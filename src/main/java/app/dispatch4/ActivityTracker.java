/*
 * Receives the app's activity lifecycle callbacks, keeps a weak reference to the current activity,
 * and forwards each callback to every registered AppLifecycleListener. A weakly keyed map tracks
 * which activities are started. onActivityStarted reports onForeground when that set reaches one
 * entry, and onActivityStopped reports onBackground when it empties, but neither fires while the
 * last stop came from a configuration change. Listeners are iterated over a copy taken under the
 * instance lock, so changes to the set during dispatch do not disturb the loop. An exception in
 * any callback is caught and passed to AdUtils.reportError rather than reaching the framework.
 */
package app.dispatch4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static ActivityTracker instance;
    /**
     * Weak, so a finished activity can still be garbage collected, after which getActivity returns
     * null.
     */
    public WeakReference activityRef;
    /**
     * Written on each stop from isChangingConfigurations and read by the next start and stop to
     * suppress foreground and background events.
     */
    public boolean changingConfig = false;
    public final HashSet listeners = new HashSet();
    public WeakReference previousActivityRef;
    /**
     * Used as a set: every value is Boolean.TRUE, and entries disappear once their activity is
     * collected.
     */
    public final WeakHashMap startedActivities = new WeakHashMap();

    static {
        StringFog.decrypt("", "");
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * The copy lets callers iterate without holding the lock while listeners run.
     */
    public final synchronized ArrayList snapshotListeners() {
        return new ArrayList(this.listeners);
    }

    public final Activity getActivity() {
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            return (Activity) weakReference.get();
        }
        return null;
    }

    @Override
    public final void onActivityCreated(final Activity activity, Bundle bundle) {
        try {
            // Uses the same class monitor as getInstance, and notifyAll wakes any thread waiting
            // on it for the first activity. Only the first created activity is recorded here;
            // later ones are recorded on resume.
            synchronized (ActivityTracker.class) {
                if (this.activityRef == null) {
                    this.activityRef = new WeakReference(activity);
                    // The same ActionTask is posted to the main thread wherever the current
                    // activity is set, here and in onActivityResumed and onActivityStarted.
                    MainThreadExecutor.execute(new ActionTask(activity, 2));
                    ActivityTracker.class.notifyAll();
                }
            }
            Iterator it = snapshotListeners().iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityCreated(activity, bundle);
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            ArrayList list;
            synchronized (this) {
                list = new ArrayList(this.listeners);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityDestroyed(activity);
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            ArrayList list;
            synchronized (this) {
                list = new ArrayList(this.listeners);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityPaused(activity);
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        try {
            // Every resume overwrites the reference, so it follows the most recently resumed
            // activity.
            this.activityRef = new WeakReference(activity);
            MainThreadExecutor.execute(new ActionTask(activity, 2));
            ArrayList list;
            synchronized (this) {
                list = new ArrayList(this.listeners);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityResumed(activity);
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            ArrayList list;
            synchronized (this) {
                list = new ArrayList(this.listeners);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivitySaveInstanceState(activity, bundle);
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // Covers the case where no activity was recorded by onActivityCreated, such as
            // registration after the first activity was created.
            if (this.activityRef == null) {
                this.activityRef = new WeakReference(activity);
                MainThreadExecutor.execute(new ActionTask(activity, 2));
            }
            synchronized (this) {
                // Starting an activity that is already present leaves the size unchanged.
                this.startedActivities.put(activity, Boolean.TRUE);
            }
            Iterator it = snapshotListeners().iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityStarted(activity);
            }
            // An activity with this local class name still reaches the listeners above but never
            // triggers onForeground.
            if (activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                return;
            }
            synchronized (this) {
                // First started activity outside a configuration change: app came to the foreground
                if (this.startedActivities.size() == 1 && !this.changingConfig) {
                    ArrayList list;
                    // The instance lock is already held here, so this block re-enters it and
                    // onForeground runs with the lock held, unlike onBackground.
                    synchronized (this) {
                        list = new ArrayList(this.listeners);
                    }
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((AppLifecycleListener) it2.next()).onForeground(activity);
                    }
                }
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            Iterator it = snapshotListeners().iterator();
            while (it.hasNext()) {
                ((AppLifecycleListener) it.next()).onActivityStopped(activity);
            }
            // Stored before the removal so both this stop and the next start see it.
            this.changingConfig = activity.isChangingConfigurations();
            // Staying at -1 means this stop removed nothing, so untracked or excluded activities
            // never report onBackground. Moving from A to B starts B (size 2) before A stops (size
            // 1), so no event fires; stopping the last activity gives size 0.
            int size = -1;
            synchronized (this) {
                if (this.startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                    this.startedActivities.remove(activity);
                    size = this.startedActivities.size();
                }
            }
            // No started activities left outside a configuration change: app went to the background
            if (size > -1 && size == 0 && !this.changingConfig) {
                ArrayList list;
                synchronized (this) {
                    list = new ArrayList(this.listeners);
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((AppLifecycleListener) it2.next()).onBackground(activity);
                }
            }
        } catch (Exception e) {
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }
}
