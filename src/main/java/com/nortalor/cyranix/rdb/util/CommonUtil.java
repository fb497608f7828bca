package com.nortalor.cyranix.rdb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortalor.cyranix.rdb.dbModel.BetRoom;
import com.nortalor.cyranix.rdb.dbModel.LocalStats;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.retrofit.RetrofitClient;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.models.KeyListValue;
import com.nortalor.cyranix.utils.Constants;
import com.nortalor.cyranix.utils.Extensions;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.ForwardingAnimationListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Static helpers shared by the game, dialogs and multiplayer code: exception reports, view
 * visibility and small animations, names on the wire and coin checks.
 */
public final class CommonUtil {

    public static final String TAG = "CommonUtil";

    public static final Random random = new Random();

    /**
     * Told when one of the animations below ends.
     */
    public interface AnimationListener {
        void onFinished();
    }

    // ---- Exceptions ----

    /**
     * Logs the exception and records it with Crashlytics once Firebase is set up.
     */
    public static void logException(Throwable throwable) {
        logException(throwable, null);
    }

    public static void logException(Throwable throwable, List<String> tags) {
        if (throwable == null) return;
        Log.e(TAG, tags == null ? "exception" : "exception " + tags, throwable);
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (tags != null) {
                crashlytics.log(String.join(",", tags));
            }
            crashlytics.recordException(throwable);
        } catch (IllegalStateException notInitialised) {
            // No FirebaseApp in this process: the log line above is all there is.
        }
    }

    public static void z(Throwable throwable) {
        logException(throwable);
    }

    public static void recordException(Throwable throwable) {
        logException(throwable);
    }

    public static void reportException(Throwable throwable, List<String> tags) {
        logException(throwable, tags);
    }

    public static void logExceptionWithTags(Throwable throwable, List<String> tags) {
        logException(throwable, tags);
    }

    /**
     * True when the throwable, or one of its causes, is an I/O failure such as a lost connection.
     */
    public static boolean isNetworkError(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof IOException) return true;
            if (t.getCause() == t) break;
        }
        return false;
    }

    // ---- Visibility ----

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void show2(View view) {
        show(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        hide(view);
    }

    /**
     * Enables or disables the view on its next frame.
     */
    public static void postViewState(View view, boolean enabled) {
        if (view != null) view.post(() -> view.setEnabled(enabled));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    // ---- Animations ----

    public static void cancelAnimation(View view) {
        if (view == null) return;
        if (view instanceof LottieAnimationView) {
            ((LottieAnimationView) view).cancelAnimation();
        }
        view.clearAnimation();
        view.animate().cancel();
    }

    private static void start(View view, Animation animation, AnimationListener listener) {
        if (view == null) return;
        animation.setAnimationListener(new ForwardingAnimationListener(listener));
        view.startAnimation(animation);
    }

    /**
     * Slides the view vertically from fromY to toY (offsets from its place, in pixels).
     */
    public static void translateView(View view, float fromY, float toY, Interpolator interpolator, AnimationListener listener) {
        Animation animation = new TranslateAnimation(0f, 0f, fromY, toY);
        animation.setDuration(500);
        animation.setInterpolator(interpolator);
        animation.setFillAfter(true);
        start(view, animation, listener);
    }

    /**
     * Grows the view from nothing to full size about its centre.
     */
    public static void bounceImage(View view, Interpolator interpolator, AnimationListener listener) {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(interpolator);
        start(view, animation, listener);
    }

    /**
     * One beat up to 115% and back.
     */
    public static void pulse(View view, AnimationListener listener) {
        Animation animation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        start(view, animation, listener);
    }

    /**
     * A press: down to 90% and back.
     */
    public static void animateClick(View view, AnimationListener listener) {
        Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        start(view, animation, listener);
    }

    /**
     * Turns the view about its centre until cancelAnimation; reverse turns it anticlockwise.
     */
    public static void spin(View view, boolean reverse, AnimationListener listener) {
        Animation animation = new RotateAnimation(0f, reverse ? -360f : 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        start(view, animation, listener);
    }

    public static void fadeIn(View view, long duration, AnimationListener listener) {
        if (view == null) return;
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        start(view, animation, listener);
    }

    /**
     * A short side-to-side rattle.
     */
    public static void shake(View view, AnimationListener listener) {
        Animation animation = new RotateAnimation(0f, 8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setInterpolator(new CycleInterpolator(3));
        start(view, animation, listener);
    }

    /**
     * Keeps the badge gently pulsing until cancelAnimation.
     */
    public static void animateBadge(View view) {
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(600);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        set.addAnimation(scale);
        start(view, set, null);
    }

    /**
     * The x and y (in view's parent) that put view's centre on target's centre.
     */
    public static int[] getCenteredPosition(View view, View target) {
        int[] at = new int[2], parent = new int[2];
        target.getLocationInWindow(at);
        ((View) view.getParent()).getLocationInWindow(parent);
        return new int[]{
                (int) (at[0] - parent[0] + (target.getWidth() - view.getWidth()) / 2f),
                (int) (at[1] - parent[1] + (target.getHeight() - view.getHeight()) / 2f)};
    }

    // ---- Names on the wire ----

    /**
     * URL-encodes a player name so it can travel inside "~"-separated messages: "~" becomes
     * "%7E". decodeName reverses it.
     */
    public static String encodeName(String name) {
        if (name == null) return null;
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    public static String decodeName(String name) {
        if (name == null) return null;
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }

    // ---- Game and shop helpers ----

    /**
     * Stats for a seat with no player behind it (a bot): every count at zero.
     */
    public static UserStats createEmptyStats() {
        UserStats stats = new UserStats();
        stats.setC(new LocalStats());
        stats.setSc(new LocalStats());
        stats.setM(new MultiPlayerStats());
        return stats;
    }

    /**
     * A bot name from Constants.playerNames that no seat of users holds yet.
     */
    public static String getBotName(Users users) {
        List<String> taken = users == null ? new ArrayList<>()
                : Arrays.asList(decodeName(users.getN1()), decodeName(users.getN2()), decodeName(users.getN3()), decodeName(users.getN4()));
        List<String> free = new ArrayList<>();
        for (String name : Constants.playerNames) {
            if (!taken.contains(name)) free.add(name);
        }
        List<String> pool = free.isEmpty() ? Arrays.asList(Constants.playerNames) : free;
        return pool.get(random.nextInt(pool.size()));
    }

    /**
     * A name for a Wi-Fi player without one: "Guest N", N being the number of players in the room
     * (the host and the joined players in gameUsers), plus one more when the host is a guest too.
     */
    public static String getGuestName(Map<?, ?> gameUsers, boolean hostIsGuest) {
        int players = 1 + (gameUsers == null ? 0 : gameUsers.size());
        return "Guest " + (hostIsGuest ? players + 1 : players);
    }

    /**
     * Posts a client log (its header, user and data objects) to the API's logging endpoint off the
     * main thread. The answer is not used, and a failure is only logged.
     */
    public static void sendLogToServer(String json) {
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        CoroutineContext context = Dispatchers.getIO().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, throwable) -> {
            logException(throwable);
            return Unit.INSTANCE;
        }));
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT,
                (scope, continuation) -> RetrofitClient.INSTANCE.getPrimaryApiService().getValue().logCyraNix(body, (Continuation) continuation));
    }

    /**
     * True when the stored coin total covers the fee (the check GameOverScreen.canReplayWithCoins
     * makes).
     */
    public static boolean hasEnoughCoins(long fee) {
        return Storage.getTotalCoins() >= fee;
    }

    public static boolean hasEnoughCoins(int fee) {
        return hasEnoughCoins((long) fee);
    }

    /**
     * The random-multiplayer bet rooms that the lobby's room chooser lists: each configured id
     * with a distribution gets its entry fee and its winnings (entry x 4 x first distribution
     * value). Null while the config has no bet rooms or an id can't be read.
     */
    public static ArrayList<BetRoom> loadBetRooms() {
        List<KeyIntValue> list = Storage.getInstance().getAppConfig().getBetRoomsList();
        String ids = Storage.getInstance().getRandomMultiplayerBetRooms();
        List<KeyListValue> distribution = Storage.getInstance().getAppConfig().getRandomDistributionList();
        if (list == null || ids == null || ids.isEmpty() || distribution == null) {
            return null;
        }
        ArrayList<BetRoom> rooms = new ArrayList<>();
        try {
            for (String id : ids.split(",")) {
                KeyListValue entry = Extensions.findKeyListValue(Integer.parseInt(id), distribution);
                if (entry.getKey() != -1) {
                    BetRoom room = new BetRoom();
                    room.setW(Integer.parseInt(id));
                    room.setE(Extensions.findKeyIntValue(Integer.parseInt(id), list).getValue());
                    room.setWu((int) (room.getE() * 4 * entry.getValue().get(0)));
                    rooms.add(room);
                }
            }
        } catch (Exception e) {
            logException(e);
            return null;
        }
        return rooms;
    }

    /**
     * Orders the rooms by entry fee, cheapest first.
     */
    public static void sortBetRooms(ArrayList<BetRoom> rooms) {
        if (rooms != null) rooms.sort(Comparator.comparingInt(BetRoom::getE));
    }

    /**
     * True with the given chance in percent.
     */
    public static boolean randomChance(int percent) {
        return random.nextInt(100) < percent;
    }

    /**
     * The gifts c14 to c19 (poop, paint spray, knife, water bucket, boxing gloves, chain saw) play
     * an effect on the receiver's seat instead of flying across as an emoji.
     */
    public static boolean isSpecialCode(String code) {
        return code != null && Arrays.asList("c14", "c15", "c16", "c17", "c18", "c19").contains(code);
    }

    /**
     * An ISO-8601 billing period such as "P1W" or "P3M" as text ("1 week", "3 months"). Any other
     * value comes back unchanged.
     */
    public static String safeFormatDuration(String period) {
        if (period == null) return "";
        Matcher m = Pattern.compile("P(\\d+)([DWMY])").matcher(period);
        if (!m.matches()) return period;
        int count = Integer.parseInt(m.group(1));
        String unit;
        switch (m.group(2)) {
            case "D":
                unit = "day";
                break;
            case "W":
                unit = "week";
                break;
            case "M":
                unit = "month";
                break;
            default:
                unit = "year";
                break;
        }
        return count + " " + unit + (count == 1 ? "" : "s");
    }

    /**
     * The words the chat filter hides, separated by commas. None are configured.
     */
    public static String getObsceneWords() {
        return "";
    }

    public static String filterObsceneWords(Context context, String words, String message) {
        return filterObsceneWords(context, words == null ? null : Arrays.asList(words.split(",")), message);
    }

    /**
     * Replaces each listed word (whole word, any case) in message with asterisks.
     */
    public static String filterObsceneWords(Context context, List<?> words, String message) {
        if (message == null || words == null) return message;
        String result = message;
        for (Object word : words) {
            String w = word == null ? "" : word.toString().trim();
            if (w.isEmpty()) continue;
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < w.length(); i++) stars.append('*');
            result = result.replaceAll("(?i)\\b" + Pattern.quote(w) + "\\b", stars.toString());
        }
        return result;
    }

    public static String getCountryCode(Context context) {
        return Utilities.getUserCountry(context);
    }

    /**
     * True when Google Play services can be used; otherwise offers the system's fix-it dialog when
     * there is one.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) return true;
        if (availability.isUserResolvableError(result) && !activity.isFinishing()) {
            try {
                availability.getErrorDialog(activity, result, 9000).show();
            } catch (Exception e) {
                logException(e);
            }
        }
        return false;
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || url == null) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            logException(e);
        }
    }
}
