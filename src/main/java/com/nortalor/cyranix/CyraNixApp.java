package com.nortalor.cyranix;

import app.dispatch2.DeferredAction;
import startup.DelayedPostRunnable;
import resources.PermissionCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.ads.BswAdsBridge;
import com.nortalor.cyranix.crash.ExceptionHandler;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.LogInUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import base.BaseApplication;

import fonts.TypefaceAdjuster;

public class CyraNixApp extends BaseApplication {

    public Typeface defaultTypeface;
    public Typeface semiboldTypeface;

    public static Context appContext;
    public static boolean isDebugMode;
    public static boolean isInitialized;

    public boolean isFontLoaded = false;

    /**
     * Loads the semibold font on first call and caches it. On Android P and later it first goes
     * through TypefaceAdjuster.
     */
    public final Typeface getSemiboldTypeface() {
        if (semiboldTypeface == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                semiboldTypeface = TypefaceAdjuster.adjust(PermissionCallback.getFont(this, R.font.montserrat_semibold));
            } else {
                semiboldTypeface = PermissionCallback.getFont(this, R.font.montserrat_semibold);
            }
        }

        return semiboldTypeface;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Set before the startup tasks below, so exceptions they throw on any thread reach
        // ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        DelayedPostRunnable.initialize(this);
        Handler handler = new Handler(Looper.getMainLooper());
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new DeferredAction(executor, 22));
        // Posted to the main looper from onCreate, so this task runs only after onCreate returns.
        // The executor task may run before or after it.
        handler.post(new DeferredAction(this, 23));

        BswAdsBridge.INSTANCE.init(this);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this cleanup does not run when
        // a real device kills the app.
        appContext = null;
        Storage.getInstance().dispose();
        LogInUtil.reset();
        LogInUtil.current = null;
    }
}
