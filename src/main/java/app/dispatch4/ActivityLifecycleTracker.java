/*
 * Turns activity lifecycle callbacks into tasks for MainThreadExecutor, each tagged with an
 * integer code that tells the task which event fired. Entered, exited, paused and started always
 * go through executeOnMain. Created, destroyed, resumed, save-state and stopped read config.async
 * on every call to choose executeAsync or executeSync. The class also decides whether an activity
 * matches targetClass, opens a WebView for an activity and finds its content view.
 */
package app.dispatch4;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import app.dispatch3.MatcherState;

public final class ActivityLifecycleTracker extends TrackerBase implements TrackerCallbacks {

    /**
     * Activity class to match against; while it is null, isActivityMatch returns false for every
     * activity.
     */
    public Class targetClass;

    /**
     * Read by the callbacks that check async, by showWebView and by any match with a non-null
     * targetClass, so it must be set before those run.
     */
    public TrackerConfig config;

    public ContentListener contentListener;

    public boolean flagM;
    public boolean flagL;
    public boolean flagK;
    public boolean flagJ;
    /**
     * Both keys are resolved once by the static block below when the class loads.
     */
    public static final String lookupKeyO;
    public static final String lookupKeyP;

    static {
        lookupKeyO = StringFog.decrypt("", "");
        lookupKeyP = StringFog.decrypt("", "");
    }

    /**
     * With exactMatch only the very same class passes; otherwise subclasses pass too. Example:
     * targetClass BaseActivity and an activity of class MainActivity extends BaseActivity gives
     * false with exactMatch and true without it.
     */
    public static boolean isActivityMatch(ActivityLifecycleTracker tracker, Activity activity) {
        Class activityCls = activity.getClass();
        Class targetCls = tracker.targetClass;
        if (targetCls == null) return false;
        if (tracker.config.exactMatch) return targetCls.equals(activityCls);
        return targetCls.isAssignableFrom(activityCls);
    }

    public ActivityLifecycleTracker(MatcherState state) {
        super(state);
    }

    @Override
    public final void onActivityEntered(Activity activity) {
        // ActivityTask codes are 5 entered, 4 exited, 1 paused, 3 started, 2 resumed, 0 stopped
        // and 6 destroyed; BundleTask keeps its own codes, 1 created and 0 save-state.
        MainThreadExecutor.executeOnMain(new ActivityTask(this, activity, 5));
    }

    @Override
    public final void onActivityExited(Activity activity) {
        MainThreadExecutor.executeOnMain(new ActivityTask(this, activity, 4));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
        BundleTask task = new BundleTask(this, activity, savedState, 1);
        // The flag is read at call time, so changing config.async affects the very next callback.
        if (!config.async) {
            MainThreadExecutor.executeSync(task);
        } else {
            MainThreadExecutor.executeAsync(task);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityTask task = new ActivityTask(this, activity, 6);
        if (!config.async) {
            MainThreadExecutor.executeSync(task);
        } else {
            MainThreadExecutor.executeAsync(task);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MainThreadExecutor.executeOnMain(new ActivityTask(this, activity, 1));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTask task = new ActivityTask(this, activity, 2);
        if (!config.async) {
            MainThreadExecutor.executeSync(task);
        } else {
            MainThreadExecutor.executeAsync(task);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedState) {
        BundleTask task = new BundleTask(this, activity, savedState, 0);
        if (!config.async) {
            MainThreadExecutor.executeSync(task);
        } else {
            MainThreadExecutor.executeAsync(task);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        MainThreadExecutor.executeOnMain(new ActivityTask(this, activity, 3));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityTask task = new ActivityTask(this, activity, 0);
        if (!config.async) {
            MainThreadExecutor.executeSync(task);
        } else {
            MainThreadExecutor.executeAsync(task);
        }
    }

    @Override
    public final void showWebView(Object extraObj, ArrayList params) {
        // extraObj must be an Activity or the cast throws ClassCastException; layout id, cache
        // flag and timeout all come from config.
        Activity activity = (Activity) extraObj;
        Class<WebView> webViewCls = WebView.class;
        TrackerConfig cfg = this.config;
        ViewScanner.openWebView(activity, webViewCls, cfg.layoutId, cfg.useCache, false, false, null, cfg.timeout, params);
    }

    @Override
    public final View findActivityContentView(Object contextObj) {
        // android.R.id.content is the frame holding the activity's set content; findViewById
        // returns null when no view has that id.
        return ((Activity) contextObj).findViewById(android.R.id.content);
    }

    @Override
    public final TrackerHandler asHandler() {
        // The tracker serves as its own handler.
        return this;
    }

    @Override
    public final ViewTracker createTracker() {
        // Each call returns a new ViewTracker instance.
        return new ViewTracker(0);
    }

}
