/*
 * Stand-in for the go server's friend requests (REST /v1/friends/*), which cannot be had: a request
 * waits among the receiver's notifications until the receiver answers it; an accepted one puts each
 * player on the other's friend list, under the name and avatar that the request carried. The receiver's
 * app is told of a request (FRIEND_REQUEST) and the sender's of its acceptance (FRIEND_ACCEPTED).
 * It keeps each player's chat mutes (/v1/friends/mute), whose table chat GoServerRoute holds back.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class FriendsRoute implements StandInServer.Route {

    static final class Request {
        String from;
        String fromName;
        String fromAvatar;
        String toName;
        String toAvatar;
        long time;
    }

    /** Receiver uid -> sender uid -> the waiting request. */
    final Map<String, Map<String, Request>> waiting = new HashMap<>();
    /** Player uid -> friend uid -> {name, avatar} as the player sees the friend. */
    final Map<String, Map<String, String[]>> friends = new HashMap<>();
    /** Player uid -> the uids the player has muted. */
    final Map<String, Set<String>> muted = new HashMap<>();

    @Override
    public synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith("/v1/friends/")) return null;
        String uid = GoServerRoute.uidOfToken(GoServerRoute.bearer(request.getHeader("Authorization")));
        if (uid == null) return GoServerRoute.json(401, GoServerRoute.error("unauthorized"));
        String body = request.getBody().clone().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject out = new JsonObject();
        switch (path) {
            case "/v1/friends/request": {
                String to = GoServerRoute.str(in, "rUid");
                boolean ok = !to.isEmpty() && !to.equals(uid) && !friendsOf(uid).containsKey(to);
                if (ok) {
                    Request r = new Request();
                    r.from = uid;
                    r.fromName = GoServerRoute.str(in, "sName");
                    r.fromAvatar = GoServerRoute.str(in, "sAv");
                    r.toName = GoServerRoute.str(in, "rName");
                    r.toAvatar = GoServerRoute.str(in, "rAv");
                    r.time = System.currentTimeMillis();
                    waiting.computeIfAbsent(to, k -> new LinkedHashMap<>()).put(uid, r);
                    JsonObject event = new JsonObject();
                    event.addProperty("uid", uid);
                    event.addProperty("name", r.fromName);
                    event.addProperty("avatar", r.fromAvatar);
                    push(to, "FRIEND_REQUEST", event);
                }
                out.addProperty("s", ok);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/notifications": {
                JsonArray n = new JsonArray();
                for (Request r : waiting.getOrDefault(uid, new HashMap<>()).values()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uId", r.from);
                    o.addProperty("n", r.fromName);
                    o.addProperty("a", r.fromAvatar);
                    // type 1: a friend request (NotificaitonsAdapter shows "t" 1 as a request)
                    o.addProperty("t", 1);
                    o.addProperty("s", 0);
                    n.add(o);
                }
                out.add("n", n);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/respond": {
                Map<String, Request> mine = waiting.get(uid);
                Request r = mine == null ? null : mine.remove(GoServerRoute.str(in, "sUid"));
                if (r != null && GoServerRoute.num(in, "s") == 1) {
                    friendsOf(uid).put(r.from, new String[]{r.fromName, r.fromAvatar});
                    friendsOf(r.from).put(uid, new String[]{r.toName, r.toAvatar});
                    JsonObject event = new JsonObject();
                    event.addProperty("uid", uid);
                    push(r.from, "FRIEND_ACCEPTED", event);
                }
                out.addProperty("s", r != null);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/list": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String[]> f : friendsOf(uid).entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uId", f.getKey());
                    o.addProperty("name", f.getValue()[0]);
                    o.addProperty("avatar", f.getValue()[1]);
                    o.addProperty("country", "");
                    list.add(o);
                }
                out.add("friends", list);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/mute": {
                String who = GoServerRoute.str(in, "uid");
                if (Boolean.parseBoolean(GoServerRoute.str(in, "mute"))) muted.computeIfAbsent(uid, k -> new HashSet<>()).add(who);
                else muted.getOrDefault(uid, new HashSet<>()).remove(who);
                out.addProperty("s", true);
                return GoServerRoute.json(200, out);
            }
            default:
                return null;
        }
    }

    /** Whether the player has muted the other player's chat. */
    synchronized boolean mutes(String uid, String other) {
        return muted.getOrDefault(uid, Set.of()).contains(other);
    }

    synchronized int count(String uid) {
        return friendsOf(uid).size();
    }

    /** Tells the player's open app (ServerMessageTask hands friend events to the lobby). */
    private static void push(String uid, String type, JsonObject payload) {
        StandInServer.GO.loop.execute(() -> StandInServer.GO.sendTo(uid, type, payload));
    }

    private Map<String, String[]> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }
}
