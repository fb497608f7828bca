/*
 * Stand-in for the backend of the callable functions fetchAchList and claimAchievMent (the app calls them
 * through the Firebase Functions stand-in, stubs/com/google/firebase/functions). It knows the offer wall's
 * achievements and the coins each grants, and reads and writes the caller's progress where the app keeps
 * it, at H/{uid}/a{n} in the database stand-in: a record {s, c, t} or a bare status, where status 1 is
 * unlocked and 2 is claimed; a claim credits the coins to the player's wallet on the go server. The uid
 * comes from the bearer token of the Firebase Auth stand-in.
 */
package standin;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class FunctionsRoute implements StandInServer.Route {
    /** Achievement id to the coins its claim grants. */
    private static final Map<Integer, Integer> COINS = new LinkedHashMap<>();

    static {
        int[][] table = {{1, 40000}, {2, 3000}, {3, 20000}, {4, 2000}, {5, 5000}, {6, 20000}, {7, 40000}, {8, 5000},
                {9, 20000}, {10, 40000}, {11, 10000}, {12, 80000}, {13, 20000}, {14, 20000}, {16, 1000}, {17, 3000},
                {18, 4000}, {19, 100}, {20, 15000}};
        for (int[] row : table) {
            COINS.put(row[0], row[1]);
        }
    }

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getPath();
        if (!"POST".equals(request.getMethod()) || !("/fetchAchList".equals(path) || "/claimAchievMent".equals(path))) {
            return null;
        }
        String auth = request.getHeader("Authorization");
        String[] token = auth == null ? new String[0] : auth.replace("Bearer ", "").split("\\.");
        if (token.length != 3) {
            return error(401, "UNAUTHENTICATED", "The request has no signed-in user.");
        }
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("H").child(token[1]);
        Object stored = Tasks.await(user.get()).getValue();
        Map<?, ?> progress = stored instanceof Map ? (Map<?, ?>) stored : new HashMap<>();
        JSONObject result = new JSONObject().put("s", true);
        if ("/fetchAchList".equals(path)) {
            // the claimed achievements, each with the coins it granted
            JSONObject claimed = new JSONObject();
            for (Map.Entry<Integer, Integer> e : COINS.entrySet()) {
                if (status(progress.get("a" + e.getKey())) == 2) {
                    claimed.put("a" + e.getKey(), e.getValue());
                }
            }
            result.put("m", 200).put("a", claimed);
        } else {
            JSONObject data = new JSONObject(request.getBody().readUtf8()).optJSONObject("data");
            String key = data == null ? "" : data.optString("id");
            Integer coins = key.startsWith("a") ? COINS.get(Integer.valueOf(key.substring(1))) : null;
            if (coins == null) {
                return error(400, "INVALID_ARGUMENT", "Unknown achievement " + key);
            }
            Object record = progress.get(key);
            if (status(record) != 1) {
                // not unlocked, or already claimed
                result.put("m", 201);
            } else {
                Object claimedRecord = 2;
                if (record instanceof Map) {
                    Map<Object, Object> copy = new HashMap<>((Map<?, ?>) record);
                    copy.put("s", 2);
                    copy.put("t", ServerValue.TIMESTAMP);
                    claimedRecord = copy;
                }
                user.child(key).setValue(claimedRecord);
                StandInServer.GO.credit(token[1], coins);
                result.put("m", 200).put("c", coins);
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new JSONObject().put("result", result).toString());
    }

    private static int status(Object record) {
        Object s = record instanceof Map ? ((Map<?, ?>) record).get("s") : record;
        return s instanceof Number ? ((Number) s).intValue() : 0;
    }

    private static MockResponse error(int code, String status, String message) throws Exception {
        JSONObject error = new JSONObject().put("status", status).put("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(new JSONObject().put("error", error).toString());
    }
}
