/*
 * Sets up the process at start and lends shared fonts to views. onCreate records the instance and
 * application context in static fields, installs the crash handler and initializes Firebase. It
 * then starts one deferred action on a new single-thread executor, posts another to the main
 * thread, and initializes the ads bridge. Each typeface getter loads its font on the first call
 * and returns the cached object after that. onTerminate releases the static context, the storage
 * and the login state.
 */
package com.nortalor.cyranix;

import app.dispatch2.DeferredAction;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat;

import com.nortalor.cyranix.ads.BswAdsBridge;
import com.nortalor.cyranix.crash.ExceptionHandler;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CyraNixApp extends Application {

    public Typeface defaultTypeface;
    public Typeface semiboldTypeface;

    /**
     * Typefaces the custom text views load once and share: b montserrat_bold, c bison_bold, d
     * roboto_regular, e Molot, f and i Montserrat-Black, g montserrat_semibold; a backs a().
     */
    public Typeface a, b, c, d, e, f, g, i;

    /**
     * Set in onCreate right after super.onCreate. Code reached from the later setup steps can
     * therefore read it, and onTerminate clears appContext.
     */
    public static CyraNixApp instance;
    public static Context appContext;
    public static boolean isDebugMode;
    public static boolean isInitialized;
    public static boolean isInForeground;
    /** Set once the IndiGG session code has been received. */
    public static boolean SESSION_CODE_OBTAINED;

    public boolean isFontLoaded = false;

    /**
     * Typeface.create with a weight of 600 exists only from API 28 (P), so older versions use the
     * font resource as it is. Either result is cached in semiboldTypeface.
     */
    public final Typeface getSemiboldTypeface() {
        if (semiboldTypeface == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                semiboldTypeface = Typeface.create(ResourcesCompat.getFont(this, R.font.montserrat_semibold), 600, false);
            } else {
                semiboldTypeface = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
            }
        }

        return semiboldTypeface;
    }

    /**
     * The coin-count typeface (CustomCoinsTextView, CustomCoinsButton).
     */
    public final Typeface a() {
        if (a == null) {
            a = ResourcesCompat.getFont(this, R.font.bebasneue_bold);
        }
        return a;
    }

    /**
     * The regular text typeface (CustomLucidaSansTextView, CustomFontTextViewRobotoRegular).
     */
    public final Typeface b() {
        // b() loads its font from the assets folder rather than from res/font, and it caches the
        // font in field d, not in b.
        if (d == null) {
            d = Typeface.createFromAsset(getAssets(), "roboto_regular.ttf");
        }
        return d;
    }

    /**
     * The default typeface (CustomFontTextView, CustomFontButton, CustomFontEditText).
     */
    public final Typeface c() {
        if (defaultTypeface == null) {
            // Loads from assets, while getSemiboldTypeface loads the same family from R.font, so
            // the two calls return separate Typeface objects.
            defaultTypeface = Typeface.createFromAsset(getAssets(), "montserrat_semibold.ttf");
        }
        return defaultTypeface;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Installed before Firebase and the deferred work, so an uncaught exception from any later
        // step, on any thread, reaches ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        FirebaseApp.initializeApp(this);
        Handler handler = new Handler(Looper.getMainLooper());
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new DeferredAction(executor, 22));
        // Posting to the main looper from onCreate makes this action run after onCreate returns,
        // not inside it. The executor action runs on its own thread at the same time.
        handler.post(new DeferredAction(this, 23));

        BswAdsBridge.INSTANCE.init(this);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on a device this cleanup does
        // not run when the process is killed.
        appContext = null;
        Storage.getInstance().dispose();
        LogInUtil.reset();
        LogInUtil.instance = null;
    }
}
