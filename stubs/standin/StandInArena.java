/*
 * Stand-in for the go game server's arena missions (see GoServerRoute), from the missions of the
 * Remote Config template's a_data (the backend's values that the app fetches, in the shape of
 * models/ArenaData). Each player has a current mission "d" and its tasks done "g", answered in the
 * stats. A match played to its end at the current task's mode and bet, placed at the task's rank or
 * better, completes that task: ARENA_RESULT "t~mission~task" on the player's game socket; the last
 * task completes the mission: "m~mission~coins", the player moves on to the next mission, and the
 * mission's coins are paid once on claim. The mission's tasks done run out "time" minutes after
 * the last one; the app's reset then starts the mission over. All calls run on the loop thread.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInArena {
    static final class Progress {
        int mission;
        int task;
        long deadline;
        boolean claimed;
        final List<Integer> unpaid = new ArrayList<>();
    }

    private final Map<String, Progress> players = new HashMap<>();

    private Progress progress(String uid) {
        return players.computeIfAbsent(uid, k -> {
            Progress p = new Progress();
            p.mission = StandInServer.arenaMission;
            return p;
        });
    }

    /** The player's mission and tasks done, as the stats' "d" and "g". */
    void stats(String uid, JsonObject m) {
        Progress p = progress(uid);
        m.addProperty("d", p.mission);
        m.addProperty("g", p.task);
    }

    /** A finished match of a seated player: the current task moves on when the match meets it. */
    void matchFinished(GoServerRoute server, String uid, GoTable t, int rank) {
        Progress p = progress(uid);
        JsonArray missions = StandInTasks.template("a_data").getAsJsonArray();
        if (p.mission >= missions.size()) return;
        JsonObject mission = missions.get(p.mission).getAsJsonObject();
        JsonArray tasks = mission.getAsJsonArray("task");
        JsonObject task = tasks.get(p.task).getAsJsonObject();
        if (t.mode != GoServerRoute.num(task, "mode") || t.betId != GoServerRoute.num(task, "betId")
                || rank > GoServerRoute.num(task, "rank")) return;
        JsonObject o = new JsonObject();
        if (++p.task < tasks.size()) {
            p.deadline = System.currentTimeMillis() + GoServerRoute.num(mission, "time") * 60_000L;
            o.addProperty("v", "t~" + p.mission + "~" + (p.task - 1));
        } else {
            o.addProperty("v", "m~" + p.mission + "~" + GoServerRoute.num(mission, "coins"));
            p.unpaid.add(p.mission++);
            p.task = 0;
        }
        server.sendTo(uid, "ARENA_RESULT", o);
    }

    /** Pays the coins of the completed missions not paid yet: "e" 200 with "c", 201 when all are paid. */
    JsonObject claim(GoServerRoute server, String uid) {
        Progress p = progress(uid);
        JsonObject o = new JsonObject();
        o.addProperty("s", !p.unpaid.isEmpty() || p.claimed);
        if (p.unpaid.isEmpty()) {
            o.addProperty("e", p.claimed ? 201 : 404);
            return o;
        }
        JsonArray missions = StandInTasks.template("a_data").getAsJsonArray();
        long coins = 0;
        for (int m : p.unpaid) coins += GoServerRoute.num(missions.get(m).getAsJsonObject(), "coins");
        p.unpaid.clear();
        p.claimed = true;
        server.addCoins(server.profile(uid), coins);
        o.addProperty("e", 200);
        o.addProperty("c", coins);
        return o;
    }

    /** The mission starts over once its time has run out since the last task done. */
    JsonObject reset(String uid) {
        Progress p = progress(uid);
        boolean expired = p.task > 0 && System.currentTimeMillis() >= p.deadline;
        if (expired) p.task = 0;
        JsonObject o = new JsonObject();
        o.addProperty("s", expired);
        return o;
    }
}
