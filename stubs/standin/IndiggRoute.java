/*
 * Stand-in for the IndiGG (KGeN) platform API that the indigg package calls (IndiGgApi under /api/v1 and the
 * analytics pixel under /fe/analytics). It keeps players, sessions, wallets, one-time codes and tournaments in
 * memory and answers from what the app sent: a session call makes or finds the player of a gamer id, an OTP
 * request makes a code that the verify call checks (the text message goes to an outbox, see sentCode), joining
 * adds the player to the tournament, a score is added to the player's row of the leaderboard, and claiming
 * moves the rewards of completed tournaments into the wallet. It does not check the API key.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class IndiggRoute implements StandInServer.Route {
    /** The platform's tournament settings: entry fee, seats, paid places and their shares of the pool. */
    private static final int BUY_IN = 10;
    private static final int SIZE = 100;
    private static final int[] PRIZE_SHARES = {50, 30, 20};
    private static final long DURATION_MS = 24L * 60 * 60 * 1000;

    private static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
    private static final Map<String, Player> SESSIONS = new LinkedHashMap<>();
    private static final Map<String, Otp> OTPS = new LinkedHashMap<>();
    private static final Map<String, String> OUTBOX = new LinkedHashMap<>();
    private static final List<Tournament> TOURNAMENTS = new ArrayList<>();
    private static final Map<String, Integer> PIXELS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    private static final class Player {
        String gamerId, deviceId, handle, token, indiggId, phone, wallet;
        boolean isNew = true;
        int earned, bonus;
        final JSONArray from = new JSONArray(), to = new JSONArray();
        final Map<String, Integer> unclaimed = new LinkedHashMap<>();
    }

    private static final class Otp {
        String phone, code;
        Player player;
    }

    private static final class Tournament {
        String uid;
        long created, ends;
        boolean rewarded;
        final Map<Player, Integer> stakes = new LinkedHashMap<>();
        final Map<String, Integer> scores = new LinkedHashMap<>();
        final Map<String, Player> owners = new LinkedHashMap<>();
    }

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        String method = request.getMethod();
        if (path.startsWith("/fe/analytics/")) {
            return pixel(request, path);
        }
        if (!path.startsWith("/api/v1/")) {
            return null;
        }
        String route = method + " " + path.substring("/api/v1".length());
        synchronized (IndiggRoute.class) {
            closeEnded(System.currentTimeMillis());
            if (route.equals("POST /session")) {
                return createSession(new JSONObject(request.getBody().readUtf8()), url.queryParameter("apiKey"));
            }
            if (route.startsWith("GET /wallet/lazyChain/transactions/")) {
                Player owner = null;
                String wallet = path.substring(path.lastIndexOf('/') + 1);
                for (Player p : PLAYERS.values()) {
                    if (wallet.equals(p.wallet)) {
                        owner = p;
                    }
                }
                if (owner == null) {
                    return error(404, "Unknown wallet");
                }
                return json(200, new JSONObject().put("fromTransactions", owner.from).put("toTransactions", owner.to));
            }
            Player player = SESSIONS.get(url.queryParameter("token"));
            if (player == null) {
                return error(401, "Invalid or expired session token");
            }
            String body = request.getBodySize() > 0 ? request.getBody().readUtf8() : "{}";
            switch (route) {
                case "GET /session":
                    return json(200, sessionContext(player));
                case "GET /tournaments/_active":
                    return json(200, new JSONArray().put(tournamentJson(active())));
                case "GET /tournaments/_session":
                    JSONArray joined = new JSONArray();
                    for (Tournament t : TOURNAMENTS) {
                        if (t.stakes.containsKey(player)) {
                            joined.put(t.uid);
                        }
                    }
                    return json(200, joined);
                case "GET /wallet/balance":
                    return json(200, new JSONObject().put("amount", player.earned + player.bonus));
                case "GET /wallet/lazyChain/balance":
                    return json(200, new JSONObject().put("wallet_address", player.wallet)
                            .put("earned_balance", player.earned).put("bonus_balance", player.bonus)
                            .put("bought_balance", 0).put("lazy_balance", player.earned + player.bonus)
                            .put("on_chain_balance", 0).put("wallet_transaction_error", false));
                case "GET /rewards":
                    int total = 0;
                    for (int reward : player.unclaimed.values()) {
                        total += reward;
                    }
                    return json(200, new JSONObject().put("total_claimable_rewards", total));
                case "POST /rewards/_claim":
                    return claim(player);
                case "POST /wallet/_withdraw":
                    return withdraw(player);
                case "POST /verification/otp/_request":
                    return requestOtp(player, new JSONObject(body));
                case "POST /verification/otp/_verify":
                    return verifyOtp(player, new JSONObject(body));
                case "POST /eventing":
                    return submitScore(player, new JSONObject(body));
                default:
                    break;
            }
            String[] parts = path.split("/");
            if (route.startsWith("GET /leaderboards/_byTournament/")) {
                Tournament t = find(parts[parts.length - 1]);
                return t == null ? error(404, "Tournament not found") : json(200, leaderboard(t));
            }
            if (route.startsWith("POST /tournaments/") && route.endsWith("/_join")) {
                return join(player, find(parts[parts.length - 2]), new JSONObject(body));
            }
            if (route.startsWith("GET /tournaments/")) {
                Tournament t = find(parts[parts.length - 1]);
                return t == null ? error(404, "Tournament not found") : json(200, details(t));
            }
            return error(404, "No route " + route);
        }
    }

    /** The outbox of the text-message gateway: the last code sent to a phone number, or null. */
    public static synchronized String sentCode(String phoneNumber) {
        return OUTBOX.get(phoneNumber);
    }

    /** Moves the platform's clock past the end of the running tournaments: they complete and pay out. */
    public static synchronized void endTournaments() {
        closeEnded(Long.MAX_VALUE);
    }

    private static MockResponse createSession(JSONObject body, String apiKey) throws Exception {
        String gamerId = body.optString("gamer_id", "");
        if (gamerId.isEmpty()) {
            return error(400, "gamer_id is required");
        }
        Player player = PLAYERS.get(gamerId);
        if (player == null) {
            player = new Player();
            player.gamerId = gamerId;
            player.wallet = "0x" + UUID.randomUUID().toString().replace("-", "");
            PLAYERS.put(gamerId, player);
        } else {
            player.isNew = false;
            SESSIONS.remove(player.token);
        }
        player.deviceId = body.optString("device_id", null);
        JSONObject metadata = body.optJSONObject("metadata");
        if (metadata != null && metadata.optString("game_handle_id", "").length() > 0) {
            player.handle = metadata.getString("game_handle_id");
        }
        player.token = UUID.randomUUID().toString();
        SESSIONS.put(player.token, player);
        JSONObject reply = new JSONObject().put("token", player.token).put("gamer_id", player.gamerId)
                .put("appId", "app-" + Integer.toHexString(String.valueOf(apiKey).hashCode())).put("wallet_address", player.wallet)
                .put("is_new_user", player.isNew);
        if (player.indiggId != null) {
            reply.put("indigg_id", player.indiggId).put("linkedMobileNumber", player.phone);
        }
        return json(201, reply);
    }

    private static JSONObject sessionContext(Player player) throws Exception {
        JSONArray joined = new JSONArray();
        int score = 0;
        for (Tournament t : TOURNAMENTS) {
            if (t.stakes.containsKey(player)) {
                joined.put(t.uid);
                Integer s = player.handle == null ? null : t.scores.get(player.handle);
                score += s == null ? 0 : s;
            }
        }
        return new JSONObject().put("session_id", player.token).put("token", player.token)
                .put("gamer_id", player.gamerId).put("score", score).put("level", 1 + joined.length())
                .put("wallet_address", player.wallet).put("joined_tournaments", joined);
    }

    private static MockResponse requestOtp(Player player, JSONObject body) throws Exception {
        String phone = body.optString("phone_number", "");
        if (!phone.matches("[0-9]{10}")) {
            return error(400, "Enter a valid 10 digit mobile number");
        }
        Otp otp = new Otp();
        otp.phone = phone;
        otp.player = player;
        otp.code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        String authCode = String.valueOf(100000 + RANDOM.nextInt(900000));
        OTPS.put(authCode, otp);
        OUTBOX.put(phone, otp.code);
        boolean known = false;
        for (Player p : PLAYERS.values()) {
            known |= phone.equals(p.phone);
        }
        return json(201, new JSONObject().put("authCode", authCode).put("isNewUser", !known));
    }

    private static MockResponse verifyOtp(Player player, JSONObject body) throws Exception {
        Otp otp = OTPS.get(String.valueOf(body.optLong("authCode")));
        String phone = body.optString("phone_number", "");
        if (otp == null || otp.player != player || !otp.phone.equals(phone)) {
            return error(400, "Invalid auth code");
        }
        if (body.optLong("otp", -1) != Long.parseLong(otp.code)) {
            return error(400, "Invalid OTP");
        }
        OTPS.values().remove(otp);
        for (Player p : PLAYERS.values()) {
            if (p != player && phone.equals(p.phone)) {
                return error(409, "This mobile number is already linked to another account");
            }
        }
        player.phone = phone;
        if (player.indiggId == null) {
            player.indiggId = "KG" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        }
        return json(201, new JSONObject().put("msg", "Mobile number verified"));
    }

    private static MockResponse join(Player player, Tournament t, JSONObject body) throws Exception {
        if (t == null || t.ends <= System.currentTimeMillis()) {
            return error(404, "Tournament not found or not active");
        }
        if (t.stakes.containsKey(player)) {
            return error(409, "Already joined this tournament");
        }
        if (t.stakes.size() >= SIZE) {
            return error(400, "Tournament is full");
        }
        t.stakes.put(player, body.optInt("joiningStake", 0));
        return json(201, new JSONObject().put("statusCode", 201).put("message", "Joined " + t.uid));
    }

    private static MockResponse submitScore(Player player, JSONObject body) throws Exception {
        JSONObject metadata = body.optJSONObject("metadata");
        JSONObject score = body.optJSONObject("payload") == null ? null
                : body.getJSONObject("payload").optJSONObject("score");
        Tournament t = metadata == null ? null : find(metadata.optString("tournamentId"));
        if (t == null || score == null || !score.has("value")) {
            return error(400, "tournamentId and payload.score.value are required");
        }
        if (t.ends <= System.currentTimeMillis()) {
            return error(400, "Tournament has ended");
        }
        if (!t.stakes.containsKey(player)) {
            return error(403, "Join the tournament before submitting scores");
        }
        String playerId = metadata.optString("playerId", player.handle == null ? player.gamerId : player.handle);
        Integer old = t.scores.get(playerId);
        t.scores.put(playerId, (old == null ? 0 : old) + score.getInt("value"));
        t.owners.put(playerId, player);
        return json(201, true);
    }

    private static MockResponse claim(Player player) throws Exception {
        int total = 0;
        for (int reward : player.unclaimed.values()) {
            total += reward;
        }
        if (total <= 0) {
            return error(404, "No rewards to claim");
        }
        player.earned += total;
        player.unclaimed.clear();
        player.to.put(transaction(total));
        return json(201, new JSONObject().put("statusCode", 201).put("message", total + " KCash claimed"));
    }

    private static MockResponse withdraw(Player player) throws Exception {
        if (player.phone == null) {
            return error(403, "Link a mobile number before redeeming");
        }
        if (player.earned <= 0) {
            return error(400, "No KCash to redeem");
        }
        player.from.put(transaction(player.earned));
        int amount = player.earned;
        player.earned = 0;
        return json(201, new JSONObject().put("statusCode", 201).put("message", amount + " KCash sent to the KStore"));
    }

    private static MockResponse pixel(RecordedRequest request, String path) throws Exception {
        String[] parts = path.split("/");
        if (!"POST".equals(request.getMethod()) || !path.startsWith("/fe/analytics/px-tracker/events/")
                || !path.endsWith("/drop")) {
            return null;
        }
        JSONObject event = new JSONObject(request.getBody().readUtf8());
        String key = parts[parts.length - 2] + ":" + event.optString("pageType");
        synchronized (IndiggRoute.class) {
            Integer count = PIXELS.get(key);
            PIXELS.put(key, count == null ? 1 : count + 1);
            return json(201, new JSONObject().put("message", "event " + (count == null ? 1 : count + 1) + " recorded"));
        }
    }

    /** The running tournament; a new one opens when none is running. */
    private static Tournament active() {
        for (Tournament t : TOURNAMENTS) {
            if (t.ends > System.currentTimeMillis()) {
                return t;
            }
        }
        Tournament t = new Tournament();
        t.uid = UUID.randomUUID().toString();
        t.created = System.currentTimeMillis();
        t.ends = t.created + DURATION_MS;
        TOURNAMENTS.add(t);
        return t;
    }

    private static Tournament find(String uid) {
        for (Tournament t : TOURNAMENTS) {
            if (t.uid.equals(uid)) {
                return t;
            }
        }
        return null;
    }

    /** Completes the tournaments that ended before now and books their prizes as unclaimed rewards. */
    private static void closeEnded(long now) {
        for (Tournament t : TOURNAMENTS) {
            if (!t.rewarded && t.ends <= now) {
                t.ends = Math.min(t.ends, System.currentTimeMillis());
                t.rewarded = true;
                JSONArray winners = winners(t);
                for (int i = 0; i < winners.length(); i++) {
                    JSONObject w = winners.optJSONObject(i);
                    Player owner = t.owners.get(w.optString("user_id"));
                    if (owner != null && w.optInt("reward") > 0) {
                        owner.unclaimed.put(t.uid, w.optInt("reward"));
                    }
                }
            }
        }
    }

    private static int pool(Tournament t) {
        int pool = 0;
        for (int stake : t.stakes.values()) {
            pool += stake;
        }
        return pool;
    }

    private static List<Map.Entry<String, Integer>> ranking(Tournament t) {
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(t.scores.entrySet());
        rows.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        return rows;
    }

    private static JSONArray winners(Tournament t) {
        JSONArray winners = new JSONArray();
        List<Map.Entry<String, Integer>> rows = ranking(t);
        for (int i = 0; i < rows.size() && i < PRIZE_SHARES.length; i++) {
            try {
                winners.put(new JSONObject().put("user_id", rows.get(i).getKey())
                        .put("reward", pool(t) * PRIZE_SHARES[i] / 100));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return winners;
    }

    private static JSONObject leaderboard(Tournament t) throws Exception {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Integer> row : ranking(t)) {
            rows.put(new JSONObject().put("user_id", row.getKey()).put("score", row.getValue()));
        }
        return new JSONObject().put("price_pool", pool(t)).put("leaderboard", rows).put("winners", winners(t));
    }

    private static JSONObject tournamentJson(Tournament t) throws Exception {
        return new JSONObject().put("tournament_uid", t.uid).put("game_uid", "cyranix")
                .put("title", "KGeN Tournament").put("description", "Win games, climb the leaderboard, earn KCash")
                .put("buy_in_price", BUY_IN).put("tournament_size", SIZE).put("participants_count", t.stakes.size())
                .put("total_players_rewarded", PRIZE_SHARES.length).put("entry_type", "PAID")
                .put("created_at", iso(t.created)).put("starts_at_timestamp", iso(t.created))
                .put("ends_at_timestamp", iso(t.ends)).put("locks_at_timestamp", iso(t.ends));
    }

    private static JSONObject details(Tournament t) throws Exception {
        return new JSONObject().put("tournament_uid", t.uid).put("game_uid", "cyranix")
                .put("tournament_status", t.ends <= System.currentTimeMillis() ? "COMPLETED" : "ACTIVE")
                .put("title", "KGeN Tournament").put("buy_in_price", BUY_IN).put("tournament_size", SIZE)
                .put("participants_count", t.stakes.size()).put("starts_at_timestamp", iso(t.created))
                .put("ends_at_timestamp", iso(t.ends)).put("created_at", iso(t.created));
    }

    private static JSONObject transaction(int amount) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JSONObject().put("amount", amount).put("created_at", format.format(new Date()));
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(String.valueOf(body));
    }

    private static MockResponse error(int code, String message) throws Exception {
        return json(code, new JSONObject().put("statusCode", code).put("message", message));
    }
}
