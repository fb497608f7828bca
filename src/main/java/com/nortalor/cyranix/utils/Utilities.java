package com.nortalor.cyranix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.CallbackForShortLink;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.databinding.DialogAutomaticTimeBinding;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.utils.listeners.OnFunction2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Static helpers shared by the whole app: logging, number and date text, image loading, toasts and
 * device queries.
 */
public class Utilities {

    public static final String TAG = "Utilities";

    /**
     * The wheel bonus of the last daily spin. DailySpinWheelDialog compares its own bonus with it.
     */
    public static int dailyBonusSpinCoins;

    public static final Random random = new Random();

    // ---- Logging ----

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    // ---- Text and numbers ----

    /**
     * Coins below the threshold are written in full; from the threshold up they are shortened with
     * a space before the unit, for example 12500 gives "12.5 K" and 2000000 gives "2 M".
     */
    public static String getCoinCountText(long coins, long threshold) {
        long abs = Math.abs(coins);
        if (abs < threshold || abs < 1000) {
            return String.valueOf(coins);
        }
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        if (abs >= 1_000_000_000L) {
            return format.format(coins / 1_000_000_000d) + " B";
        } else if (abs >= 1_000_000L) {
            return format.format(coins / 1_000_000d) + " M";
        }
        return format.format(coins / 1_000d) + " K";
    }

    /**
     * The same for a number held as text; text that is no whole number comes back unchanged.
     */
    public static String getCoinCountText(String coins, long threshold) {
        try {
            return getCoinCountText(Long.parseLong(coins.trim()), threshold);
        } catch (Exception e) {
            return String.valueOf(coins);
        }
    }

    public static boolean isNotEmptyOrNull(String text) {
        return text != null && !text.trim().isEmpty() && !text.equals("null");
    }

    /**
     * Returns 0 for a null or unreadable value.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Bytes as text in the largest unit that keeps the value at 1 or more, for example "1.5 GB".
     */
    public static String changeMemoryUnit(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value) + " " + units[unit];
    }

    /**
     * Seconds as "HH:MM:SS"; a negative count shows as zero.
     */
    public static String getTimeInString(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    public static String getTimeInString(int seconds) {
        return getTimeInString((long) seconds);
    }

    public static String getDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    public static String getTodaysDate() {
        return getDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * An adjective and a noun from Constants, for example "SwiftMoon".
     */
    public static String getRandomName() {
        return Constants.adjectives[random.nextInt(Constants.adjectives.length)]
                + Constants.nouns[random.nextInt(Constants.nouns.length)];
    }

    /**
     * True with the given chance in percent: 0 never, 100 always.
     */
    public static boolean getProbability(int percent) {
        return random.nextInt(100) < percent;
    }

    public static boolean equalInts(Integer a, Integer b) {
        return Objects.equals(a, b);
    }

    /**
     * How long a bot waits before it bids or plays, in milliseconds.
     */
    public static long getThinkTimeAiPlayers() {
        return 800 + random.nextInt(700);
    }

    // ---- Images ----

    public abstract static class GlideCallBack {
        public abstract void onSuccess();

        public abstract void onFailure();
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView, -1, null);
    }

    public static void loadImage(Context context, int resId, ImageView imageView, int placeholder) {
        loadImage(context, resId, imageView, placeholder, null);
    }

    public static void loadImage(Context context, int resId, ImageView imageView, int placeholder, GlideCallBack callBack) {
        if (context == null || imageView == null) return;
        try {
            into(Glide.with(context).load(resId), imageView, placeholder, callBack, false);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, -1);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        if (context == null || imageView == null) return;
        try {
            into(Glide.with(context).load(url), imageView, placeholder, null, false);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    public static void loadImageFitCenter(Context context, int resId, ImageView imageView, int placeholder) {
        if (context == null || imageView == null) return;
        try {
            into(Glide.with(context).load(resId), imageView, placeholder, null, true);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    /**
     * A placeholder of 0 or -1 means none. A destroyed activity makes Glide throw, which callers
     * catch.
     */
    private static void into(RequestBuilder<Drawable> request, ImageView imageView, int placeholder,
                             GlideCallBack callBack, boolean fitCenter) {
        if (placeholder > 0) {
            request = request.placeholder(placeholder);
        }
        if (fitCenter) {
            request = request.fitCenter();
        }
        if (callBack != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                    callBack.onFailure();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callBack.onSuccess();
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    /**
     * Shows the avatar for key as a circle: a bundled avatar id or bot name, a Facebook id as
     * "fb_<id>", or an image URL. A null or empty key shows the default profile image.
     */
    public static void showCircularUserAvatar(Context context, ImageView imageView, String key) {
        if (context == null || imageView == null) return;
        DownloadImageTask task = new DownloadImageTask(context);
        task.callback = new OnFunction2<Bitmap>() {
            @Override
            public void invoke(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        };
        task.execute(key);
    }

    public static String generateFbProfileImage(String facebookId) {
        return "https://graph.facebook.com/" + facebookId + "/picture?type=large";
    }

    // ---- Animation ----

    public static void clearAnimation(View view) {
        if (view == null) return;
        view.clearAnimation();
        view.animate().cancel();
    }

    /**
     * Pulses the image up by a fifth and back.
     */
    public static void runEmphasisAnimation(ImageView imageView) {
        if (imageView == null) return;
        imageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300)
                .withEndAction(() -> imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start())
                .start();
    }

    /**
     * Loads a Lottie composition from the assets and hands it to function on the main thread.
     */
    public static void getLottieAnimation(Context context, String assetName, OnFunction2 function) {
        LottieCompositionFactory.fromAsset(context, assetName)
                .addListener(new ResultCallback(function, 0))
                .addFailureListener(new ResultCallback(function, 1));
    }

    /**
     * A failed load is only logged; function is not called.
     */
    public static void notifyLottieFailure(OnFunction2 function, Throwable throwable) {
        Log.w(TAG, "Lottie composition failed to load", throwable);
    }

    // ---- Toasts ----

    public static void showToast(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    public static void toast(Context context, int messageId) {
        if (context == null) return;
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    // ---- Device ----

    public static boolean isConnectedToInternet(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "-" with no connection, or "?" for an unknown mobile type.
     */
    public static String getNetworkClass(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "-";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "?";
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "?";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenheight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A short buzz, unless the player turned vibration off in the settings ("vibrate_on").
     */
    public static void vibrate(Context context) {
        if (context == null) return;
        if (!UserPreferences.getInstance(context).preferences.getBoolean("vibrate_on", true)) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * The device's ANDROID_ID (Settings.Secure), read through the application's context.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(CyraNixApp.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The toast that an action shows when it can't go on while the app is away or offline: the
     * no-internet message.
     */
    public static final class DefaultToast {
        public static void show() {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = CyraNixApp.appContext.getString(R.string.no_internet);
            toast.show();
        }
    }

    public interface OnAdvertisingIdReceivedListener {
        void onReceived(String advertisingId);

        void onError(Throwable throwable);
    }

    /**
     * Reads the advertising id off the main thread and answers on that background thread.
     */
    public static void getAdvertisingId(Context context, OnAdvertisingIdReceivedListener listener) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                listener.onReceived(info.getId());
            } catch (Throwable t) {
                listener.onError(t);
            }
        }, "AdvertisingId").start();
    }

    /**
     * The upper-case ISO country of the network, else of the SIM, else of the locale.
     */
    public static String getUserCountry(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String country = tm.getNetworkCountryIso();
                if (country == null || country.length() != 2) country = tm.getSimCountryIso();
                if (country != null && country.length() == 2) return country.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
    }

    public static String getCountryCode(Context context) {
        return getUserCountry(context);
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * True when the device takes its time from the network. An unset value counts as automatic,
     * which is the system default.
     */
    public static boolean isTimeAutomatic(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    /**
     * Asks the player to turn on automatic time; its button opens the date settings. In a match
     * (mode 1) the dialog cannot be cancelled; the caller dismisses it once the time is automatic.
     */
    public static Dialog showTimeAutoDialog(Context context, int mode) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAutomaticTimeBinding binding = DialogAutomaticTimeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(mode != 1);
        binding.timeAutoOk.setOnClickListener(view -> openSettingsFromDialog(context, dialog, view));
        dialog.show();
        return dialog;
    }

    public static void openSettingsFromDialog(Context context, Dialog dialog, View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the call mode to normal after voice chat.
     */
    public static void setModeNormal(Activity activity) {
        if (activity == null) return;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public static void hideSystemUI(View decorView) {
        if (decorView == null) return;
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // ---- Other ----

    public static void launchUri(Context context, String url) {
        if (context == null || url == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    /**
     * Builds an invitation link whose query carries params (roomId, roomFee, betId ...), the form
     * MainActivity.handleIntent reads back, and hands it to listener.
     */
    public static void buildDeepLink(Activity activity, String title, String description, String imageUrl,
                                     HashMap<String, Object> params, String source, String packageName,
                                     CallbackForShortLink listener) {
        try {
            Uri.Builder builder = new Uri.Builder().scheme("https").authority(packageName).appendPath("invite");
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            String link = builder.build().toString();
            logD(TAG, "deep link (" + source + "): " + link);
            if (listener != null) listener.onLinkCreated(link);
        } catch (Exception e) {
            CommonUtil.logException(e);
            if (listener != null) listener.onError(e);
        }
    }

    /**
     * Runs function, logging anything it throws.
     */
    public static void runSafe(OnFunction1 function) {
        try {
            function.invoke();
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }
}
