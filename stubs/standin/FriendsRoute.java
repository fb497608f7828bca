/*
 * Stand-in for the go game server's friends API (/v1/friends/*), which cannot be had: friend requests
 * one player sends another, the requests waiting for a player (its notifications), the answer to a
 * request, and each player's friends. It answers from the requests and answers it was sent, keyed by
 * the uid the Firebase Auth stand-in's token names (as GoServerRoute).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class FriendsRoute implements StandInServer.Route {
    /** Per receiver, the waiting requests by sender: uId, name, avatar. */
    private final Map<String, Map<String, JsonObject>> requests = new HashMap<>();
    /** Per player, the friends by uid: uId, name, avatar. */
    private final Map<String, Map<String, JsonObject>> friends = new HashMap<>();
    /** The names and avatars players gave in their requests. */
    private final Map<String, JsonObject> known = new HashMap<>();

    @Override
    public synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith("/v1/friends/")) return null;
        String uid = GoServerRoute.uidOfToken(GoServerRoute.bearer(request.getHeader("Authorization")));
        if (uid == null) return GoServerRoute.json(401, GoServerRoute.error("unauthorized"));
        String body = request.getBody().clone().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("s", true);
        switch (path) {
            case "/v1/friends/request": {
                String to = str(in, "rUid");
                known.put(uid, person(uid, str(in, "sName"), str(in, "sAv")));
                known.put(to, person(to, str(in, "rName"), str(in, "rAv")));
                if (!to.isEmpty() && !to.equals(uid) && !of(friends, uid).containsKey(to)) {
                    JsonObject r = known.get(uid).deepCopy();
                    r.addProperty("t", 1);
                    r.addProperty("s", 3);
                    of(requests, to).put(uid, r);
                }
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/notifications": {
                JsonArray n = new JsonArray();
                for (JsonObject r : of(requests, uid).values()) n.add(r);
                out.add("n", n);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/respond": {
                // "s" 1 accepts the request from "sUid"; any other answer declines it.
                String from = str(in, "sUid");
                JsonObject r = of(requests, uid).remove(from);
                if (r != null && in.has("s") && in.get("s").getAsInt() == 1) {
                    of(friends, uid).put(from, known.getOrDefault(from, person(from, "", "")));
                    of(friends, from).put(uid, known.getOrDefault(uid, person(uid, "", "")));
                }
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/unfriend": {
                for (String key : new String[]{"uId", "fUid", "uid"}) {
                    String other = str(in, key);
                    of(friends, uid).remove(other);
                    of(friends, other).remove(uid);
                }
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/list": {
                JsonArray list = new JsonArray();
                for (JsonObject f : of(friends, uid).values()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uId", str(f, "uId"));
                    o.addProperty("name", str(f, "n"));
                    o.addProperty("avatar", str(f, "a"));
                    o.addProperty("country", "");
                    list.add(o);
                }
                out.add("friends", list);
                return GoServerRoute.json(200, out);
            }
            case "/v1/friends/seen":
            case "/v1/friends/mute":
                return GoServerRoute.json(200, out);
            default:
                return GoServerRoute.json(404, GoServerRoute.error("unknown path"));
        }
    }

    private static JsonObject person(String uid, String name, String avatar) {
        JsonObject o = new JsonObject();
        o.addProperty("uId", uid);
        o.addProperty("n", name);
        o.addProperty("a", avatar);
        return o;
    }

    private static Map<String, JsonObject> of(Map<String, Map<String, JsonObject>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
