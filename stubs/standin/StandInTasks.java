/*
 * Stand-in for the go game server's daily tasks and rewards (see GoServerRoute), answered in the
 * short-keyed JSON that rdb/dailytask/DailyTaskManager, rdb/dailyspin/DailySpinWheelRdb and the
 * reward screens read. Each player gets the same set of tasks each day (UTC); actions the app
 * reports, and matches played to their end (action 1), count towards them, claimed tasks add
 * points, and points unlock the reward steps, paid in coins. The daily wheel, its lucky spins,
 * watch-and-earn and the daily video pay what the Remote Config template (the backend's values that
 * the app fetches: bData, rw_tl_n, dv_config) sets; the table shop sells the template's cb_tables.
 * The reward wall pays the day's tile of daily_rwd_coins, a surprise box what surprise_boxes holds for it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class StandInTasks {
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** key, action, sub action (-1: none), target count, points. */
    static final Object[][] TASKS = {
            {"t1", 1, 0, 1, 20},
            {"t2", 1, 2, 1, 30},
            {"t3", 3, 3, 2, 10},
            {"t4", 3, 1, 1, 10},
            {"t5", 3, 2, 3, 10},
    };
    /** points needed and coins paid by the reward steps R1 to R3. */
    static final long[][] REWARDS = {{30, 100}, {60, 250}, {80, 500}};

    static final class Day {
        long start;
        final Map<String, long[]> tasks = new LinkedHashMap<>(); // completed, unlocked, claimed
        long points;
        final boolean[] rewardClaimed = new boolean[REWARDS.length];
    }

    static final class Bonus {
        long lastClaim;
        int streak;
        int bestStreak; // lucky spins paid, which the wheel counts here (DailySpinWheelDialog.rebuildWheelValues)
        int totalSpins;
        long lastVideo;
        long lastFreeSpin;
        long spinVideoDay;
        int spinVideos;
        int timelineStep;
        long timelineDone;
        final java.util.Set<String> tables = new HashSet<>();
        final java.util.Set<String> boxes = new HashSet<>(); // surprise boxes claimed
    }

    private final Map<String, Day> days = new HashMap<>();
    private final Map<String, Bonus> bonuses = new HashMap<>();

    MockResponse handle(GoServerRoute server, String path, String uid, JsonObject in) {
        switch (path) {
            case "/v1/tasks/assign":
                return reply(200, day(uid));
            case "/v1/tasks/unlock": {
                Day d = day(uid);
                long action = GoServerRoute.num(in, "action");
                long sub = GoServerRoute.num(in, "subAction");
                long counts = Math.max(1, GoServerRoute.num(in, "counts"));
                for (Object[] t : TASKS) {
                    long[] state = d.tasks.get((String) t[0]);
                    // A task of sub action 0 counts any action of its kind.
                    if ((int) t[1] == action && ((int) t[2] == sub || (int) t[2] == 0) && state[1] == 0) {
                        state[0] = Math.min((int) t[3], state[0] + counts);
                        if (state[0] >= (int) t[3]) state[1] = 1;
                    }
                }
                return reply(200, d);
            }
            case "/v1/tasks/claim-task": {
                Day d = day(uid);
                String key = GoServerRoute.str(in, "taskId");
                long[] state = d.tasks.get(key);
                if (state == null || state[1] == 0 || state[2] == 1) return reply(409, d);
                state[2] = 1;
                for (Object[] t : TASKS) {
                    if (t[0].equals(key)) d.points += (int) t[4];
                }
                return reply(200, d);
            }
            case "/v1/tasks/claim-group": {
                Day d = day(uid);
                long coins = 0;
                for (int n = 0; n < REWARDS.length; n++) {
                    if (!d.rewardClaimed[n] && d.points >= REWARDS[n][0]) {
                        d.rewardClaimed[n] = true;
                        coins += REWARDS[n][1];
                    }
                }
                if (coins > 0) server.addCoins(server.profile(uid), coins);
                JsonObject o = new JsonObject();
                o.addProperty("m", coins > 0 ? 200 : 409);
                o.addProperty("c", coins);
                o.add("t", taskJson(d));
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/daily-bonus/status": {
                Bonus b = bonus(uid);
                JsonObject d = bonusJson(b);
                // The day's free video, which the lobby offers while "videoWatched" is set (the app clears it once
                // the video is claimed): on while dv_config switches it on, for a player who has played a match
                // (online or against bots), until today's video is claimed.
                GoServerRoute.Profile p = server.profile(uid);
                long now = System.currentTimeMillis();
                d.addProperty("videoWatched", GoServerRoute.num(template("dv_config").getAsJsonObject(), "dailyvideo") == 1
                        && p.played + p.computer[0] > 0 && !(b.lastVideo > 0 && now / DAY == b.lastVideo / DAY));
                JsonObject o = new JsonObject();
                o.add("d", d);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/daily-bonus/claim": {
                Bonus b = bonus(uid);
                JsonObject o = new JsonObject();
                long now = System.currentTimeMillis();
                // The app reads "m" 0 as claimed and 1 as already claimed today (SpinRewardCallback).
                if (now / DAY == b.lastClaim / DAY && b.lastClaim > 0) {
                    o.addProperty("s", true);
                    o.addProperty("m", 1);
                    return GoServerRoute.json(200, o);
                }
                GoServerRoute.Profile p = server.profile(uid);
                // what the wheel showed, from the stats the status gave it
                long won = dailyWin(template("bData").getAsJsonObject(), b,
                        p.f.isEmpty() ? 0 : StandInServer.FRIENDS.count(uid));
                b.streak = now / DAY == b.lastClaim / DAY + 1 ? Math.min(7, b.streak + 1) : 1;
                b.totalSpins++;
                b.lastClaim = now;
                server.addCoins(p, won);
                o.addProperty("s", true);
                o.addProperty("m", 0);
                o.addProperty("c", p.coins);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/daily-wall/claim": {
                // The day's tile of the 15-day wall (the template's daily_rwd_coins), doubled when
                // an ad was watched for it; it counts as the day's bonus. "m" 0: claimed, 1:
                // already claimed today.
                Bonus b = bonus(uid);
                JsonObject o = new JsonObject();
                long now = System.currentTimeMillis();
                o.addProperty("s", true);
                if (now / DAY == b.lastClaim / DAY && b.lastClaim > 0) {
                    o.addProperty("m", 1);
                    return GoServerRoute.json(200, o);
                }
                b.streak = now / DAY == b.lastClaim / DAY + 1 ? Math.min(15, b.streak + 1) : 1;
                b.lastClaim = now;
                boolean rewarded = in.has("rewarded") && in.get("rewarded").getAsBoolean();
                GoServerRoute.Profile p = server.profile(uid);
                JsonArray tiles = template("daily_rwd_coins").getAsJsonArray();
                String tile = tiles.get(Math.min(b.streak, tiles.size()) - 1).getAsString(); // "+700"
                server.addCoins(p, Long.parseLong(tile.replaceAll("[^0-9]", "")) * (rewarded ? 2 : 1));
                o.addProperty("m", 0);
                o.addProperty("r", false);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/daily-video/claim": {
                // The free bonus for a watched video, once a day. "m" 0: claimed, 1: already claimed.
                Bonus b = bonus(uid);
                JsonObject o = new JsonObject();
                long now = System.currentTimeMillis();
                o.addProperty("s", true);
                boolean rewarded = in.has("rewarded") && in.get("rewarded").getAsBoolean();
                if (!rewarded || (now / DAY == b.lastVideo / DAY && b.lastVideo > 0)) {
                    o.addProperty("m", 1);
                    return GoServerRoute.json(200, o);
                }
                b.lastVideo = now;
                server.addCoins(server.profile(uid), GoServerRoute.num(template("dv_config").getAsJsonObject(), "coins"));
                o.addProperty("m", 0);
                o.addProperty("r", false);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/spin/claim": {
                // A lucky spin after the day's bonus: a free one once the template's "t" minutes have
                // passed since the last spin, else one a watched video, "nv" a day. It pays the lucky
                // slot "si" of the spins paid so far, as the wheel shows it. "m" 0: paid "c", 1: none left.
                Bonus b = bonus(uid);
                JsonObject bData = template("bData").getAsJsonObject();
                JsonObject o = new JsonObject();
                long now = System.currentTimeMillis();
                boolean watched = in.has("watched") && in.get("watched").getAsBoolean();
                if (b.spinVideoDay != now / DAY) {
                    b.spinVideoDay = now / DAY;
                    b.spinVideos = 0;
                }
                long reset = Math.max(b.lastClaim, b.lastFreeSpin) + GoServerRoute.num(bData, "t") * 60_000L;
                o.addProperty("s", true);
                if (b.lastClaim == 0 || (watched ? b.spinVideos >= GoServerRoute.num(bData, "nv") : now <= reset)) {
                    o.addProperty("m", 1);
                    return GoServerRoute.json(200, o);
                }
                if (watched) b.spinVideos++;
                else b.lastFreeSpin = now;
                long won = pick(bData, "si", b.bestStreak++);
                server.addCoins(server.profile(uid), won);
                o.addProperty("m", 0);
                o.addProperty("c", won);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/timeline/claim": {
                // Watch-and-earn: each claim pays the next step of the timeline of the version "v"
                // the app shows, each step once; after the last one the timeline starts again once
                // its "time" minutes have passed. "e" 200: paid "c" for step "i"; 409: refused.
                Bonus b = bonus(uid);
                JsonObject timeline = template("rw_tl_n").getAsJsonObject();
                JsonArray coins = timeline.getAsJsonArray("coins");
                long now = System.currentTimeMillis();
                if (b.timelineStep >= coins.size() && now - b.timelineDone >= GoServerRoute.num(timeline, "time") * 60_000L) {
                    b.timelineStep = 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("s", true);
                if (GoServerRoute.num(in, "v") != GoServerRoute.num(timeline, "var") || b.timelineStep >= coins.size()) {
                    o.addProperty("e", 409);
                    return GoServerRoute.json(200, o);
                }
                long won = coins.get(b.timelineStep++).getAsLong();
                if (b.timelineStep == coins.size()) b.timelineDone = now;
                server.addCoins(server.profile(uid), won);
                o.addProperty("e", 200);
                o.addProperty("c", won);
                o.addProperty("i", b.timelineStep);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/surprise-box/claim": {
                // The box of a surprise-box push (its sId): what the template's surprise_boxes
                // holds for it, once a player and box. "s" true: paid "c"; else "e" 404 (no such
                // box) or 409 (claimed before).
                Bonus b = bonus(uid);
                String id = String.valueOf(GoServerRoute.num(in, "sId"));
                JsonElement coins = template("surprise_boxes").getAsJsonObject().get(id);
                boolean paid = coins != null && b.boxes.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("s", paid);
                if (paid) {
                    server.addCoins(server.profile(uid), coins.getAsLong());
                    o.addProperty("c", coins.getAsLong());
                } else {
                    o.addProperty("e", coins == null ? 404 : 409);
                }
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/ftu-return/claim": {
                // The entry fee of the player's last match back, once, where that match offered it
                // (GoServerRoute.finishGame).
                GoServerRoute.Profile p = server.profile(uid);
                JsonObject o = new JsonObject();
                o.addProperty("s", p.returnTable != null);
                if (p.returnTable != null) {
                    p.returnTable = null;
                    server.addCoins(p, p.returnCoins);
                    o.addProperty("e", 200);
                    o.addProperty("c", p.returnCoins);
                }
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/mission/claim":
                // The completed arena missions' coins (StandInArena), once.
                return GoServerRoute.json(200, server.arena.claim(server, uid));
            case "/v1/rewards/mission/reset":
                // The arena mission starts over once its time has run out (StandInArena).
                return GoServerRoute.json(200, server.arena.reset(uid));
            case "/v1/iap/free-trial": {
                // The see-cards trial, once a player: "m" 200 with its start "es", else 409; the stats'
                // psb tell its state (GoServerRoute.stats).
                GoServerRoute.Profile p = server.profile(uid);
                JsonObject o = new JsonObject();
                o.addProperty("m", p.trialStart != 0 ? 409 : 200);
                if (p.trialStart == 0) {
                    p.trialStart = System.currentTimeMillis();
                    o.addProperty("es", p.trialStart);
                }
                return GoServerRoute.json(200, o);
            }
            case "/v1/shop/table": {
                // A table design of the template's cb_tables, bought once with coins; the server
                // holds no cash for the player (no purchase is credited). "statusCode" 200: owned.
                String id = GoServerRoute.str(in, "tbId");
                Bonus b = bonus(uid);
                GoServerRoute.Profile p = server.profile(uid);
                int code = 404;
                for (JsonElement e : template("cb_tables").getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    if (!id.equals(GoServerRoute.str(t, "id"))) continue;
                    long cost = GoServerRoute.num(t, "cost");
                    boolean coins = "coins".equals(GoServerRoute.str(t, "currency"));
                    if (b.tables.contains(id) || cost == 0) {
                        code = 200;
                    } else if (coins && p.coins >= cost) {
                        server.addCoins(p, -cost);
                        code = 200;
                    } else {
                        code = 402;
                    }
                }
                if (code == 200) b.tables.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("statusCode", code);
                o.addProperty("msg", code == 200 ? "owned" : code == 402 ? "insufficient balance" : "unknown table");
                return GoServerRoute.json(200, o);
            }
            default:
                return null;
        }
    }

    /** A match played to its end by a seated player counts towards the day's play-games tasks (action 1): sub action 0, 1 or 3 any match, 2 a won one. */
    void matchPlayed(String uid, int mode, int betId, boolean won) {
        Day d = day(uid);
        for (Object[] t : TASKS) {
            long[] state = d.tasks.get((String) t[0]);
            int sub = (int) t[2];
            if ((int) t[1] == 1 && state[1] == 0 && (sub == 0 || sub == 1 || sub == 3 || (sub == 2 && won))) {
                state[0] = Math.min((int) t[3], state[0] + 1);
                if (state[0] >= (int) t[3]) state[1] = 1;
            }
        }
    }

    /** A value of the Remote Config template, parsed. */
    static JsonElement template(String key) {
        return JsonParser.parseString(templateText(key));
    }

    /** A value of the Remote Config template as it stands there. */
    static String templateText(String key) {
        try {
            return com.google.firebase.remoteconfig.FirebaseRemoteConfig.template().get(key);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A slot of one of bData's lists, wrapping round. */
    static long pick(JsonObject bData, String key, int index) {
        JsonArray a = bData.getAsJsonArray(key);
        return a == null || a.size() == 0 ? 0 : a.get(Math.max(0, index) % a.size()).getAsLong();
    }

    /**
     * The daily wheel's win, as DailySpinWheelDialog computes it: the streak day's bonus "s", the
     * day's slot "di" and the bonus "f" of the last friend count reached (the friends, or the
     * streak where that is more).
     */
    static long dailyWin(JsonObject bData, Bonus b, int friends) {
        long friendBonus = 0;
        JsonObject f = bData.getAsJsonObject("f");
        if (f != null) {
            try {
                for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                    if (Integer.parseInt(e.getKey()) <= Math.max(friends, dayIndex(b) + 1)) friendBonus = e.getValue().getAsLong();
                }
            } catch (NumberFormatException e) {
                // a key that is no number ends the look-up, as on the wheel
            }
        }
        return pick(bData, "s", dayIndex(b)) + pick(bData, "di", b.totalSpins) + friendBonus;
    }

    /** The streak day of today's bonus, from 0 (the wheel's freeSpins): the next day after a claim yesterday. */
    static int dayIndex(Bonus b) {
        long today = System.currentTimeMillis() / DAY;
        if (b.lastClaim == 0) return 0;
        if (b.lastClaim / DAY == today) return b.streak - 1;
        return b.lastClaim / DAY == today - 1 ? b.streak : 0;
    }

    /**
     * A day passes for the players' daily rewards (a test's "tomorrow"): what they claimed and
     * spun counts as done a day earlier, and the day's tasks start again.
     */
    public static void passDay() {
        StandInTasks t = StandInServer.GO.tasks;
        for (Bonus b : t.bonuses.values()) { // 0: never
            if (b.lastClaim > 0) b.lastClaim -= DAY;
            if (b.lastVideo > 0) b.lastVideo -= DAY;
            if (b.lastFreeSpin > 0) b.lastFreeSpin -= DAY;
            if (b.timelineDone > 0) b.timelineDone -= DAY;
            b.spinVideoDay--;
        }
        t.days.clear();
    }

    private Day day(String uid) {
        long today = System.currentTimeMillis() / DAY * DAY;
        Day d = days.get(uid);
        if (d == null || d.start != today) {
            d = new Day();
            d.start = today;
            for (Object[] t : TASKS) d.tasks.put((String) t[0], new long[3]);
            days.put(uid, d);
        }
        return d;
    }

    private Bonus bonus(String uid) {
        return bonuses.computeIfAbsent(uid, k -> new Bonus());
    }

    private static JsonObject bonusJson(Bonus b) {
        JsonObject o = new JsonObject();
        boolean claimedToday = b.lastClaim > 0 && System.currentTimeMillis() / DAY == b.lastClaim / DAY;
        // The app reads spinAvailable as "today's bonus is taken" (DailySpinWheelRdb.getSpinStatus,
        // SpinRewardCallback sets it after a claim).
        o.addProperty("spinAvailable", claimedToday);
        o.addProperty("lastSpinTime", Math.max(b.lastClaim, b.lastFreeSpin));
        o.addProperty("freeSpins", dayIndex(b));
        // the day of today's bonus, from 1 (the reward wall's current day is streak - 1)
        o.addProperty("streak", dayIndex(b) + 1);
        o.addProperty("bestStreak", b.bestStreak);
        o.addProperty("totalSpins", b.totalSpins);
        o.addProperty("rewardClaimed", claimedToday);
        return o;
    }

    private static MockResponse reply(int status, Day d) {
        JsonObject o = new JsonObject();
        o.addProperty("m", status);
        o.add("t", taskJson(d));
        return GoServerRoute.json(200, o);
    }

    private static JsonObject taskJson(Day d) {
        JsonObject o = new JsonObject();
        o.addProperty("e", (d.start + DAY) / 1000); // the app counts down in seconds
        JsonObject r = new JsonObject();
        r.addProperty("p", d.points);
        for (int n = 0; n < REWARDS.length; n++) {
            JsonObject step = new JsonObject();
            step.addProperty("p", REWARDS[n][0]);
            step.addProperty("r", REWARDS[n][1]);
            step.addProperty("t", "coins");
            step.addProperty("c", d.rewardClaimed[n] ? 1 : 0);
            step.addProperty("s", d.points >= REWARDS[n][0] ? 1 : 0);
            r.add("R" + (n + 1), step);
        }
        o.add("R", r);
        JsonObject t = new JsonObject();
        t.addProperty("s", d.start / 1000);
        t.addProperty("e", (d.start + DAY) / 1000);
        t.addProperty("n", TASKS.length);
        for (Object[] task : TASKS) {
            long[] state = d.tasks.get((String) task[0]);
            JsonObject j = new JsonObject();
            j.addProperty("a", (int) task[1]);
            j.addProperty("c", (int) task[3]);
            j.addProperty("p", (int) task[4]);
            j.addProperty("e", state[0]);
            j.addProperty("y", state[1]);
            j.addProperty("z", state[2]);
            JsonObject sub = new JsonObject();
            sub.addProperty("a", (int) task[2]);
            j.add("s", sub);
            t.add((String) task[0], j);
        }
        o.add("T", t);
        return o;
    }
}
