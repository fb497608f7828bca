package com.nortalor.cyranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The start: runs the launcher (SplashActivity, application CyraNixApp) under Robolectric with the stand-in server
 * on 127.0.0.1, lets the main looper run and follows the activities it starts, then prints the visible screen's
 * texts and writes target/screen.png. -Dstart.screen=lobby (default) or game (the table of a Call Break game vs
 * bots, reached by clicking the lobby's offline-play button, then the mode selector's Call Break entry);
 * -Dstart.login=facebook first logs the guest in with Facebook from the lobby's settings (FacebookSignIn answers).
 * Run: mvn -B test -Dtest=StartApp [-Dstart.screen=game] [-Dstart.login=facebook]
 * Not a test of its own (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class StartApp {

    private ActivityController<? extends Activity> started;
    private Activity current;

    @Test
    public void start() throws Exception {
        prepareDevice("5a17e0c1d2b3a4f6");
        started = launch(a -> false, 20);
        current = started.get();
        String screen = System.getProperty("start.screen", "lobby");
        if (System.getProperty("start.login", "guest").equals("facebook")) {
            // the lobby's settings button, then its Facebook row, which the Facebook sign-in stand-in answers
            ((com.nortalor.cyranix.views.MainActivity) current).onShowRules();
            run(1);
            ((DialogFragment) ((FragmentActivity) current).getSupportFragmentManager().findFragmentByTag("settingsDialog"))
                    .getDialog().findViewById(R.id.fb_login_btn_parent).performClick();
            run(10);
        }
        if (screen.equals("game")) {
            click("parent_offline_play");
            run(2);
            click("ivCyranixImage"); // the mode selector's Call Break entry
            run(10);
        }
        print();
    }

    /**
     * What a device and the stand-in server have before the launcher runs: the server, the manifest providers a
     * device starts, and the Android ID that the guest login sends. Frames come at the display's pace, so a lobby
     * animation that runs on does not hold the looper.
     */
    public static void prepareDevice(String androidId) throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        StandInServer.start();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.nortalor.cyranix.androidx-startup");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.nortalor.cyranix.FacebookInitProvider");
        android.provider.Settings.Secure.putString(
                org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, androidId);
    }

    /** The main screen started on its own (no splash), with the stand-in server, as the game tests open it. */
    public static com.nortalor.cyranix.views.MainActivity startMain() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        StandInServer.start();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.nortalor.cyranix.androidx-startup");
        // a new process's ads: a test before in this sandbox may have ended before the ads' delayed start ran, which
        // left BswAdsBridge started but never ready
        java.lang.reflect.Field started = com.nortalor.cyranix.ads.BswAdsBridge.class.getDeclaredField("initStarted");
        started.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) started.get(null)).set(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE.isReady());
        return Robolectric.buildActivity(com.nortalor.cyranix.views.MainActivity.class).setup().get();
    }

    /** The main screen, then an offline game of the mode selector's entry {@code mode} (R.id.ivCyranixImage or
     * R.id.ivSpadeImage), opened the way the lobby's offline-play button opens it. */
    public static com.nortalor.cyranix.views.MainActivity startOfflineGame(int mode) throws Exception {
        com.nortalor.cyranix.views.MainActivity activity = startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        activity.onPlayClicked(); // what the lobby's offline-play button runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.findViewById(mode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the launcher (SplashActivity) and the activities it starts until the stop holds, as {@link #follow}. */
    public static ActivityController<? extends Activity> launch(Predicate<Activity> stop, int seconds) throws Exception {
        return follow(Robolectric.buildActivity(com.nortalor.cyranix.views.SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup(), stop, seconds);
    }

    /**
     * Lets the main looper run (background work included), following each activity that is started, until the stop
     * holds for the current activity or the given seconds of app time pass; gives the current activity's controller.
     * A started FacebookActivity is answered by the Facebook sign-in stand-in, {@link FacebookSignIn}.
     */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current,
            Predicate<Activity> stop, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !stop.test(current.get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(com.facebook.FacebookActivity.class.getName())) {
                FacebookSignIn.answer(current.get(), next); // the Facebook sign-in service's answer
            } else if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup();
            }
            // While the splash shows, app time keeps to real time: its 5 s login timeout races real network answers
            Thread.sleep(current.get() instanceof com.nortalor.cyranix.views.SplashActivity ? 100 : 5);
        }
        return current;
    }

    /** Lets the main looper run for the given seconds of app time, following each activity that is started. */
    private void run(int seconds) throws Exception {
        started = follow(started, a -> false, seconds);
        current = started.get();
    }

    /** Whether the activity is the main screen showing a fragment of the given type. */
    public static boolean shows(Activity activity, Class<? extends Fragment> screen) {
        if (activity instanceof com.nortalor.cyranix.views.MainActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void click(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = current.findViewById(id);
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + current.getClass().getSimpleName());
        }
        v.performClick();
    }

    private void print() throws Exception {
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen: " + current.getClass().getSimpleName() + fragments());
        for (String t : texts) {
            System.out.println("  " + t);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs are windows of their own: each one showing is drawn over the screen, centred as it shows.
        for (View dialog : dialogs()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog, dialogTexts);
            System.out.println("== dialog: " + dialogTexts);
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== wrote " + out.getAbsolutePath());
    }

    private List<View> dialogs() {
        List<View> out = new ArrayList<>();
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    out.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        return out;
    }

    private String fragments() {
        if (!(current instanceof FragmentActivity)) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                b.append(b.length() == 0 ? " / " : ", ").append(f.getClass().getSimpleName());
            }
        }
        return b.toString();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
