package com.nortalor.cyranix.views.dialogs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.LobbyFragment;

import java.time.Duration;


import standin.StandInServer;

/** The program's start, as StartTest runs it, up to the lobby of a new guest; the dialogs are opened from there. */
public final class Lobby {
    private Lobby() {
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> main;

    /** The lobby's MainActivity, to pause it or hand it an intent. */
    static org.robolectric.android.controller.ActivityController<MainActivity> controller() {
        return main;
    }

    /** The player leaves the lobby: MainActivity is paused, stopped and destroyed (it lets go of the ads it holds). */
    static void close() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    /** The app starts again for the stored guest: the activity closes, a new process's spin stats, the start again. */
    static MainActivity relaunch() throws Exception {
        close();
        com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb.reset();
        return launch();
    }

    public static MainActivity open() throws Exception {
        // a new device for each test, so each test's start logs a new guest in (a random id: the sandbox's clock, which
        // System.nanoTime reads, starts each test at the same time)
        com.nortalor.cyranix.StartApp.prepareDevice(Long.toHexString(java.util.UUID.randomUUID().getMostSignificantBits()));
        // a fresh process's lobby dialog queue (it keeps the first activity that asks for it)
        DialogManager.instance = null;
        return launch();
    }

    @SuppressWarnings("unchecked")
    static MainActivity launch() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> started =
                com.nortalor.cyranix.StartApp.launch(a -> com.nortalor.cyranix.StartApp.shows(a, LobbyFragment.class), 15);
        Activity current = started.get();
        if (!(current instanceof MainActivity) || lobby(current) == null) {
            throw new IllegalStateException("the start did not reach the lobby: " + current.getClass().getSimpleName()
                    + (current instanceof MainActivity ? ((MainActivity) current).getSupportFragmentManager().getFragments() : ""));
        }
        main = (org.robolectric.android.controller.ActivityController<MainActivity>) started;
        idle(2000);
        return (MainActivity) current;
    }

    /** The player's coins as the stand-in server keeps them. */
    public static long serverCoins() {
        try {
            String token = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getIdToken(false)
                    .getResult().getToken();
            okhttp3.Request stats = new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + StandInServer.PORT + "/v1/me/stats")
                    .header("Authorization", "Bearer " + token).build();
            try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(stats).execute()) {
                return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                        .getAsJsonObject("m").get("c").getAsLong();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What another device's app sends the stand-in server: the REST API's path (uid null), or the go server's as the
     * player uid; a body is posted, none is a GET.
     */
    public static com.google.gson.JsonObject call(String uid, String path, com.google.gson.JsonObject body) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + StandInServer.PORT + "/" + path);
        if (body != null) {
            request.post(okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json")));
        }
        if (uid != null) {
            request.header("Authorization", "Bearer local." + uid + "." + System.currentTimeMillis());
        }
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lobby's coins are the server's. */
    public static boolean showsServerCoins(Activity activity) {
        String shown = ((android.widget.TextView) activity.findViewById(com.nortalor.cyranix.R.id.txt_coins_lobby)).getText().toString();
        return shown.equals(com.nortalor.cyranix.utils.Utilities.getCoinCountText(serverCoins(), 10000L).replace(" ", ""));
    }

    static LobbyFragment lobby(Activity activity) {
        for (Fragment f : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof LobbyFragment && f.isVisible()) {
                return (LobbyFragment) f;
            }
        }
        return null;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets the given time pass frame by frame, drawing the activity's window at each frame as a display does, so view
     * animations (which advance only when drawn) run. Each frame is drawn on a new bitmap, of one pixel: the legacy
     * canvas adds each draw to its bitmap's description, which made every frame slower than the last. As a display's
     * frame does, each draw first sets the window's drawing time, which view animations read.
     */
    public static void frames(Activity activity, long ms) {
        View decor = activity.getWindow().getDecorView();
        for (long t = 0; t < ms; t += 16) {
            idle(16);
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(decor, "mAttachInfo"),
                    "mDrawingTime", android.os.SystemClock.uptimeMillis());
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Runs the main looper until the condition holds (background work included), at most the given seconds. */
    public static boolean until(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    static <T extends Fragment> T shown(MainActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        idle(300);
        @SuppressWarnings("unchecked")
        T f = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** The row at the position, scrolled to, after a layout pass at a phone's size (the placeholder layouts only stack their views). */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A layout pass of the window at its size, as the next frame would run it. */
    public static void layout(View decor, Rect screen) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.width(), screen.height());
    }

    /** The view's place in its window, moves (translation) included; the window need not be attached yet. */
    public static Rect at(View v) {
        float x = 0, y = 0;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            x += p.getLeft() + p.getTranslationX() - (p == v ? 0 : p.getScrollX());
            y += p.getTop() + p.getTranslationY() - (p == v ? 0 : p.getScrollY());
        }
        return new Rect((int) x, (int) y, (int) x + v.getWidth(), (int) y + v.getHeight());
    }

    /** A finger's tap at the middle of the view, through its window: what lies over that point takes it. */
    public static void tap(View v) {
        Rect r = at(v);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0));
        }
    }

    /** A layout pass at a phone's width, tall enough for every row. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    static void click(DialogFragment dialog, int id) {
        View v = dialog.getDialog().findViewById(id);
        v.performClick();
        idle(300);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(300);
    }

    /** Lets the Facebook sign-in stand-in answer the login a tap started: true once the player is a Facebook player. */
    static boolean facebookAnswers() throws Exception {
        com.nortalor.cyranix.StartApp.follow(controller(), a -> false, 3);
        return until(() -> com.nortalor.cyranix.rdb.util.LogInUtil.isFacebookLogin(
                com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser()), 10);
    }

    /** Each of the dialog's text views shows words. */
    public static boolean says(Dialog dialog, int... ids) {
        for (int id : ids) {
            android.widget.TextView text = dialog.findViewById(id);
            if (!text.isShown() || text.getText().toString().trim().isEmpty()) return false;
        }
        return true;
    }
}
