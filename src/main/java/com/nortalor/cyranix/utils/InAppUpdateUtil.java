package com.nortalor.cyranix.utils;

import android.content.Context;
import android.util.Log;

import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

import ef.q_2;

/**
 * Registers an install-state listener and requests update info once, at construction time.
 */
public class InAppUpdateUtil {

    public final df.d_2 appUpdateManager;
    public final Task updateInfoTask;
    public df.a_2 appUpdateHelper;

    public int updateType;
    public InAppUpdateListener listener;
    public final InAppUpdateHolder installStateListener = new InAppUpdateHolder(this);

    public InAppUpdateUtil(MainActivity activity) {
        Context context = activity;
        p6.c_2 managerHolder;
        // The class lock makes the null check and the store into df.b_2.b a single step, so every
        // instance shares one holder.
        synchronized (df.b_2.class) {
            if (df.b_2.b == null) {
                Context applicationContext = activity.getApplicationContext();
                // The holder is kept statically, so the application context is used when
                // available. The activity is used only if that context is null.
                df.e_2 contextHolder = new df.e_2(applicationContext != null ? applicationContext : context, 0);
                df.b_2.b = new p6.c_2(contextHolder);
            }
            managerHolder = df.b_2.b;
        }
        appUpdateManager = (df.d_2) ((ef.c_2) managerHolder.b).zza_6();

        // Locks are taken in this order: the manager first, then its listener registry.
        synchronized (appUpdateManager) {
            df.c_2 listenerRegistry = appUpdateManager.b;
            synchronized (listenerRegistry) {
                listenerRegistry.a.d("registerListener");
                // Each construction adds its own listener to the shared registry.
                listenerRegistry.d.add(installStateListener);
                listenerRegistry.a();
            }
        }

        df.j_2 updateService = appUpdateManager.a;
        String packageName = appUpdateManager.c.getPackageName();
        q_2 serviceConnection = updateService.a;
        Task task;
        // Without a service connection, the task fails at once with InstallException(-9) instead
        // of waiting.
        if (serviceConnection == null) {
            ef.k logger = df.j_2.e;
            Object[] args = {-9};
            // Priority 6 is Log.ERROR. The message is written only when the PlayCore tag allows
            // that level.
            if (Log.isLoggable("PlayCore", 6)) {
                ef.k.e(logger.a, "onError(%d)", args);
            }
            task = Tasks.forException(new InstallException(-9));
        } else {
            df.j_2.e.d("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            df.f_2 requestTask = new df.f_2(updateService, source, packageName, source);
            df.f_2 bindTask = new df.f_2(serviceConnection, source, source, requestTask, 2);
            // The request runs on the connection's handler, so its result arrives later through
            // the returned task.
            serviceConnection.a().post(bindTask);
            task = source.getTask();
        }
        // Set in both branches. Callers read success or failure from this task.
        updateInfoTask = task;
    }

    public interface InAppUpdateListener {
        void onUpdateAvailable();

        void onUpdateFailed();
    }
}
