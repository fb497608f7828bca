/*
 * Stand-in for a table of the go game server (see GoServerRoute): four seats i, j, k, l, thirteen
 * cards each, bidding then thirteen tricks a round with spades as trumps, the scores of
 * rdb/util/LocalUtils.computeScore, and ranks and payouts after the last round. Seats without a
 * player, or with autoplay on, are played by the server. Every change is sent to the seated
 * players as a TABLE_SNAPSHOT. All calls run on GoServerRoute's loop thread.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class GoTable {
    static final String[] SEATS = {"i", "j", "k", "l"};
    static final long TURN_MILLIS = 30_000L;
    static final long BOT_MILLIS = 400L;

    static final class Seat {
        final String letter;
        String uid;
        String name;
        String avatar;
        String country;
        boolean bot;
        boolean autoplay;
        final List<Integer> hand = new ArrayList<>();
        Integer bid;
        int tricks;
        float total;

        Seat(String letter) {
            this.letter = letter;
        }
    }

    final GoServerRoute server;
    final String id;
    final int mode;
    final int betId;
    final int totalRounds;
    final long entry;
    final Random random = StandInServer.tableSeed == null ? new Random() : new Random(StandInServer.tableSeed);
    final Map<String, Seat> seats = new LinkedHashMap<>();
    final List<float[]> roundScores = new ArrayList<>();
    final Map<String, Integer> trick = new LinkedHashMap<>();
    final Map<String, Integer> lastTrick = new LinkedHashMap<>();
    String phase = "bidding";
    int round;
    long version;
    String startSeat = "j";
    String bidTurn;
    String turn;
    String trickLeader;
    String lastTrickWinner;
    String lastTrickLast;
    long turnDeadline;
    JsonObject results;
    ScheduledFuture<?> timer;

    GoTable(GoServerRoute server, String id, int mode, int betId, int totalRounds, long entry) {
        this.server = server;
        this.id = id;
        this.mode = mode;
        this.betId = betId;
        this.totalRounds = totalRounds;
        this.entry = entry;
        for (String s : SEATS) {
            seats.put(s, new Seat(s));
        }
    }

    static int suit(int card) {
        return (card - 1) / 13;
    }

    static int rank(int card) {
        return (card - 1) % 13;
    }

    static String next(String seat) {
        switch (seat) {
            case "i": return "j";
            case "j": return "k";
            case "k": return "l";
            default: return "i";
        }
    }

    void start() {
        round = 0;
        nextRound();
    }

    private void nextRound() {
        round++;
        List<Integer> deck = new ArrayList<>();
        for (int c = 1; c <= 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, random);
        int n = 0;
        for (Seat s : seats.values()) {
            s.hand.clear();
            s.hand.addAll(deck.subList(n, n + 13));
            Collections.sort(s.hand);
            n += 13;
            s.bid = null;
            s.tricks = 0;
        }
        trick.clear();
        lastTrick.clear();
        lastTrickWinner = null;
        lastTrickLast = null;
        phase = "bidding";
        bidTurn = startSeat;
        turn = null;
        changed();
    }

    /** A bid from the player of a seat; an out-of-turn or out-of-range bid is refused. */
    String bid(String seat, long value) {
        if (!"bidding".equals(phase) || !seat.equals(bidTurn)) return "not your turn";
        if (value < 0 || value > 13) return "invalid bid";
        Seat s = seats.get(seat);
        s.bid = (int) value;
        String nextSeat = next(seat);
        if (seats.get(nextSeat).bid == null) {
            bidTurn = nextSeat;
        } else {
            phase = "playing";
            bidTurn = null;
            turn = startSeat;
            trickLeader = startSeat;
        }
        changed();
        return null;
    }

    /** A card from the player of a seat: it must be in the hand and follow the led suit if it can. */
    String play(String seat, long value) {
        if (!"playing".equals(phase) || !seat.equals(turn)) return "not your turn";
        Seat s = seats.get(seat);
        int card = (int) value;
        if (!s.hand.contains(card)) return "card not in hand";
        if (!trick.isEmpty()) {
            int led = suit(trick.get(trickLeader));
            if (suit(card) != led) {
                for (int c : s.hand) {
                    if (suit(c) == led) return "must follow suit";
                }
            }
        }
        s.hand.remove(Integer.valueOf(card));
        if (trick.isEmpty()) trickLeader = seat;
        trick.put(seat, card);
        if (trick.size() < 4) {
            turn = next(seat);
            changed();
            return null;
        }
        String winner = trickWinner();
        seats.get(winner).tricks++;
        lastTrick.clear();
        lastTrick.putAll(trick);
        lastTrickWinner = winner;
        lastTrickLast = seat;
        trick.clear();
        turn = winner;
        trickLeader = winner;
        if (seats.get(winner).hand.isEmpty()) {
            endRound(winner);
        } else {
            changed();
        }
        return null;
    }

    /** Spades beat every other suit; otherwise the highest card of the led suit wins. */
    private String trickWinner() {
        int led = suit(trick.get(trickLeader));
        String best = null;
        int bestValue = -1;
        for (Map.Entry<String, Integer> e : trick.entrySet()) {
            int c = e.getValue();
            int v = rank(c) + (suit(c) == 0 ? 200 : suit(c) == led ? 100 : 0);
            if (v > bestValue) {
                bestValue = v;
                best = e.getKey();
            }
        }
        return best;
    }

    static float score(Integer bid, int tricks) {
        if (bid == null) return 0;
        if (tricks < bid) return -bid;
        return bid + (tricks - bid) * 0.1f;
    }

    private void endRound(String lastWinner) {
        float[] scores = new float[4];
        int n = 0;
        for (Seat s : seats.values()) {
            scores[n] = score(s.bid, s.tricks);
            s.total += scores[n];
            n++;
        }
        roundScores.add(scores);
        if (round < totalRounds) {
            startSeat = lastWinner;
            nextRound();
            return;
        }
        phase = "game_over";
        turn = null;
        List<Seat> order = new ArrayList<>(seats.values());
        order.sort((a, b) -> Float.compare(b.total, a.total));
        double[] dist = StandInConfig.DISTRIBUTION;
        results = new JsonObject();
        int rank = 0;
        Float previous = null;
        for (int p = 0; p < order.size(); p++) {
            Seat s = order.get(p);
            if (previous == null || s.total != previous) rank = p + 1;
            previous = s.total;
            long payout = Math.round(entry * 4 * (rank - 1 < dist.length ? dist[rank - 1] : 0));
            JsonObject r = new JsonObject();
            r.addProperty("rank", rank);
            r.addProperty("payout", payout);
            results.add(s.letter, r);
            if (!s.bot) server.finishGame(s.uid, rank, payout, this);
        }
        changed();
        server.closeTable(this);
    }

    /** Sends the new state to every seated player and lets the server act for the others. */
    void changed() {
        version++;
        String actor = "bidding".equals(phase) ? bidTurn : "playing".equals(phase) ? turn : null;
        turnDeadline = actor == null ? 0 : System.currentTimeMillis() + TURN_MILLIS;
        for (Seat s : seats.values()) {
            if (!s.bot) server.sendTo(s.uid, "TABLE_SNAPSHOT", snapshot(s.letter));
        }
        if (timer != null) timer.cancel(false);
        timer = null;
        if (actor != null) {
            Seat s = seats.get(actor);
            long delay = s.bot || s.autoplay ? BOT_MILLIS : TURN_MILLIS;
            long v = version;
            timer = server.loop.schedule(() -> actFor(actor, v), delay, TimeUnit.MILLISECONDS);
        }
    }

    /** The server's own move for a seat whose turn it still is. */
    void actFor(String seat, long atVersion) {
        if (version != atVersion) return;
        Seat s = seats.get(seat);
        if ("bidding".equals(phase)) {
            int strong = 0;
            for (int c : s.hand) {
                if (rank(c) >= 11 || (suit(c) == 0 && rank(c) >= 9)) strong++;
            }
            bid(seat, Math.max(1, strong));
        } else if ("playing".equals(phase)) {
            play(seat, chooseCard(s));
        }
    }

    private int chooseCard(Seat s) {
        if (trick.isEmpty()) {
            int best = s.hand.get(0);
            for (int c : s.hand) {
                if (suit(c) != 0 && (suit(best) == 0 || rank(c) > rank(best))) best = c;
            }
            return best;
        }
        int led = suit(trick.get(trickLeader));
        Integer low = null;
        for (int c : s.hand) {
            if (suit(c) == led && (low == null || rank(c) < rank(low))) low = c;
        }
        if (low != null) return low;
        for (int c : s.hand) {
            if (suit(c) == 0 && (low == null || rank(c) < rank(low))) low = c;
        }
        if (low != null) return low;
        low = s.hand.get(0);
        for (int c : s.hand) {
            if (rank(c) < rank(low)) low = c;
        }
        return low;
    }

    JsonObject snapshot(String you) {
        JsonObject o = new JsonObject();
        o.addProperty("table_id", id);
        o.addProperty("version", version);
        o.addProperty("you", you);
        o.addProperty("mode", mode);
        o.addProperty("bet_id", betId);
        o.addProperty("total_rounds", totalRounds);
        o.addProperty("round", round);
        o.addProperty("phase", phase);
        JsonObject seatsJson = new JsonObject();
        JsonObject bids = new JsonObject();
        JsonObject won = new JsonObject();
        for (Seat s : seats.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("uid", s.uid);
            j.addProperty("name", s.name);
            j.addProperty("avatar", s.avatar);
            j.addProperty("country", s.country);
            j.addProperty("autoplay", s.autoplay);
            server.addSeatStats(j, s.uid, s.bot);
            seatsJson.add(s.letter, j);
            if (s.bid != null) bids.addProperty(s.letter, s.bid);
            won.addProperty(s.letter, s.tricks);
        }
        o.add("seats", seatsJson);
        o.add("bids", bids);
        o.add("tricks_won", won);
        if (bidTurn != null) o.addProperty("bid_turn", bidTurn);
        if (turn != null) o.addProperty("turn", turn);
        if (!trick.isEmpty()) o.addProperty("trick_leader", trickLeader);
        o.add("trick", cards(trick));
        o.add("last_trick", cards(lastTrick));
        if (lastTrickWinner != null) o.addProperty("last_trick_winner", lastTrickWinner);
        if (lastTrickLast != null) o.addProperty("last_trick_last", lastTrickLast);
        JsonArray hand = new JsonArray();
        for (int c : seats.get(you).hand) hand.add(c);
        o.add("hand", hand);
        JsonArray rounds = new JsonArray();
        for (float[] r : roundScores) {
            JsonObject j = new JsonObject();
            for (int n = 0; n < 4; n++) j.addProperty(SEATS[n], r[n]);
            rounds.add(j);
        }
        o.add("round_scores", rounds);
        o.addProperty("turn_deadline", turnDeadline);
        if (results != null) o.add("results", results);
        return o;
    }

    private static JsonObject cards(Map<String, Integer> m) {
        JsonObject j = new JsonObject();
        for (Map.Entry<String, Integer> e : m.entrySet()) j.addProperty(e.getKey(), e.getValue());
        return j;
    }

    Seat seatOf(String uid) {
        for (Seat s : seats.values()) {
            if (!s.bot && uid.equals(s.uid)) return s;
        }
        return null;
    }
}
