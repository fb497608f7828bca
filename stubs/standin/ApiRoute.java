/*
 * Stand-in for the game's REST API (retrofit/ApiService at BuildConfig.API_ENDPOINT and
 * API_ENDPOINT_2), which cannot be had: guest and Facebook accounts with the custom token that the
 * Firebase Auth stand-in signs in with (a guest's Facebook login makes it a Facebook account, paid the
 * template's fb_coins once), daily and weekly coin leaderboards, the client config, the
 * shop, and the logging and push endpoints, which record what they are sent (no push service is
 * reached). Every answer is the ApiResponse envelope {httpStatus, errorCode, message, data}.
 */
package standin;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Reads the body of each request as a JSON object and picks the answer by the encoded path,
 * wrapping most results with envelope. Accounts sit in three maps (by device id, account number
 * and Facebook id) that share the same Account objects, so a change made through one map shows
 * through the others. Board entries are keyed by the uid string and sum coins under period keys
 * made by day and week; ranked sorts them fresh on every read. handle is synchronized, so every
 * map and nextVid change under one lock, and it returns null for a path it does not serve.
 */
final class ApiRoute implements StandInServer.Route {
    /**
     * Day keys, week keys and the clock route all use this zone, so a day or week turns over at
     * midnight here, whatever the host's zone is.
     */
    static final TimeZone IST = TimeZone.getTimeZone("Asia/Kolkata");

    /**
     * userType 0 marks a guest and 1 a Facebook account; vid is the account number that the custom
     * token is built from.
     */
    static final class Account {
        int vid;
        String androidId;
        String fbId;
        String refId;
        int userType;
    }

    /**
     * coinsByPeriod maps a key from day() or week() to the coins reported in that period; a uid
     * has keys only for the periods in which it reported coins.
     */
    static final class Entry {
        String name = "";
        String avatar = "";
        String country = "";
        final Map<String, Long> coinsByPeriod = new HashMap<>();
    }

    /**
     * byVid holds every account, byAndroidId those reached by device id, and byFbId only accounts
     * that have logged in with Facebook.
     */
    final Map<String, Account> byAndroidId = new HashMap<>();
    final Map<Integer, Account> byVid = new HashMap<>();
    final Map<String, Account> byFbId = new HashMap<>();
    final Map<String, Entry> board = new HashMap<>();
    /**
     * Holds one token per uid; a later update replaces the earlier token.
     */
    final Map<String, String> fcmTokens = new HashMap<>();
    /**
     * Logging and other fcm bodies in the order they arrived, each with its path added.
     */
    final List<JsonObject> records = new ArrayList<>();
    /**
     * Each newAccount takes this number and then increments it, so account numbers are not reused
     * while the server runs.
     */
    int nextVid = 1001;

    @Override
    public synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        // Reads a clone, so the request's own body buffer is left unread.
        String body = request.getBody().clone().readUtf8();
        // A body that is not empty and is not a JSON object makes this throw.
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path) {
            case "/guest/login": {
                String androidId = str(in, "androidId");
                // str gives "" both when androidId is missing and when it is JSON null.
                if (androidId.isEmpty()) return envelope(400, 1, "androidId missing", null);
                Account a = byAndroidId.get(androidId);
                // isNew is true only when this call creates the account; a device that returns
                // gets the same vid and token.
                boolean isNew = a == null;
                if (isNew) {
                    a = newAccount(0);
                    a.androidId = androidId;
                    // refId is recorded only when the account is created.
                    a.refId = str(in, "refId");
                    byAndroidId.put(androidId, a);
                }
                return envelope(200, 0, "OK", auth(a, isNew));
            }
            case "/guest/up-guest": {
                Account a = byVid.get((int) num(in, "guestId"));
                if (a == null) return envelope(404, 2, "guest not found", null);
                // Sets refId only if the account has none yet, so the first referrer sent is kept.
                if (a.refId == null || a.refId.isEmpty()) a.refId = str(in, "refId");
                return envelope(200, 0, "OK", auth(a, false));
            }
            case "/guest/up-identifier": {
                Account a = byVid.get((int) num(in, "guestId"));
                String androidId = str(in, "androidId");
                if (a == null || androidId.isEmpty()) return envelope(404, 2, "guest not found", null);
                // Unmaps the old device id first so that it no longer leads here; if another
                // account held the new id, the put below takes that mapping from it.
                byAndroidId.remove(a.androidId);
                a.androidId = androidId;
                byAndroidId.put(androidId, a);
                return envelope(200, 0, "OK", auth(a, false));
            }
            case "/fb/login": {
                String fbId = str(in, "fbId");
                if (fbId.isEmpty()) return envelope(400, 1, "fbId missing", null);
                // a known Facebook id logs into its own account; a new one makes the guest that uid names (or a
                // new account) the Facebook account, its coins kept, and pays the Facebook coins once
                Account a = byFbId.get(fbId);
                boolean isNew = false;
                if (a == null) {
                    // Example: guest 1001 signs in as the uid of "standin-account-1001" and sends
                    // that uid, byUid finds the guest with userType 0, and isNew stays false, so
                    // the same account becomes type 1 and keeps its number. An unknown uid, or one
                    // that belongs to a Facebook account, gets a new account instead.
                    a = byUid(str(in, "uid"));
                    isNew = a == null || a.userType != 0;
                    if (isNew) a = newAccount(1);
                    a.userType = 1;
                    a.fbId = fbId;
                    if (a.refId == null || a.refId.isEmpty()) a.refId = str(in, "ref_id");
                    byFbId.put(fbId, a);
                    // Reached only when the Facebook id is first bound, so logging in again with
                    // it pays nothing more; the coins go to the uid that the account's token signs
                    // in as.
                    StandInServer.GO.credit(FirebaseAuth.uidOf(token(a)), StandInTasks.template("fb_coins").getAsLong());
                }
                return envelope(200, 0, "OK", auth(a, isNew));
            }
            case "/ldb/uc-coins": {
                String uid = str(in, "uid");
                // the boards name each player by the number of its account (LeaderboardPlayer.uid)
                if (!uid.matches("[0-9]+")) return envelope(400, 1, "uid missing or not a number", null);
                Entry e = entry(uid);
                e.name = GoServerRoute.keep(e.name, str(in, "userName"));
                e.avatar = GoServerRoute.keep(e.avatar, str(in, "userAvatar"));
                e.country = GoServerRoute.keep(e.country, str(in, "country"));
                // The same amount goes into today's total and this week's total, and merge starts
                // a missing period at that amount. Example: reports of 50 and 30 on one day give a
                // day total of 80.
                long coins = num(in, "update_coins");
                e.coinsByPeriod.merge(day(0), coins, Long::sum);
                e.coinsByPeriod.merge(week(0), coins, Long::sum);
                JsonObject d = new JsonObject();
                d.addProperty("msg", "updated");
                d.addProperty("status", true);
                return envelope(200, 0, "OK", d);
            }
            case "/ldb/d-ldb":
                return envelope(200, 0, "OK", leaderboard(day(0)));
            case "/ldb/w-ldb":
                return envelope(200, 0, "OK", leaderboard(week(0)));
            case "/ldb/d-ldb-rank":
                return envelope(200, 0, "OK", rank(str(in, "uid"), day(0)));
            case "/ldb/w-ldb-rank":
                return envelope(200, 0, "OK", rank(str(in, "uid"), week(0)));
            case "/ldb/w-king": {
                // Uses last week's totals, keeps the top three at most and drops exetime; week is
                // the current week of the year minus one.
                JsonObject d = leaderboard(week(-1));
                JsonArray top = new JsonArray();
                JsonArray all = d.getAsJsonArray("d");
                for (int n = 0; n < Math.min(3, all.size()); n++) top.add(all.get(n));
                d.add("d", top);
                d.remove("exetime");
                d.addProperty("week", Calendar.getInstance(IST).get(Calendar.WEEK_OF_YEAR) - 1);
                return envelope(200, 0, "OK", d);
            }
            case "/api/config/time": {
                // The data here is a bare time string, not an object, and envelope only takes a
                // JsonObject, so this case builds its envelope by hand.
                SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                f.setTimeZone(IST);
                JsonObject o = new JsonObject();
                o.addProperty("httpStatus", 200);
                o.addProperty("errorCode", 0);
                o.addProperty("message", "OK");
                o.addProperty("data", f.format(new Date()));
                return GoServerRoute.json(200, o);
            }
            case "/api/config/client":
                return envelope(200, 0, "OK", StandInConfig.config());
            case "/api/shopv2/get-shop":
                return envelope(200, 0, "OK", shop());
            case "/fcm/token/update": {
                String uid = str(in, "uid");
                String token = str(in, "token");
                if (uid.isEmpty() || token.isEmpty()) return envelope(400, 1, "uid and token required", null);
                fcmTokens.put(uid, token);
                return envelope(200, 0, "token saved", null);
            }
            default:
                // /fcm/token/update is matched by its own case above, so only the other logging
                // and fcm paths reach here.
                if (path.startsWith("/logging/") || path.startsWith("/fcm/")) {
                    // Recorded only: there is no push service or log store behind the stand-in.
                    JsonObject r = in.deepCopy();
                    r.addProperty("path", path);
                    records.add(r);
                    return envelope(200, 0, "recorded", null);
                }
                return null;
        }
    }

    private Account newAccount(int userType) {
        Account a = new Account();
        a.vid = nextVid++;
        a.userType = userType;
        byVid.put(a.vid, a);
        return a;
    }

    /** The custom token names the account, so the same account always signs in as the same uid. */
    private static String token(Account a) {
        return "standin-account-" + a.vid;
    }

    /** The account whose token signs in as the given uid, or null. */
    private Account byUid(String uid) {
        // Does a linear scan that calls uidOf once for each account, so its cost grows with the
        // number of accounts.
        for (Account a : byVid.values()) {
            if (FirebaseAuth.uidOf(token(a)).equals(uid)) return a;
        }
        return null;
    }

    private static JsonObject auth(Account a, boolean isNew) {
        JsonObject o = new JsonObject();
        o.addProperty("vid", a.vid);
        o.addProperty("c", token(a));
        o.addProperty("userType", a.userType);
        o.addProperty("status", true);
        // Sent as 1 or 0 rather than as a JSON boolean.
        o.addProperty("isNew", isNew ? 1 : 0);
        o.addProperty("errorCode", 0);
        return o;
    }

    private Entry entry(String uid) {
        // Creates an empty entry on a uid's first report.
        return board.computeIfAbsent(uid, k -> new Entry());
    }

    private List<Map.Entry<String, Entry>> ranked(String period) {
        List<Map.Entry<String, Entry>> list = new ArrayList<>();
        for (Map.Entry<String, Entry> e : board.entrySet()) {
            // Leaves out entries with no total for the period; ties keep HashMap iteration order,
            // which is unspecified.
            if (e.getValue().coinsByPeriod.containsKey(period)) list.add(e);
        }
        // Compares b before a, so the highest total comes first.
        list.sort((a, b) -> Long.compare(b.getValue().coinsByPeriod.get(period), a.getValue().coinsByPeriod.get(period)));
        return list;
    }

    private JsonObject leaderboard(String period) {
        long start = System.currentTimeMillis();
        JsonArray players = new JsonArray();
        for (Map.Entry<String, Entry> me : ranked(period)) {
            Entry e = me.getValue();
            JsonObject p = new JsonObject();
            p.addProperty("uid", Long.parseLong(me.getKey()));
            p.addProperty("n", e.name);
            p.addProperty("av", e.avatar);
            p.addProperty("c", e.country);
            p.addProperty("coins", e.coinsByPeriod.get(period));
            players.add(p);
        }
        JsonObject d = new JsonObject();
        d.addProperty("msg", "OK");
        d.add("d", players);
        d.addProperty("status", true);
        // Milliseconds spent building the list.
        d.addProperty("exetime", System.currentTimeMillis() - start);
        return d;
    }

    private JsonObject rank(String uid, String period) {
        JsonObject d = new JsonObject();
        List<Map.Entry<String, Entry>> list = ranked(period);
        int rank = 0;
        long score = 0;
        // rank is the 1-based position in the sorted list. Example: with totals 80, 50 and 20, the
        // uid with 50 gets rank 2. A uid with no total keeps rank 0 and score 0, and its status is
        // false.
        for (int n = 0; n < list.size(); n++) {
            if (list.get(n).getKey().equals(uid)) {
                rank = n + 1;
                score = list.get(n).getValue().coinsByPeriod.get(period);
            }
        }
        d.addProperty("score", score);
        d.addProperty("rank", rank);
        d.addProperty("msg", rank > 0 ? "OK" : "not ranked");
        d.addProperty("status", rank > 0);
        return d;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance(IST);
        // Calendar.add carries over year ends, so day(-1) on the first day of a year gives a key
        // for the previous year.
        c.add(Calendar.DAY_OF_YEAR, offset);
        return "d" + c.get(Calendar.YEAR) + "-" + c.get(Calendar.DAY_OF_YEAR);
    }

    private static String week(int offset) {
        Calendar c = Calendar.getInstance(IST);
        c.add(Calendar.WEEK_OF_YEAR, offset);
        // Week numbers follow the week rules of the default locale's Calendar, so the key can
        // differ between hosts with different locales.
        return "w" + c.get(Calendar.YEAR) + "-" + c.get(Calendar.WEEK_OF_YEAR);
    }

    private static JsonObject shop() {
        JsonObject shop = new JsonObject();
        JsonObject coins = new JsonObject();
        coins.addProperty("title", "Coins");
        coins.addProperty("description", "Coin packs");
        JsonArray items = new JsonArray();
        // Gives three packs with cardId 1 to 3 and earnValue coins_pack_1 to coins_pack_3.
        long[] packs = {1000, 5000, 12000};
        for (int n = 0; n < packs.length; n++) {
            JsonObject item = new JsonObject();
            item.addProperty("cardId", n + 1);
            item.addProperty("earnMethod", "iap");
            item.addProperty("earnValue", "coins_pack_" + (n + 1));
            JsonArray q = new JsonArray();
            JsonObject quantity = new JsonObject();
            quantity.addProperty("t", "coins");
            quantity.addProperty("v", packs[n]);
            quantity.addProperty("dq", String.valueOf(packs[n]));
            q.add(quantity);
            item.add("itemQuantity", q);
            // cardUi holds an empty JSON object as a string.
            item.addProperty("cardUi", "{}");
            items.add(item);
        }
        coins.add("items", items);
        shop.add("coins", coins);
        return shop;
    }

    private static MockResponse envelope(int status, int errorCode, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("httpStatus", status);
        o.addProperty("errorCode", errorCode);
        o.addProperty("message", message);
        // data is left out entirely when null, rather than sent as JSON null.
        if (data != null) o.add("data", data);
        return GoServerRoute.json(status, o);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Any other value goes through getAsString, which throws for an object or an array.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        return GoServerRoute.num(o, key);
    }
}
