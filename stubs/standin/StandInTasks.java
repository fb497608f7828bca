/*
 * Stand-in for the go game server's daily tasks and daily bonus (see GoServerRoute), answered in the
 * short-keyed JSON that rdb/dailytask/DailyTaskManager and rdb/dailyspin/DailySpinWheelRdb read.
 * Each player gets the same set of tasks each day (UTC); actions the app reports count towards
 * them, claimed tasks add points, and points unlock the reward steps, paid in coins.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class StandInTasks {
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** key, action, sub action (-1: none), target count, points. */
    static final Object[][] TASKS = {
            {"t1", 1, 0, 3, 20},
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
        int bestStreak;
        int totalSpins;
        long lastVideo;
    }

    /** Coins of the daily video bonus. */
    static final long VIDEO_COINS = 2500;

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
                JsonObject o = new JsonObject();
                o.add("d", bonusJson(bonus(uid)));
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
                b.streak = now / DAY == b.lastClaim / DAY + 1 ? Math.min(7, b.streak + 1) : 1;
                b.bestStreak = Math.max(b.bestStreak, b.streak);
                b.totalSpins++;
                b.lastClaim = now;
                GoServerRoute.Profile p = server.profile(uid);
                server.addCoins(p, 50L * b.streak);
                o.addProperty("s", true);
                o.addProperty("m", 0);
                o.addProperty("c", p.coins);
                return GoServerRoute.json(200, o);
            }
            case "/v1/rewards/daily-wall/claim": {
                // The day's reward of the 15-day wall, doubled when an ad was watched for it; it
                // counts as the day's bonus. "m" 0: claimed, 1: already claimed today.
                Bonus b = bonus(uid);
                JsonObject o = new JsonObject();
                long now = System.currentTimeMillis();
                o.addProperty("s", true);
                if (now / DAY == b.lastClaim / DAY && b.lastClaim > 0) {
                    o.addProperty("m", 1);
                    return GoServerRoute.json(200, o);
                }
                b.streak = now / DAY == b.lastClaim / DAY + 1 ? Math.min(15, b.streak + 1) : 1;
                b.bestStreak = Math.max(b.bestStreak, b.streak);
                b.lastClaim = now;
                boolean rewarded = in.has("rewarded") && in.get("rewarded").getAsBoolean();
                GoServerRoute.Profile p = server.profile(uid);
                server.addCoins(p, (250L + 250L * b.streak) * (rewarded ? 2 : 1));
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
                server.addCoins(server.profile(uid), VIDEO_COINS);
                o.addProperty("m", 0);
                o.addProperty("r", false);
                return GoServerRoute.json(200, o);
            }
            default:
                return null;
        }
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
        o.addProperty("lastSpinTime", b.lastClaim);
        o.addProperty("streak", b.streak);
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
        o.addProperty("e", d.start + DAY);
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
        t.addProperty("s", d.start);
        t.addProperty("e", d.start + DAY);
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
