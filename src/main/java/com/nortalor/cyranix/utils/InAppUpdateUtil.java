package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Registers an install-state listener and requests update info once, at construction time.
 */
public class InAppUpdateUtil {

    public final AppUpdateManager appUpdateManager;
    public final Task<AppUpdateInfo> updateInfoTask;
    public AppUpdateInfo appUpdateInfo;
    /**
     * The last install status the manager reported; 0 (unknown) until then.
     */
    public int installStatus;

    public int updateType;
    public InAppUpdateListener listener;
    public final InAppUpdateHolder installStateListener = new InAppUpdateHolder(this);

    public InAppUpdateUtil(MainActivity activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Each construction adds its own listener to the shared manager.
        appUpdateManager.registerListener(installStateListener);
        // Callers read success or failure from this task.
        updateInfoTask = appUpdateManager.getAppUpdateInfo();
    }

    public interface InAppUpdateListener {
        void onUpdateDownloaded();

        void onUpdateAvailable();
    }
}
