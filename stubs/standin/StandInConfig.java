/*
 * Stand-in for the game servers' client config (the JSON of models/ConfigResponse, served at
 * /v1/config and /api/config/client): the bet rooms with their entry fees, the share of the pot
 * each rank wins, gifts, bonuses and level thresholds. The numbers are the stand-in's own.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StandInConfig {
    static final int[] BET_FEES = {100, 250, 500, 1000, 2500, 5000, 10000};
    /** Share of the pot (four entry fees) for ranks 1 to 4. */
    static final double[] DISTRIBUTION = {0.6, 0.3, 0.0, 0.0};

    private StandInConfig() {
    }

    /** The entry fee of a bet room in a mode (0 normal, 1 quick, 2 private, 3 special); -1 if there is none. */
    static long entry(int mode, int betId) {
        if (betId < 1 || betId > BET_FEES.length) return -1;
        return mode == 1 ? BET_FEES[betId - 1] / 2 : BET_FEES[betId - 1];
    }

    static JsonObject config() {
        JsonObject o = new JsonObject();
        o.add("BetRoom", wrap("map", rooms(0)));
        o.add("BetRoomQuickMode", wrap("map", rooms(1)));
        o.add("BetRoomPrivateMode", wrap("map", rooms(2)));
        o.add("spec_bet_rooms", wrap("map", rooms(3)));
        JsonObject dist = new JsonObject();
        for (int b = 1; b <= BET_FEES.length; b++) {
            JsonArray a = new JsonArray();
            for (double d : DISTRIBUTION) a.add(d);
            dist.add(String.valueOf(b), a);
        }
        o.add("random_dist", wrap("map", dist));
        o.add("blitz_dist", wrap("map", dist.deepCopy()));
        o.add("special_room_dist", wrap("map", dist.deepCopy()));
        o.add("gift", wrap("map", gifts()));
        JsonObject friends = new JsonObject();
        friends.addProperty("f1", 100);
        friends.addProperty("f10", 500);
        friends.addProperty("f25", 1500);
        friends.addProperty("f50", 3000);
        friends.addProperty("f100", 7000);
        o.add("friends_bonus", wrap("object", friends));
        JsonObject daily = new JsonObject();
        for (int d = 1; d <= 7; d++) daily.addProperty("d" + d, 50 * d);
        o.add("daily_bonus", wrap("object", daily));
        JsonObject levels = new JsonObject();
        for (int l = 1; l <= 20; l++) levels.addProperty(String.valueOf(l), (l - 1) * 100);
        o.add("level_xp_info", wrap("map", levels));
        return o;
    }

    /** The gifts' prices, named as the app names its gifts (c1-c19, d1-d6): each shows its drawable. */
    private static JsonObject gifts() {
        JsonObject gift = new JsonObject();
        for (int g = 1; g <= 19; g++) gift.addProperty("c" + g, 5 + 5 * g);
        for (int g = 1; g <= 6; g++) gift.addProperty("d" + g, 25 * g);
        return gift;
    }

    /** A gift's price; -1 if there is no such gift. */
    static long giftPrice(String id) {
        com.google.gson.JsonElement price = gifts().get(id);
        return price == null ? -1 : price.getAsLong();
    }

    private static JsonObject rooms(int mode) {
        JsonObject m = new JsonObject();
        for (int b = 1; b <= BET_FEES.length; b++) m.addProperty(String.valueOf(b), entry(mode, b));
        return m;
    }

    private static JsonObject wrap(String type, JsonObject value) {
        JsonObject w = new JsonObject();
        w.addProperty("valueType", type);
        w.addProperty("cnf_version", 1);
        w.add("value", value);
        return w;
    }
}
