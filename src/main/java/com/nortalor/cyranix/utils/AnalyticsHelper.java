/*
 * Sends app events to Firebase Analytics, and nearly every event goes through logEventInternal.
 * That method adds the stored user id, sends the event only once init has set the shared
 * firebaseAnalytics field, and shows a toast in debug mode. init must run first: most loggers
 * check instance and silently drop the event until then. The currency, placement and auth loggers
 * skip that check, so they still add user_id and may still toast, but nothing reaches Firebase.
 * logAuth fetches the advertising id asynchronously and logs from the main thread.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    /**
     * Set only by init. Its non-null value is the gate that logEvent and logEventInternal check
     * before sending, though both fetch the client again through getInstance.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Non-null once init has run. Most log methods test it and log nothing before then.
     */
    public static AnalyticsHelper instance = null;

    /**
     * Logs "CPR" with no params except the user_id that logEventInternal adds. The debug line runs
     * afterwards, so the printed bundle includes that id.
     */
    public static void logCpr() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("CPR", bundle);
            Utilities.logD("AnalyticsHelper", "CPR bundle  " + bundle);
        }
    }

    /**
     * Runs once: later calls keep the first client, whatever context they pass.
     */
    public static void init(Context context) {
        if (instance == null) {
            AnalyticsHelper analyticsHelper = new AnalyticsHelper();
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            instance = analyticsHelper;
        }
    }

    public static void logIpr() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("IPR", bundle);
            Utilities.logD("AnalyticsHelper", "IPR bundle  " + bundle);
        }
    }

    public static void logJpr() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("JPR", bundle);
            Utilities.logD("AnalyticsHelper", "JPR bundle  " + bundle);
        }
    }

    /**
     * Goes straight to Firebase, so the event carries no user_id and never triggers the debug
     * toast.
     */
    public static void logEvent(String eventName) {
        if (firebaseAnalytics != null) {

            FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent(eventName,
                    new Bundle());
        }
    }

    /**
     * "success" maps to auth_success and any other value to auth_failed. A null eventName throws
     * NullPointerException at equals before anything is fetched.
     */
    public static void logAuth(final String eventName) {
        final String eventName2;
        if (eventName.equals("success")) {
            eventName2 = "auth_success";
        } else
            eventName2 = "auth_failed";

        // The listener may be called on any thread, so the event is posted to the main looper
        // before the bundle is built and logged.
        Utilities.OnAdvertisingIdReceivedListener listener = new Utilities.OnAdvertisingIdReceivedListener() {
            @Override
            public void onReceived(String adIdData) {
                String androidId = Utilities.getAndroidId();

                new Handler(Looper.getMainLooper()).post(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("android_id", androidId);
                    bundle.putString("advertising_id", adIdData);
                    logEventInternal(eventName2, bundle);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        };


        Utilities.getAdvertisingId(CyraNixApp.appContext, listener);

    }

    /**
     * Has no instance check and adds a fixed currency field. For example, val 50, placement "shop"
     * and source "ad" toast "earn_virtual_currency:coins:50:shop:ad" when the stored logging flag
     * is on.
     */
    public static void logEarnVirtualCurrency(long val, String placement, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putString("virtual_currency_name", "coins");
        bundle.putLong("value", val);
        bundle.putString("placement", placement);
        bundle.putString("source", source);
        AnalyticsHelper.logEventInternal("earn_virtual_currency", bundle);
        if (Storage.getInstance().getSagacityDashLoggingStatus()) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = "earn_virtual_currency:coins:"  + "" + val + ":" + placement + ":" + source;
            toast.show();
        }
    }

    /**
     * Needs no init and adds no user_id. Any exception from Firebase is printed and passed to
     * CommonUtil instead of reaching the caller.
     */
    public static void logEventSafely(String eventName) {
        try {
            Bundle bundle = new Bundle();

            FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent(eventName,
                    bundle);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

   /**
    * Writes user_id into the caller's bundle in place. Callers that print the bundle afterwards
    * therefore see it. The debug toast depends only on DeveloperOption.debugMode, not on whether
    * Firebase is ready.
    */
   public static void logEventInternal(String eventName, Bundle params) {
        params.putString("user_id", Storage.getInstance().getUserID());
        if (firebaseAnalytics != null) {
            FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent(eventName, params);
        }
        if (DeveloperOption.debugMode) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = "Event : " + eventName +",Params : "+params;
            toast.show();
        }
        params.toString();
    }

    /**
     * Sends rno and won as ints and tags single or multiplayer play. The debug line runs after
     * logging, so it shows user_id.
     */
    public static void logGameCompleted(final int rno, final int won,
                                        boolean isMultiplayer) {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen", "GameScreen");
            bundle.putInt("rno", rno);
            bundle.putInt("won", won);
            if(isMultiplayer)
                bundle.putString("game_type","multi_player");
            else
                bundle.putString("game_type","single_player");
            logEventInternal("game_completed", bundle);
            Utilities.logD("AnalyticsHelper", "game_completed bundle  " + bundle);
        }
    }

    /**
     * Sends rno as a string, while game_completed and game_left send it as an int.
     */
    public static void logGameLeftRound(int round) {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen", "GameScreen");
            bundle.putString("rno", String.valueOf(round));
            logEventInternal("g_left", bundle);
            Utilities.logD("AnalyticsHelper", "g_left bundle  " + bundle);
        }
    }

    /**
     * Logs game_left with the same screen, rno and game_type keys as logGameCompleted, but has no
     * won value.
     */
    public static void logGameLeft3(int round, boolean multiplayer) {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen", "GameScreen");
            bundle.putInt("rno", round);
            if(multiplayer)
                bundle.putString("game_type","multi_player");
            else
                bundle.putString("game_type","single_player");
            logEventInternal("game_left", bundle);
            Utilities.logD("AnalyticsHelper", "logGameLeft() : multiplayer = " + multiplayer);
        }
    }

    /**
     * Logs g_over with only the screen key and user_id.
     */
    public static void logGameOver() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen", "GameScreen");
            logEventInternal("g_over", bundle);
            Utilities.logD("AnalyticsHelper", "g_over bundle  " + bundle);
        }
    }

    /**
     * Has no instance check, so it follows the same path as the currency loggers.
     */
    public static void logPlacementEvent(String eventName, String placement) {
        UserStats userStats = Storage.getInstance().getUserStats();
        // stage is "0" when the stats or their getM() are null, and otherwise getL() as text. For
        // example, getL() returning 7 gives "7".
        String stage = userStats == null ? "0" : userStats.getM() == null ? "0" : "" + userStats.getM().getL();
        Bundle bundle = new Bundle();
        bundle.putString("placement", placement);
        bundle.putString("stage", stage); //logging stage as string
        logEventInternal(eventName, bundle);
        if (Storage.getInstance().getSagacityDashLoggingStatus()) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = eventName + " : " + placement;
            toast.show();
        }
    }

    public static void logForceSignOut() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("force_signout", bundle);
            Utilities.logD("AnalyticsHelper", "force_signout bundle  " + bundle);
        }
    }

    /**
     * Unlike the earn event, this carries no currency field, only the coin amount and the item
     * name.
     */
    public static void logSpendVirtualCurrency(long val, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", "coins");
        bundle.putLong("value", val);
        bundle.putString("item_name", itemName);
        AnalyticsHelper.logEventInternal("spend_virtual_currency", bundle);
        if (Storage.getInstance().getSagacityDashLoggingStatus()) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = "spend_virtual_currency:coins"  + ":" + val + ":" + itemName;
            toast.show();
        }
    }

    /**
     * playType is passed through as the "type" param unchanged.
     */
    public static void logSpin(String playType) {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", playType);
            logEventInternal("spin", bundle);
            Utilities.logD("AnalyticsHelper", "spin bundle  " + bundle);
        }

    }

    /**
     * suc is always true, so this should only be called after a login has succeeded.
     */
    public static void logFbLogin() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("suc", true);
            logEventInternal("fb_login", bundle);
            Utilities.logD("AnalyticsHelper", "fb_login bundle  " + bundle);
        }
    }

    public static void logOpr() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("OPR", bundle);
            Utilities.logD("AnalyticsHelper", "OPR bundle  " + bundle);
        }
    }

    /**
     * The single argument goes out as an int param named "a".
     */
    public static void logCbb(int a) {
        if (instance != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("a", a);
            logEventInternal("cbb", bundle);
            Utilities.logD("AnalyticsHelper", "cbb bundle  " + bundle);
        }
    }

    public static void logSpr() {
        if (instance != null) {
            Bundle bundle = new Bundle();
            logEventInternal("SPR", bundle);
            Utilities.logD("AnalyticsHelper", "SPR bundle  " + bundle);
        }
    }
}
