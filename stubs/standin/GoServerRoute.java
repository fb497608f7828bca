/*
 * Stand-in for the go game server (REST /v1/* and the WebSocket /v1/ws of GoSocketClient), which
 * cannot be had. It keeps profiles and wallets by the uid that the Firebase Auth stand-in's token
 * names ("local.<uid>.<time>"), matches players into tables (GoTable) or private rooms, fills empty
 * seats with its own players, and answers every request from what it was sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class GoServerRoute implements StandInServer.Route {
    // enough for the random-play tables up to bet 6 (entry 5000) of the template's mb_room
    static final long WELCOME_COINS = 5000;
    static final long TREASURE_COINS = 100;
    static final long LOBBY_WAIT_MILLIS = 1500;
    static final String[] BOT_NAMES = {"Aria", "Bruno", "Chen", "Dana", "Emil", "Farah"};
    /** How long the power-up's free trial (/v1/iap/free-trial) turns See cards on. */
    static final long TRIAL_MILLIS = 24 * 60 * 60 * 1000L;

    static final class Profile {
        String uid;
        String n = "";
        String a = "";
        String c = "";
        String p = "0";
        String f = "";
        String i = "";
        long coins = WELCOME_COINS;
        int played;
        int won;
        int xp;
        /** The coins its matches paid out (the stats' total earning "t"). */
        long earned;
        /** Its matches' win streak, best win streak and biggest payout (the stats' "s", "bs", "b"). */
        int streak;
        int bestStreak;
        long biggest;
        /** The games against bots as the app syncs them: played, won, streak, best streak (the stats' "c"). */
        long[] computer = new long[4];
        String returnTable;
        long returnCoins;
        /** When the power-up's free trial started, 0 while never trialled. */
        long trialStart;
    }

    static final class Conn {
        final WebSocket ws;
        final String role;

        Conn(WebSocket ws, String role) {
            this.ws = ws;
            this.role = role;
        }
    }

    static final class Lobby {
        final String id;
        final int mode;
        final int betId;
        final int rounds;
        final List<String> uids = new ArrayList<>();
        ScheduledFuture<?> start;

        Lobby(String id, int mode, int betId, int rounds) {
            this.id = id;
            this.mode = mode;
            this.betId = betId;
            this.rounds = rounds;
        }
    }

    static final class Room {
        final String code;
        final String creator;
        final int betId;
        final List<String> members = new ArrayList<>();

        Room(String code, String creator, int betId) {
            this.code = code;
            this.creator = creator;
            this.betId = betId;
        }
    }

    final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-go");
        t.setDaemon(true);
        return t;
    });
    final Random random = new Random();
    final Map<String, Profile> profiles = new HashMap<>();
    final Map<String, List<Conn>> conns = new HashMap<>();
    final Map<String, GoTable> tableOf = new HashMap<>();
    final Map<String, Lobby> lobbies = new HashMap<>();
    final Map<String, Lobby> lobbyOf = new HashMap<>();
    final Map<String, Room> rooms = new HashMap<>();
    final Map<String, Room> roomOf = new HashMap<>();
    final Map<String, String> treasureClaimed = new HashMap<>();
    final StandInTasks tasks = new StandInTasks();
    final StandInArena arena = new StandInArena();
    int nextId = 1;

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith("/v1/")) return null;
        if (path.equals("/v1/ws")) return upgrade(request);
        String body = request.getBody().clone().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path) {
            case "/v1/time": {
                JsonObject o = new JsonObject();
                o.addProperty("ms", System.currentTimeMillis());
                return json(200, o);
            }
            case "/v1/config":
                return json(200, StandInConfig.config());
            default:
                break;
        }
        String uid = uidOfToken(bearer(request.getHeader("Authorization")));
        if (uid == null) return json(401, error("unauthorized"));
        return loop.submit(() -> rest(path, uid, in, request)).get();
    }

    private MockResponse rest(String path, String uid, JsonObject in, RecordedRequest request) {
        switch (path) {
            case "/v1/profile/ensure": {
                Profile p = profiles.get(uid);
                if (p == null) {
                    p = new Profile();
                    p.uid = uid;
                    profiles.put(uid, p);
                }
                p.n = keep(p.n, str(in, "n"));
                p.a = keep(p.a, str(in, "a"));
                p.c = keep(p.c, str(in, "c"));
                p.p = keep(p.p, str(in, "p"));
                p.f = keep(p.f, str(in, "f"));
                p.i = keep(p.i, str(in, "i"));
                JsonObject o = new JsonObject();
                o.add("profile", profileJson(p));
                o.add("stats", stats(p));
                return json(200, o);
            }
            case "/v1/profile/by-fb": {
                String fbId = request.getRequestUrl().queryParameter("fbId");
                JsonObject o = new JsonObject();
                o.addProperty("found", false);
                for (Profile p : profiles.values()) {
                    if (fbId != null && !fbId.isEmpty() && fbId.equals(p.f)) {
                        o.addProperty("found", true);
                        o.addProperty("uid", p.uid);
                        o.addProperty("n", p.n);
                        o.addProperty("a", p.a);
                        o.addProperty("c", p.c);
                    }
                }
                return json(200, o);
            }
            case "/v1/me/stats": {
                Profile p = profiles.get(uid);
                return p == null ? json(404, error("no profile")) : json(200, stats(p));
            }
            case "/v1/stats/sync": {
                Profile p = profiles.get(uid);
                if (p == null) return json(404, error("no profile"));
                p.won += num(in, "l");
                p.xp += num(in, "x");
                if (in.has("comp")) {
                    p.computer = new long[]{num(in, "cp"), num(in, "cw"), num(in, "cs"), num(in, "cb")};
                }
                return json(200, stats(p));
            }
            case "/v1/rewards/treasure/claim": {
                Profile p = profiles.get(uid);
                GoTable t = tableOf.get(uid);
                JsonObject o = new JsonObject();
                if (p == null || t == null || t.id.equals(treasureClaimed.get(uid))) {
                    o.addProperty("s", false);
                    o.addProperty("e", 409);
                    o.addProperty("c", p == null ? 0 : p.coins);
                    return json(200, o);
                }
                treasureClaimed.put(uid, t.id);
                addCoins(p, TREASURE_COINS);
                o.addProperty("s", true);
                o.addProperty("e", 200);
                o.addProperty("c", p.coins);
                return json(200, o);
            }
            case "/v1/iap/purchase": {
                // No store can vouch for the purchase, so it is never credited.
                JsonObject o = new JsonObject();
                o.addProperty("m", 402);
                o.addProperty("o", "");
                return json(200, o);
            }
            default:
                MockResponse tasks = this.tasks.handle(this, path, uid, in);
                return tasks != null ? tasks : json(404, error("unknown path"));
        }
    }

    // ---- WebSocket ----

    private MockResponse upgrade(RecordedRequest request) {
        String uid = request.getRequestUrl().queryParameter("uid");
        String tokenUid = uidOfToken(request.getRequestUrl().queryParameter("token"));
        if (uid == null || !uid.equals(tokenUid)) return json(401, error("unauthorized"));
        String role = request.getRequestUrl().queryParameter("role");
        String r = role == null ? "" : role;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                loop.execute(() -> open(uid, new Conn(webSocket, r)));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                loop.execute(() -> message(uid, webSocket, text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                loop.execute(() -> closed(uid, webSocket));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                loop.execute(() -> closed(uid, webSocket));
            }
        });
    }

    private void open(String uid, Conn conn) {
        Profile p = profile(uid);
        List<Conn> list = conns.computeIfAbsent(uid, k -> new ArrayList<>());
        if (conn.role.isEmpty()) {
            for (Conn old : new ArrayList<>(list)) {
                if (old.role.isEmpty()) {
                    send(old.ws, "SESSION_TAKEN_OVER", new JsonObject());
                    old.ws.close(1000, "session_taken_over");
                    list.remove(old);
                }
            }
        }
        list.add(conn);
        JsonObject w = new JsonObject();
        w.addProperty("uid", uid);
        w.addProperty("coins", p.coins);
        GoTable t = tableOf.get(uid);
        if (t != null) {
            w.addProperty("active_table", t.id);
            w.addProperty("mode", t.mode);
            w.addProperty("bet_id", t.betId);
            w.addProperty("total_rounds", t.totalRounds);
        }
        send(conn.ws, "WELCOME", w);
    }

    private void closed(String uid, WebSocket ws) {
        List<Conn> list = conns.get(uid);
        if (list != null) list.removeIf(c -> c.ws == ws);
    }

    private void message(String uid, WebSocket ws, String text) {
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ws, "ERROR", error("malformed message"));
            return;
        }
        String type = str(m, "type");
        GoTable t = tableOf.get(uid);
        GoTable.Seat seat = t == null ? null : t.seatOf(uid);
        String failure = null;
        switch (type) {
            case "PING":
                send(ws, "PONG", new JsonObject());
                return;
            case "RESUME":
                if (t != null && seat != null) send(ws, "TABLE_SNAPSHOT", t.snapshot(seat.letter));
                else send(ws, "NO_ACTIVE_TABLE", new JsonObject());
                return;
            case "JOIN_MATCH":
                failure = joinMatch(uid, (int) num(m, "mode"), (int) num(m, "bet_id"), (int) num(m, "nr"));
                break;
            case "LEAVE_MATCH":
                leaveLobby(uid);
                return;
            case "CREATE_ROOM":
                failure = createRoom(uid, (int) num(m, "bet_id"));
                break;
            case "JOIN_ROOM":
                failure = joinRoom(uid, str(m, "text"));
                break;
            case "LEAVE_ROOM":
                leaveRoom(uid);
                return;
            case "START_ROOM":
                failure = startRoom(uid, str(m, "text"));
                break;
            case "LOBBY_CHAT": {
                Lobby lobby = lobbyOf.get(uid);
                if (lobby == null || !lobby.id.equals(str(m, "to"))) {
                    failure = "not in this lobby";
                    break;
                }
                JsonObject o = new JsonObject();
                o.addProperty("event", "lobby_chat");
                o.addProperty("uid", uid);
                o.addProperty("text", str(m, "text"));
                for (String u : lobby.uids) sendTo(u, "MATCH_STATUS", o);
                return;
            }
            default:
                if (!type.equals("LEAVE_TABLE") && !type.equals("SET_AUTOPLAY") && !type.equals("BID")
                        && !type.equals("PLAY_CARD") && !type.equals("CHAT") && !type.equals("PRIVATE_MSG")
                        && !type.equals("GIFT")) {
                    failure = "unknown message";
                    break;
                }
                if (seat == null || !t.id.equals(str(m, "table_id"))) {
                    failure = "not seated at this table";
                    break;
                }
                failure = tableMessage(uid, t, seat, type, m);
        }
        if (failure != null) send(ws, "ERROR", error(failure));
    }

    private String tableMessage(String uid, GoTable t, GoTable.Seat seat, String type, JsonObject m) {
        switch (type) {
            case "LEAVE_TABLE":
                seat.autoplay = true;
                seat.bot = true;
                tableOf.remove(uid);
                // a table left before its end loses its entry fee, which may come back once (the lost-coins offer)
                profile(uid).returnTable = t.id;
                profile(uid).returnCoins = t.entry;
                t.changed();
                return null;
            case "SET_AUTOPLAY":
                seat.autoplay = num(m, "value") != 0;
                t.changed();
                return null;
            case "BID":
                return t.bid(seat.letter, num(m, "value"));
            case "PLAY_CARD":
                return t.play(seat.letter, num(m, "value"));
            case "CHAT":
            case "GIFT": {
                JsonObject o = new JsonObject();
                o.addProperty("from", seat.letter);
                if (type.equals("CHAT")) {
                    o.addProperty("text", str(m, "text"));
                } else {
                    // the gift's price from the served config, three times to all (no "to"), from the sender's wallet
                    long price = StandInConfig.giftPrice(str(m, "text")) * (str(m, "to").isEmpty() ? 3 : 1);
                    if (price < 0) return "unknown gift";
                    if (profile(uid).coins < price) return "insufficient coins for gift";
                    addCoins(profile(uid), -price);
                    o.addProperty("to", str(m, "to"));
                    o.addProperty("gift_id", str(m, "text"));
                    // a gift to all goes out as one gift per seat other than the sender's, each naming its seat
                    if (str(m, "to").isEmpty()) {
                        for (String to : t.seats.keySet()) {
                            if (to.equals(seat.letter)) continue;
                            o.addProperty("to", to);
                            for (GoTable.Seat s : t.seats.values()) if (!s.bot) sendTo(s.uid, type, o);
                        }
                        return null;
                    }
                }
                for (GoTable.Seat s : t.seats.values()) {
                    if (!s.bot && !(type.equals("CHAT") && StandInServer.FRIENDS.mutes(s.uid, uid))) sendTo(s.uid, type, o);
                }
                return null;
            }
            default: {
                GoTable.Seat to = t.seats.get(str(m, "to"));
                if (to == null || to.bot) return "no player at that seat";
                JsonObject o = new JsonObject();
                o.addProperty("from", seat.letter);
                o.addProperty("text", str(m, "text"));
                sendTo(to.uid, "PRIVATE_MSG", o);
                return null;
            }
        }
    }

    // ---- matchmaking ----

    private String canPlay(String uid, long entry) {
        if (lobbyOf.containsKey(uid)) return "already in a lobby";
        if (tableOf.containsKey(uid)) return "already seated at a live table";
        if (profile(uid).coins < entry) return "insufficient coins for bet";
        return null;
    }

    private String joinMatch(String uid, int mode, int betId, int nr) {
        long entry = StandInConfig.entry(mode, betId);
        if (entry < 0) return "unknown bet";
        String failure = canPlay(uid, entry);
        if (failure != null) return failure;
        int rounds = nr > 0 && nr <= 13 ? nr : 5;
        String key = mode + ":" + betId + ":" + rounds;
        Lobby lobby = lobbies.get(key);
        if (lobby == null) {
            lobby = new Lobby("lobby-" + nextId++, mode, betId, rounds);
            lobbies.put(key, lobby);
        }
        lobby.uids.add(uid);
        lobbyOf.put(uid, lobby);
        JsonObject q = new JsonObject();
        q.addProperty("event", "queued");
        q.addProperty("lobby", lobby.id);
        sendTo(uid, "MATCH_STATUS", q);
        lobbyUpdate(lobby);
        Lobby l = lobby;
        if (lobby.uids.size() == 4) {
            startLobby(key, l);
        } else if (lobby.start == null) {
            lobby.start = loop.schedule(() -> startLobby(key, l), LOBBY_WAIT_MILLIS, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    private void lobbyUpdate(Lobby lobby) {
        JsonObject o = new JsonObject();
        o.addProperty("event", "lobby_update");
        o.addProperty("bet_id", lobby.betId);
        JsonArray seats = new JsonArray();
        for (int n = 0; n < lobby.uids.size(); n++) {
            Profile p = profile(lobby.uids.get(n));
            JsonObject s = new JsonObject();
            s.addProperty("seat", GoTable.SEATS[n]);
            s.addProperty("uid", p.uid);
            s.addProperty("name", p.n);
            s.addProperty("avatar", p.a);
            s.addProperty("country", p.c);
            s.addProperty("p", p.p);
            s.addProperty("coins", p.coins);
            s.addProperty("level", level(p));
            seats.add(s);
        }
        o.add("seats", seats);
        for (String u : lobby.uids) sendTo(u, "MATCH_STATUS", o);
    }

    private void leaveLobby(String uid) {
        Lobby lobby = lobbyOf.remove(uid);
        if (lobby == null) return;
        lobby.uids.remove(uid);
        if (lobby.uids.isEmpty()) {
            if (lobby.start != null) lobby.start.cancel(false);
            lobbies.values().remove(lobby);
        } else {
            lobbyUpdate(lobby);
        }
    }

    private void startLobby(String key, Lobby lobby) {
        if (lobbies.get(key) != lobby || lobby.uids.isEmpty()) return;
        lobbies.remove(key);
        if (lobby.start != null) lobby.start.cancel(false);
        for (String u : lobby.uids) lobbyOf.remove(u);
        startTable(lobby.uids, lobby.mode, lobby.betId, lobby.rounds, "MATCH_STATUS");
    }

    private void startTable(List<String> uids, int mode, int betId, int rounds, String statusType) {
        long entry = StandInConfig.entry(mode, betId);
        GoTable t = new GoTable(this, "table-" + nextId++, mode, betId, rounds, entry);
        List<String> botNames = new ArrayList<>(Arrays.asList(BOT_NAMES));
        Collections.shuffle(botNames, random);
        int n = 0;
        for (GoTable.Seat s : t.seats.values()) {
            if (n < uids.size()) {
                Profile p = profile(uids.get(n));
                s.uid = p.uid;
                s.name = p.n;
                s.avatar = p.a;
                s.country = p.c;
                addCoins(p, -entry);
                tableOf.put(p.uid, t);
            } else {
                s.bot = true;
                s.uid = "bot-" + nextId++;
                s.name = botNames.remove(0);
                s.avatar = "m" + (1 + random.nextInt(10));
                s.country = "IN";
            }
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("event", "match_created");
        o.addProperty("table_id", t.id);
        for (String u : uids) sendTo(u, statusType, o);
        t.start();
    }

    // ---- private rooms ----

    private String createRoom(String uid, int betId) {
        if (roomOf.containsKey(uid)) return "already in a room";
        if (StandInConfig.entry(2, betId) < 0) return "unknown bet";
        String code;
        do {
            code = String.valueOf(10000000 + random.nextInt(90000000)); // the app's room id form: 8 digits (JoinRoomClickListener)
        } while (rooms.containsKey(code));
        Room room = new Room(code, uid, betId);
        room.members.add(uid);
        rooms.put(code, room);
        roomOf.put(uid, room);
        JsonObject o = new JsonObject();
        o.addProperty("event", "room_created");
        o.addProperty("room", code);
        sendTo(uid, "ROOM_STATUS", o);
        roomUpdate(room);
        return null;
    }

    private String joinRoom(String uid, String code) {
        Room room = rooms.get(code);
        if (room == null) return roomClosed(uid, code);
        if (roomOf.containsKey(uid)) return "already in a room";
        if (room.members.size() >= 4) return roomClosed(uid, code);
        room.members.add(uid);
        roomOf.put(uid, room);
        roomUpdate(room);
        return null;
    }

    /** A room that can't be entered (no such code, or full) is answered as closed: the app leaves for the lobby. */
    private String roomClosed(String uid, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("event", "room_closed");
        o.addProperty("room", code);
        sendTo(uid, "ROOM_STATUS", o);
        return null;
    }

    private void roomUpdate(Room room) {
        JsonObject o = new JsonObject();
        o.addProperty("event", "room_update");
        o.addProperty("room", room.code);
        o.addProperty("creator", room.creator);
        o.addProperty("bet_id", room.betId);
        JsonArray members = new JsonArray();
        for (String u : room.members) {
            Profile p = profile(u);
            JsonObject j = new JsonObject();
            j.addProperty("uid", u);
            j.addProperty("name", p.n);
            j.addProperty("avatar", p.a);
            members.add(j);
        }
        o.add("members", members);
        for (String u : room.members) sendTo(u, "ROOM_STATUS", o);
    }

    private void leaveRoom(String uid) {
        Room room = roomOf.remove(uid);
        if (room == null) return;
        room.members.remove(uid);
        if (uid.equals(room.creator)) {
            rooms.remove(room.code);
            JsonObject o = new JsonObject();
            o.addProperty("event", "room_closed");
            o.addProperty("room", room.code);
            for (String u : room.members) {
                roomOf.remove(u);
                sendTo(u, "ROOM_STATUS", o);
            }
        } else {
            roomUpdate(room);
        }
    }

    private String startRoom(String uid, String code) {
        Room room = rooms.get(code);
        if (room == null) return "room not found";
        if (!uid.equals(room.creator)) return "only the creator can start";
        long entry = StandInConfig.entry(2, room.betId);
        for (String u : room.members) {
            if (tableOf.containsKey(u)) return "already seated at a live table";
            if (profile(u).coins < entry) return "insufficient coins for bet";
        }
        rooms.remove(code);
        for (String u : room.members) roomOf.remove(u);
        startTable(room.members, 2, room.betId, 5, "ROOM_STATUS");
        return null;
    }

    // ---- used by GoTable and StandInTasks ----

    void closeTable(GoTable t) {
        for (GoTable.Seat s : t.seats.values()) {
            if (!s.bot && tableOf.get(s.uid) == t) tableOf.remove(s.uid);
        }
    }

    void finishGame(String uid, int rank, long payout, GoTable t) {
        Profile p = profile(uid);
        boolean won = rank == 1;
        p.played++;
        if (won) p.won++;
        p.streak = won ? p.streak + 1 : 0;
        p.bestStreak = Math.max(p.bestStreak, p.streak);
        p.biggest = Math.max(p.biggest, payout);
        p.xp += placeXp(rank);
        p.earned += payout;
        addCoins(p, payout);
        // its entry fee may come back once (the lost-coins offer): after a first match, or one placed below second
        p.returnTable = p.played == 1 || rank > 2 ? t.id : null;
        p.returnCoins = t.entry;
        tasks.matchPlayed(uid, t.mode, t.betId, won);
        arena.matchFinished(this, uid, t, rank);
    }

    /** Credits coins to a player's wallet on the loop thread (for the other areas' claims). */
    void credit(String uid, long coins) throws Exception {
        loop.submit(() -> addCoins(profile(uid), coins)).get();
    }

    void addSeatStats(JsonObject seat, String uid, boolean bot) {
        Profile p = bot ? null : profiles.get(uid);
        seat.addProperty("coins", p == null ? 0 : p.coins);
        seat.addProperty("level", p == null ? 1 : level(p));
        seat.addProperty("played", p == null ? 0 : p.played);
        seat.addProperty("won", p == null ? 0 : p.won);
    }

    Profile profile(String uid) {
        Profile p = profiles.get(uid);
        if (p == null) {
            p = new Profile();
            p.uid = uid;
            profiles.put(uid, p);
        }
        return p;
    }

    void addCoins(Profile p, long delta) {
        if (delta == 0) return;
        p.coins += delta;
        JsonObject o = new JsonObject();
        o.addProperty("coins", p.coins);
        List<Conn> list = conns.get(p.uid);
        if (list != null) {
            for (Conn c : new ArrayList<>(list)) send(c.ws, "WALLET_UPDATE", o);
        }
    }

    /** The xp of a place, first to fourth, from the Remote Config template's "xps" (comma-separated). */
    static int placeXp(int rank) {
        String[] xps = StandInTasks.templateText("xps").split(",");
        return rank >= 1 && rank <= xps.length ? Integer.parseInt(xps[rank - 1].trim()) : 0;
    }

    static int level(Profile p) {
        return 1 + p.xp / 100;
    }

    JsonObject stats(Profile p) {
        JsonObject m = new JsonObject();
        m.addProperty("c", p.coins);
        m.addProperty("p", p.played);
        m.addProperty("w", p.won);
        m.addProperty("t", p.earned);
        m.addProperty("s", p.streak);
        m.addProperty("bs", p.bestStreak);
        m.addProperty("b", p.biggest);
        m.addProperty("x", p.xp);
        m.addProperty("l", level(p));
        arena.stats(p.uid, m);
        // the power-up subscription as the free trial gives it: "s" 1 while it runs, "e" its end (0: never trialled)
        JsonObject psb = new JsonObject();
        long trialEnd = p.trialStart == 0 ? 0 : p.trialStart + TRIAL_MILLIS;
        psb.addProperty("s", System.currentTimeMillis() <= trialEnd ? 1 : 0);
        psb.addProperty("e", trialEnd);
        m.add("psb", psb);
        m.addProperty("es", p.trialStart);
        JsonObject c = new JsonObject();
        c.addProperty("p", p.computer[0]);
        c.addProperty("w", p.computer[1]);
        c.addProperty("s", p.computer[2]);
        c.addProperty("bs", p.computer[3]);
        JsonObject o = new JsonObject();
        o.add("m", m);
        o.add("c", c);
        return o;
    }

    static JsonObject profileJson(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("n", p.n);
        o.addProperty("a", p.a);
        o.addProperty("c", p.c);
        o.addProperty("p", p.p);
        o.addProperty("f", p.f);
        o.addProperty("i", p.i);
        return o;
    }

    /** Sends to the player's game sockets, or, where none is open (the lobby), to its wallet socket. */
    void sendTo(String uid, String type, JsonObject payload) {
        List<Conn> list = conns.get(uid);
        if (list == null) return;
        boolean game = list.stream().anyMatch(c -> c.role.isEmpty());
        for (Conn c : new ArrayList<>(list)) {
            if (c.role.isEmpty() == game) send(c.ws, type, payload);
        }
    }

    static void send(WebSocket ws, String type, JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("payload", payload);
        ws.send(o.toString());
    }

    // ---- helpers ----

    static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    /** The Firebase Auth stand-in's id token is "local.<uid>.<time>". */
    static String uidOfToken(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        return parts.length == 3 && parts[0].equals("local") && !parts[1].isEmpty() ? parts[1] : null;
    }

    static String keep(String old, String value) {
        return value == null || value.isEmpty() ? old : value;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static JsonObject error(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("error", reason);
        o.addProperty("reason", reason);
        return o;
    }

    static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
