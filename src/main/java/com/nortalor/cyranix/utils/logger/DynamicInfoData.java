/*
 * Holds one snapshot of a player's profile counters and flags, filled through setters, and exports
 * it either as a HashMap or as a Gson JsonObject. convertToMap and getJson write the same fourteen
 * keys from the same fields, so a field added to one export needs adding to the other to keep the
 * two outputs in step. Each export builds a new container on every call, so setter calls made
 * afterwards do not change maps or JSON objects already returned.
 */
package com.nortalor.cyranix.utils.logger;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class DynamicInfoData {

    /**
     * These fields are package-private, so other classes in the logger package can read or set
     * them directly without going through the setters.
     */
    int uid;
    int level;
    int multiplayer_games_played;
    /**
     * Unlike the other counters, coins is a long, so it is exported as a Long value and not an
     * Integer.
     */
    long coins;
    int no_of_days_to_last_active;
    boolean is_purchaser;
    boolean is_logged_in;
    boolean is_rewarded;
    boolean is_subscribed;
    /**
     * Kept as plain text with no format check here; it stays null until set, and both exports pass
     * that null along.
     */
    String last_active_date;
    int no_of_friends;
    int no_of_buddy;
    int daily_streak;
    int app_versioncode;

    /**
     * Primitive fields are autoboxed into Integer, Long and Boolean values; a null
     * last_active_date is stored as a null value under its key rather than being left out.
     */
    public HashMap<String,Object> convertToMap(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("level", level);
        map.put("multiplayer_games_played", multiplayer_games_played);
        map.put("coins", coins);
        map.put("no_of_days_to_last_active", no_of_days_to_last_active);
        map.put("is_purchaser", is_purchaser);
        map.put("is_logged_in", is_logged_in);
        map.put("is_rewarded", is_rewarded);
        map.put("is_subscribed", is_subscribed);
        map.put("last_active_date", last_active_date);
        map.put("no_of_friends", no_of_friends);
        map.put("no_of_buddy", no_of_buddy);
        map.put("daily_streak", daily_streak);
        map.put("app_versioncode", app_versioncode);
        return map;
    }

    public int getApp_versioncode() {
        return app_versioncode;
    }

    public long getCoins() {
        return coins;
    }

    public int getDaily_streak() {
        return daily_streak;
    }

    /**
     * Numbers and booleans become JSON primitives; Gson turns a null last_active_date into a JSON
     * null entry, so the key is still present in the output.
     */
    public JsonObject getJson(){
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("level", level);
        json.addProperty("multiplayer_games_played", multiplayer_games_played);
        json.addProperty("coins", coins);
        json.addProperty("no_of_days_to_last_active", no_of_days_to_last_active);
        json.addProperty("is_purchaser", is_purchaser);
        json.addProperty("is_logged_in", is_logged_in);
        json.addProperty("is_rewarded", is_rewarded);
        json.addProperty("is_subscribed", is_subscribed);
        json.addProperty("last_active_date", last_active_date);
        json.addProperty("no_of_friends", no_of_friends);
        json.addProperty("no_of_buddy", no_of_buddy);
        json.addProperty("daily_streak", daily_streak);
        json.addProperty("app_versioncode", app_versioncode);
        return json;
    }

    public String getLast_active_date() {
        return last_active_date;
    }

    public int getLevel() {
        return level;
    }

    public int getMultiplayer_games_played() {
        return multiplayer_games_played;
    }

    public int getNo_of_buddy() {
        return no_of_buddy;
    }

    public int getNo_of_days_to_last_active() {
        return no_of_days_to_last_active;
    }

    public int getNo_of_friends() {
        return no_of_friends;
    }

    public int getUid() {
        return uid;
    }

    public boolean isIs_logged_in() {
        return is_logged_in;
    }

    public boolean isIs_purchaser() {
        return is_purchaser;
    }

    public boolean isIs_rewarded() {
        return is_rewarded;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setApp_versioncode(int app_versioncode) {
        this.app_versioncode = app_versioncode;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setDaily_streak(int daily_streak) {
        this.daily_streak = daily_streak;
    }

    public void setIs_logged_in(boolean is_logged_in) {
        this.is_logged_in = is_logged_in;
    }

    public void setIs_purchaser(boolean is_purchaser) {
        this.is_purchaser = is_purchaser;
    }

    public void setIs_rewarded(boolean is_rewarded) {
        this.is_rewarded = is_rewarded;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public void setLast_active_date(String last_active_date) {
        this.last_active_date = last_active_date;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMultiplayer_games_played(int multiplayer_games_played) {
        this.multiplayer_games_played = multiplayer_games_played;
    }

    public void setNo_of_buddy(int no_of_buddy) {
        this.no_of_buddy = no_of_buddy;
    }

    public void setNo_of_days_to_last_active(int no_of_days_to_last_active) {
        this.no_of_days_to_last_active = no_of_days_to_last_active;
    }

    public void setNo_of_friends(int no_of_friends) {
        this.no_of_friends = no_of_friends;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Lists uid, level, games played, coins, days since active, the purchaser, login and reward
     * flags, last active date and the subscription flag, in that order.
     */
    @Override
    public String toString() {
        return "DynamicInfoData [uid=" + uid + ", level=" + level + ", multiplayer_games_played="
                + multiplayer_games_played + ", coins=" + coins + ", no_of_days_to_last_active="
                + no_of_days_to_last_active + ", is_purchaser=" + is_purchaser + ", is_logged_in=" + is_logged_in
                + ", is_rewarded=" + is_rewarded + ", last_active_date=" + last_active_date + ", is_subscribed="
                + is_subscribed + "]";
    }
}
