/*
 * Persists offer-wall progress flags, counters and per-ad-type records in one private
 * SharedPreferences file, exposed as static get/set pairs keyed either by the public string
 * constants or by a caller-supplied ad type id. Every method lazily fills the shared static prefs
 * handle, and each setter also lazily fills one shared static Editor, from whichever Context first
 * reaches it. Later calls reuse those handles and touch their own context only while a handle is
 * still null. Getters return a fixed default when a key is absent, setters write through apply(),
 * and clearAllPrefs wipes the whole file with a blocking commit().
 */
package com.garnetec.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no instance state; all members are static, so the cached handles live as long as the class
 * stays loaded.
 */
public class OfferWallPrefs {

    /**
     * Stored data is found only by these exact strings, so changing a value leaves entries saved
     * under the old string unreadable through this class.
     */
    public static final String FIRST_PURCHASE = "com.nornelin.offerWall.FIRST_PURCHASE";
    public static final String USER_TYPE = "com.nornelin.offerWall.USER_TYPE";
    public static final String COMPLETED_GAMES = "com.nornelin.offerWall.COMPLETED_GAMES";
    public static final String DEFEAT_ROBOTE = "com.nornelin.offerWall.DEFEAT_ROBOTE";
    public static final String FIRST_MULTIPLAYER_WIN = "com.nornelin.offerWall.FIRST_MULTIPLAYER_WIN";
    public static final String GO_BROKE = "com.nornelin.offerWall.GO_BROKE";
    public static final String BLITZ_MODE = "com.nornelin.offerWall.BLITZ_MODE";
    public static final String INVITED_FRIEND_JOIN = "com.nornelin.offerWall.INVITED_FRIEND_JOIN";
    public static final String FB_FRIENDS = "com.nornelin.offerWall.FB_FRIENDS";
    public static final String BUDDIES = "com.nornelin.offerWall.BUDDIES";
    public static final String SHARE_GAME_COUNTER = "com.nornelin.offerWall.SHARE_GAME_COUNTER";
    public static final String LAST_DAY_LOG = "com.nornelin.offerWall.LAST_DAY_LOG";
    /**
     * The eighteen achievement keys have no dedicated accessors; they are read and written through
     * getAchievementStatus and setAchievementStatus, which accept any key string.
     */
    public static final String _1_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._1_ACHIEVEMENT_STATUS";
    public static final String _2_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._2_ACHIEVEMENT_STATUS";
    public static final String _3_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._3_ACHIEVEMENT_STATUS";
    public static final String _4_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._4_ACHIEVEMENT_STATUS";
    public static final String _5_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._5_ACHIEVEMENT_STATUS";
    public static final String _6_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._6_ACHIEVEMENT_STATUS";
    public static final String _7_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._7_ACHIEVEMENT_STATUS";
    public static final String _8_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._8_ACHIEVEMENT_STATUS";
    public static final String _9_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._9_ACHIEVEMENT_STATUS";
    public static final String _10_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._10_ACHIEVEMENT_STATUS";
    public static final String _11_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._11_ACHIEVEMENT_STATUS";
    public static final String _12_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._12_ACHIEVEMENT_STATUS";
    public static final String _13_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._13_ACHIEVEMENT_STATUS";
    public static final String _14_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._14_ACHIEVEMENT_STATUS";
    public static final String _15_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._15_ACHIEVEMENT_STATUS";
    public static final String _16_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._16_ACHIEVEMENT_STATUS";
    public static final String _17_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._17_ACHIEVEMENT_STATUS";
    public static final String _18_ACHIEVEMENT_STATUS = "com.nornelin.offerWall._18_ACHIEVEMENT_STATUS";

    /**
     * Every lazy initialisation opens this same file, so all keys here, including the prefixed
     * per-ad ones, share one namespace.
     */
    private static final String MY_PREFS_NAME = "com.nornelin.offerWall.PREFS";
    /**
     * Cached on first use and never reset, so a Context passed on a later call is ignored for
     * reads; with a null context while this is still null, the getSharedPreferences call throws
     * NullPointerException.
     */
    private static SharedPreferences prefs;
    /**
     * One Editor reused by every setter; each put is followed at once by apply(), which commits
     * the change to memory immediately and writes to disk in the background.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Removes every entry in the file, the per-ad-type records included, after which each getter
     * returns its default.
     */
    public static void clearAllPrefs(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // Uses a fresh editor from prefs rather than the shared one, and commit() blocks until the
        // write finishes; its boolean result is not checked.
        prefs.edit().clear().commit();
    }

    public static boolean getAchievementStatus(Context context, String status){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key yields false; a key saved with a non-boolean type makes getBoolean throw
        // ClassCastException.
        return prefs.getBoolean(status, false);
    }
    /**
     * Any string works as the key, so passing one of the _N_ACHIEVEMENT_STATUS constants records
     * that achievement, while passing another key overwrites whatever is stored under it.
     */
    public static void setAchievementStatus(Context context, String status, boolean isCompleted){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // The editor comes from a second getSharedPreferences call rather than from prefs; both
        // name the same file, so the written value is visible through prefs.
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(status, isCompleted);
        // Because apply() updates the in-memory map before returning, a getter called right after
        // sees the new value even while the disk write is pending.
        editor.apply();
    }

    public static long getLastDayLog(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // Returns 0 until a value has been saved; the stored long comes back unchanged, with no
        // conversion.
        return prefs.getLong(LAST_DAY_LOG, 0);
    }
    public static void setLastDayLog(Context context, long value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putLong(LAST_DAY_LOG, value);
        editor.apply();
    }

    /**
     * A missing key yields false, as in every boolean getter here.
     */
    public static boolean getFirstPurchase(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(FIRST_PURCHASE, false);
    }
    public static void setFirstPurchase(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(FIRST_PURCHASE, value);
        editor.apply();
    }

    /**
     * Defaults to 0 when no user type has been stored.
     */
    public static int getUserType(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(USER_TYPE, 0);
    }
    /**
     * Unlike most setters, skips all work when context is null, so the call returns without
     * writing even if the handles are already cached.
     */
    public static void setUserType(Context context, int value){
        if(context != null){
            if(prefs == null){
                prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            }
            if(editor == null){
                editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            }
            editor.putInt(USER_TYPE, value);
            editor.apply();
        }
    }

    /**
     * Defaults to 0 until setCompletedGames has stored a count.
     */
    public static int getCompletedGames(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(COMPLETED_GAMES, 0);
    }
    public static void setCompletedGames(Context context, int value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putInt(COMPLETED_GAMES, value);
        editor.apply();
    }

    /**
     * Reads the DEFEAT_ROBOTE key, spelled as the constant defines it; setDefeatRobot writes the
     * same key.
     */
    public static boolean getDefeatRobot(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(DEFEAT_ROBOTE, false);
    }
    public static void setDefeatRobot(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(DEFEAT_ROBOTE, value);
        editor.apply();
    }

    public static boolean getFirstMultiplayerWin(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(FIRST_MULTIPLAYER_WIN, false);
    }
    public static void setFirstMultiplayerWin(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(FIRST_MULTIPLAYER_WIN, value);
        editor.apply();
    }

    public static boolean getGoBroke(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(GO_BROKE, false);
    }
    public static void setGoBroke(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(GO_BROKE, value);
        editor.apply();
    }

    /**
     * Returns false until setBlitzMode has stored true.
     */
    public static boolean getBlitzMode(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(BLITZ_MODE, false);
    }
    public static void setBlitzMode(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(BLITZ_MODE, value);
        editor.apply();
    }

    public static boolean getInvitedFriendJoin(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(INVITED_FRIEND_JOIN, false);
    }
    public static void setInvitedFriendJoin(Context context, boolean value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(INVITED_FRIEND_JOIN, value);
        editor.apply();
    }

    /**
     * Defaults to 0 when nothing is stored under FB_FRIENDS.
     */
    public static int getFBFriends(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(FB_FRIENDS, 0);
    }
    /**
     * As in setUserType, a null context makes this a silent no-op.
     */
    public static void setFBFriends(Context context, int value){
        if(context != null){
            if(prefs == null){
                prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            }
            if(editor == null){
                editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            }
            editor.putInt(FB_FRIENDS, value);
            editor.apply();
        }
    }

    public static int getBuddies(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(BUDDIES, 0);
    }
    /**
     * Stores the value as given; no range or sign check is applied.
     */
    public static void setBuddies(Context context, int value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putInt(BUDDIES, value);
        editor.apply();
    }

    /**
     * Also read by addShareGameCounter to get the base value it increments.
     */
    public static int getShareGameCounter(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(SHARE_GAME_COUNTER, 0);
    }
    public static void setShareGameCounter(Context context, int value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putInt(SHARE_GAME_COUNTER, value);
        editor.apply();
    }
    /**
     * Increments the share counter by one rather than taking a value from the caller.
     */
    public static void addShareGameCounter(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        // The read sees earlier apply() calls because they reach memory synchronously; for example
        // a stored 3 becomes 4, and an absent key becomes 1 because the default is 0. At
        // Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
        editor.putInt(SHARE_GAME_COUNTER, getShareGameCounter(context) + 1);
        editor.apply();
    }

    /**
     * Keyed as "c_" plus the id, so id "7" reads key "c_7"; returns 0 when unset.
     */
    public static long getClaimTime(Context context, String adTypeId){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A null adTypeId concatenates to "c_null" and is handled like any other id.
        return prefs.getLong("c_"+adTypeId, 0);
    }
    public static void setClaimTime(Context context, String adTypeId, long value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putLong("c_"+adTypeId, value);
        editor.apply();
    }

    /**
     * Reads key "u_" plus the id, e.g. "u_7" for id "7", defaulting to 0.
     */
    public static int getUnlockStatus(Context context, String adTypeId){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt("u_"+adTypeId, 0);
    }
    /**
     * Unlike the claim-time and unlock records, the id itself is the key with no prefix, so id "7"
     * reads key "7".
     */
    public static int getClaimStatus(Context context, String adTypeId){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        // If the id equals another key in this file that holds a non-int value, getInt throws
        // ClassCastException.
        return prefs.getInt(adTypeId, 0);
    }

    /**
     * Writes under "u_" plus the id, the same key getUnlockStatus reads, so the two stay paired.
     */
    public static void setUnlockStatus(Context context, String adTypeId, int value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putInt("u_"+adTypeId, value);
        editor.apply();
    }
    /**
     * Writes under the bare id, matching getClaimStatus, so an unlock status and a claim status
     * for one id live under different keys.
     */
    public static void setClaimStatus(Context context, String adTypeId, int value){
        if(prefs == null){
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        editor.putInt(adTypeId, value);
        editor.apply();
    }
}
