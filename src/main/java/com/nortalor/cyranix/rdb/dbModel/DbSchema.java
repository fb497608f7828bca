/*
 * Gathers the short string keys used to build database paths, grouped into nested classes by node.
 * Each one is a compile-time constant, so its value is inlined wherever it is used. Several keys
 * share a letter, and they only address the same child when used under the same parent, so a new
 * key must be checked against its siblings in that node.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DbSchema {

    /**
     * R also equals Room.ROOM, and both C keys here are the same string, so they name one child
     * when placed under the same parent.
     */
    public static final String SPECIAL_ROOM_LOBBY_NODE = "R";
    public static final String SPECIAL_ROOM_LOBBY_CHAT_NODE = "C";
    public static final String COMMUNICATION_NODE_FOR_NOTIFICATION = "C";
    public static final String USER_PRESENCE = "P";

    /**
     * Same string as Mapping.Mapping.
     */
    public static final  String COMMUNICATION ="M";


    public class User {
        public static final String USER= "E";

        public static final String NAME = "n";
        public static final String AVATAR = "a";
        public static final String COUNTRY = "c";
    }

    public class Order {
        public static final String ORDER = "O";
        public static final String ID = "i";
        public static final String IS_COIN_GIVEN = "g";
    }


    /**
     * Field names in the MultiPlayerStats class line up with these keys: c, x, l, ds and ts from
     * MultiPlayerStats here, and p, w, bs and s from LocalStats.
     */
    public class UserStats {
        public static final String USER_STATS="Y";

        public static final String MULTI_PLAYER_MODE_STATS = "m";
        public static final String COMPUTER_MODE_STATS = "c";
        public static final String SPADE_TEAM_OFFLINE_STATS = "sc";

        public class LocalStats {
            public static final String CURRENT_STREAK = "s";
            public static final String BEST_STREAK = "bs";
            public static final String TOTAL_PLAYED = "p";
            public static final String TOTAL_WON = "w";
        }

        public class MultiPlayerStats {
            public static final String COINS = "c";
            public static final String XP = "x";
            public static final String LEVEL = "l";
            public static final String DAILY_TOTAL_SPINS="ds";
            public static final String TOTAL_SPINS ="ts";
        }

        /**
         * STATE and CHAT_BLOCKED_STATUS are both s, as is LocalStats.CURRENT_STREAK.
         */
        public static final String STATE = "s";
        public static final String VERSION="v";

        public static final String CHAT_BLOCKED_STATUS="s";
        public static final String CHAT_BLOCKED = "b";
        public static final String CHAT_BLOCKED_TILL = "f";

    }

    public class PlayerStats {
        public static final String PLAYER_STATS="S";
    }



    /**
     * GameNodePojo fields O, P and s equal OTHERS, PLAYERS and STATE, and ONodePojo fields B and U
     * equal BID and USERS, so these keys and those field names have to change together.
     */
    public class Match {

        public static final String MATCH="A";

        public static final String AUTO_BOT = "L";
        public static final String MOVE = "M";
        public static final String WINNERS = "W";

        public static final String DAILY_TASKS  = "DT";
        public static final String BID = "B";
        public static final String STATE = "s";
        public static final String CURRENT_DICE = "D";
        public static final String CHAT = "C1";
        public static final String GIFT = "G";
        public static final String STATS = "S";
        public static final String CARD_IDS = "c";
        public static final String USERS = "U";
        public static final String JOIN="J";
        public static final String BID_DECK ="d";
        public static final String GAME_COMMAND = "X";

        public static final String PRIVATE_CHAT = "PM";
        public static final String OTHERS = "O";
        public static final String PRIVATE_CHAT_RANDOM_MULTI_PLAYER = "PC";
        /**
         * GIFTS_IN_DAILY_TASKS repeats GIFT's G, ARENA_RESULT below repeats MOVE's M, and STATE
         * and USER_STATUS are both s.
         */
        public static final String GIFTS_IN_DAILY_TASKS="G";
        public static final String EMOJI_IN_DAILY_TASKS="C";

        public static final String PLAYERS ="P";
        public static final String ARENA_RESULT = "M";

        public static final String GAME_MODE = "m";

        public static final String USER_STATUS = "s";

        public static final String PLAY_AGAIN = "a";

        /**
         * Per-seat keys u1 to u4 follow the same 1-to-4 numbering used by Stats, Winners and Room.
         */
        public static final String USER_1 = "u1";
        public static final String USER_2 = "u2";
        public static final String USER_3 = "u3";
        public static final String USER_4 = "u4";



        public class PrivateMessage {
            public static final String SENDER_ID = "s";
            public static final String MESSAGE = "m";
        }

        public class Stats {
            public static final String S1 = "s1";
            public static final String S2 = "s2";
            public static final String S3 = "s3";
            public static final String S4 = "s4";
        }

        /**
         * Rounds run from r1 to r5, with r for the current round, while winners and coins run from
         * 1 to 4; so round 3's key is r3 and seat 2's coin key is c2.
         */
        public class Winners {
            public static final String ROUND_CURRENT = "r";
            public static final String ROUND_1 = "r1";
            public static final String ROUND_2 = "r2";
            public static final String ROUND_3 = "r3";
            public static final String ROUND_4 = "r4";
            public static final String ROUND_5 = "r5";

            public static final String WINNER_1="w1";
            public static final String WINNER_2="w2";
            public static final String WINNER_3="w3";
            public static final String WINNER_4="w4";

            public static final String COIN_1="c1";
            public static final String COIN_2 ="c2";
            public static final String COIN_3="c3";
            public static final String COIN_4 = "c4";
        }

        /**
         * Chat uses the same letters i to l as Players, one per seat.
         */
        public class Chat {
            public static final String M1 = "i";
            public static final String M2 = "j";
            public static final String M3 = "k";
            public static final String M4 = "l";
        }



        /**
         * The Players class declares CardsPlayer fields i, j, k and l, matching PLAYER_1 to
         * PLAYER_4; SKIP_COUNT repeats PLAYER_3's k.
         */
        public class Players {
            public static final String PLAYER_1 = "i";
            public static final String PLAYER_2 = "j";
            public static final String PLAYER_3 = "k";
            public static final String PLAYER_4 = "l";
            public static final String STATUS="s";
            public static final String SKIP_COUNT ="k";
        }

        /**
         * Token letters start at e and skip c, m, t and u, which TURN_COUNTER, CURRENT_MOVE,
         * TIMESTAMP and CURRENT_USER hold: TOKEN_8 is l, TOKEN_9 jumps to n, TOKEN_14 is s and
         * TOKEN_15 jumps to v.
         */
        public class Moves {
            public static final String TURN_COUNTER = "c";
            public static final String CURRENT_MOVE = "m";
            public static final String CURRENT_USER = "u";
            public static final String TIMESTAMP="t";

            public static final String TOKEN_1 = "e";
            public static final String TOKEN_2 = "f";
            public static final String TOKEN_3 = "g";
            public static final String TOKEN_4 = "h";
            public static final String TOKEN_5 = "i";
            public static final String TOKEN_6 = "j";
            public static final String TOKEN_7 = "k";
            public static final String TOKEN_8 = "l";
            public static final String TOKEN_9 = "n";
            public static final String TOKEN_10 = "o";
            public static final String TOKEN_11 = "p";
            public static final String TOKEN_12 = "q";
            public static final String TOKEN_13 = "r";
            public static final String TOKEN_14 = "s";
            public static final String TOKEN_15 = "v";
            public static final String TOKEN_16 = "w";
        }


        /**
         * Thirteen card keys run without a gap from e for CARD_1 to q for CARD_13.
         */
        public class CardIds {
            public static final String CARD_1 = "e";
            public static final String CARD_2 = "f";
            public static final String CARD_3 = "g";
            public static final String CARD_4 = "h";
            public static final String CARD_5 = "i";
            public static final String CARD_6 = "j";
            public static final String CARD_7 = "k";
            public static final String CARD_8 = "l";
            public static final String CARD_9 = "m";
            public static final String CARD_10 = "n";
            public static final String CARD_11 = "o";
            public static final String CARD_12 = "p";
            public static final String CARD_13 = "q";
        }
    }
    public class DailyTask {
        public static final String ROOT = "U";
    }

    public class DailySpin {
        public static final String ROOT ="D";
        public static final String FB_FRIEND_COUNT="f";
    }

    /**
     * Per-seat name and avatar keys follow the patterns p<n>n and p<n>a for seats 1 to 4, so seat
     * 3's avatar key is p3a.
     */
    public class Room {
        public static final String ROOM = "R";

        public static final String PLAYER_1_NAME = "p1n";
        public static final String PLAYER_1_AVATAR = "p1a";

        public static final String PLAYER_2_NAME = "p2n";
        public static final String PLAYER_2_AVATAR = "p2a";

        public static final String PLAYER_3_NAME = "p3n";
        public static final String PLAYER_3_AVATAR = "p3a";

        public static final String PLAYER_4_NAME = "p4n";
        public static final String PLAYER_4_AVATAR = "p4a";

        public static final String CREATER = "c";
        public static final String STATUS = "st";
    }

    public class Mapping {
        public static final String Mapping = "M";
    }

    public class NotificatioCentre {
        public static final String Notifcatios = "N";
    }

    public class InGameBuddies {
        public static final String Buddy = "B";
    }

    public class BlackList {
        public static final String BLACK_LIST = "BL";
    }
}
