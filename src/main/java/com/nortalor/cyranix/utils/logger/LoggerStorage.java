/*
 * Persists user and session attributes for logging in one private SharedPreferences file, behind a
 * lazily created singleton. Most accessors follow one pattern: read a value under a fixed key with
 * a default, or write it through PrefsWriter, doing nothing when the preferences handle is null.
 * Timestamps are kept as epoch milliseconds and exposed either raw or formatted as yyyy-MM-dd by
 * one shared SimpleDateFormat. Two methods derive values from stored dates: a day count since
 * install, and a daily streak that also raises the dynamic-info changed flag, which callers read
 * and reset through its own accessors.
 */
package com.nortalor.cyranix.utils.logger;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsWriter;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class LoggerStorage {
    /**
     * The single shared instance; it is assigned only inside getInstance, and only while still
     * null.
     */
    private static LoggerStorage instance;
    /**
     * Final and set once in the constructor, yet every accessor checks it for null and then falls
     * back to its default or skips the write.
     */
    private final SharedPreferences preferences;
    /**
     * In-memory flags only, public and never persisted, so they start as false again each time the
     * singleton is rebuilt in a new process.
     */
    public boolean staticInfoLoggingInProgress = false;
    public boolean dynamicInfoLoggingInProgress = false;
    /**
     * Shared formatter for the yyyy-MM-dd strings; the day-difference methods also split its
     * output back into year, month and day.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Name of the preferences file that holds every key read or written below.
     */
    private static final String STORAGE_PREF_KEY = "com.nortalor.cyranix.logger_pref";

    private LoggerStorage() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // MODE_PRIVATE restricts the file to this app.
        preferences = CyraNixApp.appContext.getSharedPreferences(STORAGE_PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Lazily created on first call. CyraNixApp.appContext must already be set by then, because
     * the constructor reads it directly.
     */
    public static LoggerStorage getInstance() {
        if (instance == null) {
            instance = new LoggerStorage();
        }
        return instance;
    }

    public int getUID() {
        if (preferences != null) {
            // 0 means no uid is stored, and clearData writes 0 back.
            return preferences.getInt("uid", 0);
        }
        return 0;
    }

    public void setUID(int uid) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "uid", uid);
        }
    }

    public String getReferrer() {
        if (preferences != null) {
            // null, not an empty string, means no referrer has been stored.
            return preferences.getString("referrer", null);
        }
        return null;
    }

    public void setReferrer(String referrer) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "referrer", referrer);
        }
    }

    public String getCountry() {
        if (preferences != null) {
            return preferences.getString("country", null);
        }
        return null;
    }

    public void setCountry(String country) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "country", country);
        }
    }

    public String getOs() {
        if (preferences != null) {
            return preferences.getString("os", null);
        }
        return null;
    }

    public void setOs(String os) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "os", os);
        }
    }

    public String getInstallDate() {
        if (preferences != null) {
            // 0 is the stored default, so any non-positive value counts as no install date and
            // yields null.
            long time = preferences.getLong("install_date", 0);
            if (time > 0) {
                return dateFormat.format(time);
            }
        }
        return null;
    }

    /**
     * Raw milliseconds, 0 when unset, unlike getInstallDate which formats the same key.
     */
    public long getInstallDateInMiliSec() {
        if (preferences != null) {
            return preferences.getLong("install_date", 0);
        }
        return 0;
    }

    public void setInstallDate(long time) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "install_date", time);
        }
    }

    public String getLastActiveDate() {
        if (preferences != null) {
            long time = preferences.getLong("last_active_date", 0);
            if (time > 0) {
                return dateFormat.format(time);
            }
        }
        return null;
    }

    public void setLastActiveDate(long time) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "last_active_date", time);
        }
    }

    public int getLevel() {
        if (preferences != null) {
            // -1 marks an unknown level; clearData restores it.
            return preferences.getInt("level", -1);
        }
        return -1;
    }

    public void setLevel(int level) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "level", level);
        }
    }

    public long getCoins() {
        // getLong throws ClassCastException when the key holds another type, which sends control
        // to the catch; -1 means no coin count is stored.
        try {
            if (preferences != null) {
                return preferences.getLong("coins", -1);
            }
            return -1;
        } catch (Exception e) {
            // The stored value may be an int; migrate it to a long.
            int intValue = preferences.getInt("coins", -1);
            preferences.edit().remove("coins").apply();
            preferences.edit().putLong("coins", intValue).apply();
            // Example: a stored int 250 is rewritten as long 250 and 250 is returned, so the next
            // call reads it directly without the exception.
            return intValue;
        }
    }

    public void setCoins(long coins) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "coins", coins);
        }
    }

    public int getAge() {
        if (preferences != null) {
            return preferences.getInt("age", -1);
        }
        return -1;
    }

    public void setAge(int age) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "age", age);
        }
    }

    /**
     * Stores in no_of_days_to_last_active the number of whole days from the install day to today,
     * or 0 when no install date is stored; any exception is logged instead of thrown.
     */
    public void setNoOfDaysToLastActiveLastActiveDate() {
        if (preferences != null) {
            try {
                long installDate = preferences.getLong("install_date", 0);
                if (installDate > 0) {
                    Calendar today = Calendar.getInstance();
                    Calendar installCal = Calendar.getInstance();
                    String date = dateFormat.format(installDate);
                    String[] installArr = date.split("-");
                    // installCal keeps the current time of day and takes only the install year,
                    // month and day, so the difference spans whole days; Calendar months are
                    // zero-based, hence the minus one.
                    installCal.set(Integer.parseInt(installArr[0]), Integer.parseInt(installArr[1]) - 1, Integer.parseInt(installArr[2]));
                    // Rounding absorbs daylight-saving shifts: an install three calendar days back
                    // gives 71, 72 or 73 hours, and each divided by 24 rounds to 3.
                    long diff = Math.round((today.getTime().getTime() - installCal.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1));
                    preferences.edit().putInt("no_of_days_to_last_active", (int) diff).apply();
                } else {
                    preferences.edit().putInt("no_of_days_to_last_active", 0).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    }

    public int getNoOfDaysToLastActiveLastActiveDate() {
        if (preferences != null) {
            return preferences.getInt("no_of_days_to_last_active", 0);
        }
        return 0;
    }

    public boolean getSubscribed() {
        if (preferences != null) {
            return preferences.getBoolean("is_subscribed", false);
        }
        return false;
    }

    public void setSubscribed(boolean subscribed) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_subscribed", subscribed);
        }
    }

    public boolean getRewarded() {
        if (preferences != null) {
            return preferences.getBoolean("is_rewarded", false);
        }
        return false;
    }

    public void setRewarded(boolean rewarded) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_rewarded", rewarded);
        }
    }

    public boolean getPurchaser() {
        if (preferences != null) {
            return preferences.getBoolean("is_purchaser", false);
        }
        return false;
    }

    public void setPurchaser(boolean purchaser) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_purchaser", purchaser);
        }
    }

    public boolean getLoggedIn() {
        if (preferences != null) {
            return preferences.getBoolean("is_logged_in", false);
        }
        return false;
    }

    public void setLoggedIn(boolean loggedIn) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_logged_in", loggedIn);
        }
    }

    /**
     * 0 is both the default and the value clearData restores.
     */
    public int getStaticInfoLoggedStatus() {
        if (preferences != null) {
            return preferences.getInt("staticInfoLoggedStatus", 0);
        }
        return 0;
    }

    public void setStaticInfoLoggedStatus(int loggedStatus) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "staticInfoLoggedStatus", loggedStatus);
        }
    }

    public int getMultiPlayerGamesPlayed() {
        if (preferences != null) {
            return preferences.getInt("multiplayer_games_played", 0);
        }
        return 0;
    }

    public void setMultiPlayerGamesPlayed(int multiPlayerGamesPlayed) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "multiplayer_games_played", multiPlayerGamesPlayed);
        }
    }

    public int getAppVersionCode() {
        // A fixed value rather than a stored one, with no matching setter.
        return 4047;
    }

    public int getNoOfFriends() {
        if (preferences != null) {
            return preferences.getInt("no_of_friends", 0);
        }
        return 0;
    }

    public void setNoOfFriends(int noOfFriends) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "no_of_friends", noOfFriends);
        }
    }

    public void setNoOfBuddy(int noOfBuddy) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "no_of_buddy", noOfBuddy);
        }
    }

    public int getNoOfBuddy() {
        if (preferences != null) {
            return preferences.getInt("no_of_buddy", 0);
        }
        return 0;
    }

    /**
     * Resets only the counters and flags listed here; referrer, country, os, install and
     * last-active dates, age, the subscribed, rewarded, purchaser and updated flags, and the last
     * streak date keep their values. The streak returns to 1, its starting value, not 0.
     */
    public void clearData() {
        setStaticInfoLoggedStatus(0);
        setUID(0);
        setLevel(-1);
        setMultiPlayerGamesPlayed(0);
        setCoins(-1);
        setLoggedIn(false);
        setNoOfFriends(0);
        setNoOfBuddy(0);
        setDailyStreak(1);
    }

    public boolean isDynamicInfoStatusChanged() {
        if (preferences != null) {
            return preferences.getBoolean("dynamicInfoStatusChanged", false);
        }
        return false;
    }

    public void setDynamicInfoStatusChanged(boolean status) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "dynamicInfoStatusChanged", status);
        }
    }

    public int getDailyStreak() {
        if (preferences != null) {
            return preferences.getInt("daily_streak", 1);
        }
        // The stored default is 1, so 0 appears only when the preferences handle is null.
        return 0;
    }

    /**
     * Private, so the streak changes only through setDailyStreakDate and clearData.
     */
    private void setDailyStreak(int dailyStreak) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "daily_streak", dailyStreak);
        }
    }

    /**
     * Advances or restarts the daily streak by comparing today with the last stored streak day,
     * saving today whenever the streak is touched and setting the dynamic-info changed flag when
     * the streak value changes.
     */
    public void setDailyStreakDate() {
        if (preferences != null) {
            Calendar today = Calendar.getInstance();
            Calendar lastStreakCal = Calendar.getInstance();
            long lastUpdateTime = preferences.getLong("d_streak_date", 0);
            // format(0) still yields a date string, so the lastUpdateTime > 0 test is what detects
            // a missing streak date.
            String date = dateFormat.format(lastUpdateTime);
            if (lastUpdateTime > 0 && date != null && !date.isEmpty()) {
                try {
                    String[] installArr = date.split("-");
                    lastStreakCal.set(Integer.parseInt(installArr[0]), Integer.parseInt(installArr[1]) - 1, Integer.parseInt(installArr[2]));
                    long diff = Math.round((today.getTime().getTime() - lastStreakCal.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1));
                    // Example: a last streak day of yesterday gives diff 1, so a streak of 4
                    // becomes 5; a second call on the same day gives diff 0, which matches neither
                    // branch and changes nothing.
                    if (diff == 1) {
                        setDailyStreak(getDailyStreak() + 1);
                        LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                        saveLastStreakDate(today.getTime().getTime());
                    } else if (diff > 1) {
                        if (getDailyStreak() != 1) {
                            LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                        }
                        setDailyStreak(1);
                        saveLastStreakDate(today.getTime().getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.logException(e);
                }
            } else {
                // With no earlier streak date the streak starts at 1 and today is recorded, so a
                // call on the next day sees diff 1.
                if (getDailyStreak() != 1) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
                setDailyStreak(1);
                saveLastStreakDate(today.getTime().getTime());
            }
        }
    }

    /**
     * Writes with edit().apply() directly instead of PrefsWriter, and logs any exception instead
     * of passing it on.
     */
    private void saveLastStreakDate(long time) {
        try {
            preferences.edit().putLong("d_streak_date", time).apply();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }


    public boolean isUpdated() {
        if (preferences != null) {
            return preferences.getBoolean("isUpdatedUser", false);
        }
        return false;
    }

    public void setUpdated(boolean isUpdated) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "isUpdatedUser", isUpdated);
        }
    }
}
