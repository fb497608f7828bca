/*
 * Groups string constants for building server requests into nested classes by area: call names,
 * header, device, user and data. Each constant is a compile-time constant, so its value is inlined
 * into calling code at compile time, and a changed value needs every caller recompiled. The nested
 * classes are inner rather than static, but their constants are still reached as
 * Request.CallNames.X without any instance.
 */
package com.nortalor.cyranix.rdb.serverUtils;

/**
 * Constants used when making a request to the server.
 */

public class Request {

    /**
     * Several call names share one value, so the values alone cannot tell those calls apart.
     */
    public class CallNames{

        /**
         * CALL_NAME_TOKEN_2, CALL_NAME_SEND_NOTIFICATION and CALL_NAME_DAILY_BONUS_2 are all "2";
         * any two of them used as case labels in one switch fail to compile as duplicate labels.
         */
        public static final String CALL_NAME_TOKEN_2 = "2";
        public static final String CALL_NAME_SEND_NOTIFICATION = "2";
        /**
         * CALL_NAME_CUSTOM_TOKEN, CALL_NAME_UPDATE_FCM and CALL_NAME_DAILY_BONUS_1 all equal "1",
         * with the same switch restriction.
         */
        public static final String CALL_NAME_CUSTOM_TOKEN = "1";
        public static final String CALL_NAME_LOGIN = "login";
        public static final String CALL_NAME_WHATSNEW = "whatsNew";
        public static final String CALL_NAME_CONFIG = "config";
        public static final String CALL_NAME_UPDATE_GUEST = "up_guest";
        public static final String CALL_NAME_UPDATE_FCM = "1";
        public static final String CALL_NAME_UP_INSTANCE_ID = "up_instanceId";
        public static final String CALL_NAME_IN_APP_COINS = "in_app_coins";
        public static final String CALL_NAME_DAILY_BONUS_1 = "1";
        public static final String CALL_NAME_DAILY_BONUS_2 = "2";
        public static final String CALL_NAME_SPINS_PROB = "s_prob";

        /**
         * The CALL_LB_ constants pair up as daily and weekly values that differ only in a d_ or w_
         * prefix.
         */
        public static final String CALL_LB_DATA_UPDATE = "uc_coins";
        public static final String CALL_LB_DAILY_RANK_LIST = "d_ldb";
        public static final String CALL_LB_WEEKLY_RANK_LIST = "w_ldb";
        public static final String CALL_LB_DAILY_USER_RANK = "d_ldb_rank";
        public static final String CALL_LB_WEEKLY_USER_RANK = "w_ldb_rank";

        public static final String CALL_KING_OF_THE_WEEK = "w_king";

        public static final String CALL_GET_INDIA_CURRENT_TIME = "c_time";
    }

    public class Header{

        public static final String CALL = "call";
        /**
         * Header.NAME, Device.NAME, User.NAME and Data.NAME hold "header", "device", "user" and
         * "data", each matching its class name in lower case.
         */
        public static final String NAME = "header";
        public static final String VERSION_NAME = "versionName";
    }

    public class Device{
        public static final String NAME = "device";
        public static final String MODEL = "model";
        public static final String TIME_ZONE = "timeZone";
        public static final String DATE = "date";
        /**
         * Device.TYPE and User.TYPE are both "type", and Device.TIME_ZONE and Device.DATE equal
         * Data.TIME_ZONE and Data.DATE, so the same key text is defined in more than one class.
         */
        public static final String TYPE = "type";
        public static final String OS = "os";
    }

    public class User{

        public static final String NAME = "user";
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String UNIQUE_ID = "uid";
        public static final String FB_ID = "fbId";
        public static final String FB_NAME = "fbName";
        public static final String FB_MAIL = "fbEmail";
        public static final String FB_FRIENDS = "fbFriends";
        public static final String FB_FRIENDS_LIST = "fbFriendsList";
    }

    public class Data{
        public static final String NAME = "data";
        public static final String UC = "uc";

        /**
         * TOKEN and FCM_TOKEN are both "token" within Data, so a map filled using both keys keeps
         * only the value put last.
         */
        public static final String TOKEN = "token";
        public static final String PUZZLE_ID = "puzzle_id";
        public static final String USER_AVTAR = "uAvatar";

        public static final String NO_OF_ROUNDS = "no_of_rounds";
        public static final String USER_FB_ID = "user_fb_id";
        public static final String FCM_TOKEN = "token";
        public static final String MATCH_ID = "match_id";
        public static final String MATCH_ID_ARRAY = "match_id_array";
        public static final String DEVICE_TOKEN = "gcmKey";
        /**
         * FB_FRIENDS_UID has the same value, "fbFriends", as User.FB_FRIENDS.
         */
        public static final String FB_FRIENDS_UID = "fbFriends";
        public static final String MATCH_FEE = "matchFee";
        public static final String ROOM_ID = "roomId";
        public static final String ECONOMY_ACTIONS = "economyActions";
        public static final String BET_ID = "betId";
        public static final String DEVICE_MODEL = "device_model";
        public static final String FRIENDS_FB_ID = "friend_fb_id";
        public static final String UNIQUE_ID = "uniqueId";
        public static final String INCREMENT_COUNT = "incrementCount" ;
        public static final String DEVICE_ID = "deviceId";
        public static final String ANDROID_ID = "androidId";
        public static final String INSTANCE_ID = "instanceId";
        public static final String USER_NAME = "userName";
        public static final String GUEST_ID = "guestId";
        public static final String ACCEPT_FB_CHALLENGE = "accept_fb_challenge";
        public static final String COUNTRY = "country";
        public static final String USER_PSEUDO_ID = "userPseudoId";
        public static final String DETAILED_STATS = "detailed_stats";
        public static final String BASIC_STATS = "basic_stats";
        public static final String UPDATE_COUNTRY = "updateCountry";
        public static final String LB_FRESS_LIST_DATA = "f_data";
        public static final String DAILY_CHALLENGE_DATA = "daily_challenge_data";
        public static final String IID = "serialId";
        public static final String LEADER_BOARD_FRIENDS_LIST = "leader_Board_Friends_List";
        public static final String TIME_ZONE = "timeZone";
        public static final String APP_VERSION = "app_version";
        public static final String IDENTIFIER = "identifier";
        public static final String BUILD_TYPE = "build";
        public static final String DATE = "date";
        public static final String AVTAAR = "avtar";
        /**
         * playerId breaks the upper-case naming of its siblings, so code must refer to it as
         * Data.playerId.
         */
        public static final String playerId = "googlePlayerId";
        public static final String ACHIEVEMENT_ID = "achievementId" ;
        public static final String REFERRER_ID = "refId";
    }
}
