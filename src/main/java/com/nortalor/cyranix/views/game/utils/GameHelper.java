/*
 * Static helpers that turn the game's realtime-database models (Moves, Users, LobbyUsers, Bid,
 * AutoBot, CardIds, Winners, Round, Room) into UI-side players, cards, bids and table positions
 * for the four seats i, j, k and l. Most methods switch on Player.PlayerSequence, read the getter
 * for that seat, and return -1, null or empty strings when a value is absent. parseSequence turns
 * seat letters into enum values, and getNextSequence walks the seats in the fixed order i, j, k, l
 * and back to i. buildPlayers and buildLobbyPlayers use these to place the current user at the
 * bottom and the others around the table. The static lastMove is the only shared state, and only
 * getPlayedCards writes it.
 */
package com.nortalor.cyranix.views.game.utils;

import android.content.Context;
import android.text.TextUtils;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.models.PlayerSeqBid;
import com.nortalor.cyranix.models.PlayerSeqCard;
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.nortalor.cyranix.rdb.multiplayer.misc.Deck;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.multiplayer.misc.Room;
import com.nortalor.cyranix.rdb.multiplayer.misc.Round;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.PlayerCardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Every member is static, so lastMove is one value shared by all callers in the process, not one
 * per game screen.
 */
public class GameHelper {

    /**
     * Starts null and is written only by getPlayedCards. It takes the first Moves whose R is above
     * 1 and whose C is not -2, and it is replaced only when a later qualifying Moves carries a
     * different R. Nothing in this class clears it.
     */
    public static Moves lastMove = null;

    /**
     * Builds a seat-to-value map from the N, O, P and Q values of moves, in that order, for seats
     * i, j, k and l, storing 0 when a value is null. For example, N=3 with O null gives {i:3, j:0,
     * k:P or 0, l:Q or 0}. When moves is null the map is empty rather than zero-filled, so callers
     * must expect missing keys.
     */
    public static HashMap<Player.PlayerSequence, Integer> getSequenceMoveMap(Moves moves) {
        HashMap<Player.PlayerSequence, Integer> moveMap = new HashMap<>();
        if (null != moves) {
            if (null != moves.getN())
                moveMap.put(Player.PlayerSequence.i, moves.getN());
            else
                moveMap.put(Player.PlayerSequence.i, 0);
            if (null != moves.getO())
                moveMap.put(Player.PlayerSequence.j, moves.getO());
            else
                moveMap.put(Player.PlayerSequence.j, 0);
            if (null != moves.getP())
                moveMap.put(Player.PlayerSequence.k, moves.getP());
            else
                moveMap.put(Player.PlayerSequence.k, 0);
            if (null != moves.getQ())
                moveMap.put(Player.PlayerSequence.l, moves.getQ());
            else
                moveMap.put(Player.PlayerSequence.l, 0);
        }
        return moveMap;

    }

    /**
     * Picks the I, J, K or L value of moves for the given seat. It returns -1 when moves or the
     * seat is null, or when that seat's value is null, so -1 is the "no card" marker for callers.
     */
    public static int getMoveCardValue(Moves moves, Player.PlayerSequence playerSequence) {
        Integer value = null;
        if (null != moves && null != playerSequence) {
            switch (playerSequence) {
                case i:
                    value = moves.getI();
                    break;
                case j:
                    value = moves.getJ();
                    break;
                case k:
                    value = moves.getK();
                    break;
                case l:
                    value = moves.getL();
                    break;
            }

        }
        if (null != value)
            return value;
        else
            return -1;
    }

    /**
     * Returns the cards present in moves, ordered so that the seat named at the start of W comes
     * first and the rest follow in rotation i→j→k→l→i. For example, W="k_x" with all four set
     * gives k, l, i, j. Seats whose value is null are skipped, so the list can hold fewer than
     * four entries. A null moves gives an empty list.
     */
    public static ArrayList<PlayerSeqCard> getPlayedCards(Moves moves) {
        ArrayList<PlayerSeqCard> cards = new ArrayList<>();
        Player.PlayerSequence winnerSequence = null;
        if (null != moves) {


            // Records lastMove only for qualifying moves (R above 1 and C not -2). The else branch
            // swaps it only when R changes, so repeated updates within the same R keep the first
            // snapshot.
            if (null != moves.getR() && moves.getR() > 1 && moves.getC() != -2) {
                if (lastMove == null) {
                    lastMove = moves;
                } else if (lastMove.getR() != null && lastMove.getR().intValue() != moves.getR().intValue()) {
                    lastMove = moves;
                }
            }

            if (null != lastMove) {
                lastMove.toString1();
            }

            moves.toString1();


            // With no W, ordering starts from seat j.
            if (moves.getW() == null) {
                winnerSequence = Player.PlayerSequence.j;
            } else {
                // Only the text before the first underscore names the seat. For example, "l_3"
                // gives "l", and a W with no underscore is parsed whole.
                winnerSequence = parseSequence(moves.getW().split("_")[0]);
            }

            // Each case lists the same four seats, rotated so that the starting seat comes first.
            // The resulting order decides the order in which cards are returned.
            switch (winnerSequence) {
                case i:
                    if (null != moves.getI()) {
                        PlayerSeqCard card1 = new PlayerSeqCard(CardUtils.fromCardId(moves.getI()), Player.PlayerSequence.i);
                        cards.add(card1);
                    }
                    if (null != moves.getJ()) {
                        PlayerSeqCard card2 = new PlayerSeqCard(CardUtils.fromCardId(moves.getJ()), Player.PlayerSequence.j);
                        cards.add(card2);
                    }
                    if (null != moves.getK()) {
                        PlayerSeqCard card3 = new PlayerSeqCard(CardUtils.fromCardId(moves.getK()), Player.PlayerSequence.k);
                        cards.add(card3);
                    }
                    if (null != moves.getL()) {
                        PlayerSeqCard card4 = new PlayerSeqCard(CardUtils.fromCardId(moves.getL()), Player.PlayerSequence.l);
                        cards.add(card4);
                    }


                    break;
                case j:
                    if (null != moves.getJ()) {
                        PlayerSeqCard card2 = new PlayerSeqCard(CardUtils.fromCardId(moves.getJ()), Player.PlayerSequence.j);
                        cards.add(card2);
                    }
                    if (null != moves.getK()) {
                        PlayerSeqCard card3 = new PlayerSeqCard(CardUtils.fromCardId(moves.getK()), Player.PlayerSequence.k);
                        cards.add(card3);
                    }
                    if (null != moves.getL()) {
                        PlayerSeqCard card4 = new PlayerSeqCard(CardUtils.fromCardId(moves.getL()), Player.PlayerSequence.l);
                        cards.add(card4);
                    }
                    if (null != moves.getI()) {
                        PlayerSeqCard card1 = new PlayerSeqCard(CardUtils.fromCardId(moves.getI()), Player.PlayerSequence.i);
                        cards.add(card1);
                    }
                    break;

                case k:
                    if (null != moves.getK()) {
                        PlayerSeqCard card3 = new PlayerSeqCard(CardUtils.fromCardId(moves.getK()), Player.PlayerSequence.k);
                        cards.add(card3);
                    }
                    if (null != moves.getL()) {
                        PlayerSeqCard card4 = new PlayerSeqCard(CardUtils.fromCardId(moves.getL()), Player.PlayerSequence.l);
                        cards.add(card4);
                    }
                    if (null != moves.getI()) {
                        PlayerSeqCard card1 = new PlayerSeqCard(CardUtils.fromCardId(moves.getI()), Player.PlayerSequence.i);
                        cards.add(card1);
                    }
                    if (null != moves.getJ()) {
                        PlayerSeqCard card2 = new PlayerSeqCard(CardUtils.fromCardId(moves.getJ()), Player.PlayerSequence.j);
                        cards.add(card2);
                    }
                    break;

                case l:

                    if (null != moves.getL()) {
                        PlayerSeqCard card4 = new PlayerSeqCard(CardUtils.fromCardId(moves.getL()), Player.PlayerSequence.l);
                        cards.add(card4);
                    }
                    if (null != moves.getI()) {
                        PlayerSeqCard card1 = new PlayerSeqCard(CardUtils.fromCardId(moves.getI()), Player.PlayerSequence.i);
                        cards.add(card1);
                    }
                    if (null != moves.getJ()) {
                        PlayerSeqCard card2 = new PlayerSeqCard(CardUtils.fromCardId(moves.getJ()), Player.PlayerSequence.j);
                        cards.add(card2);
                    }
                    if (null != moves.getK()) {
                        PlayerSeqCard card3 = new PlayerSeqCard(CardUtils.fromCardId(moves.getK()), Player.PlayerSequence.k);
                        cards.add(card3);
                    }
                    break;
            }

        }
        return cards;


    }

    /**
     * Scans dataList in order and returns the value of the first entry whose key equals key + 1.
     * For example, key 2 returns the value stored under key 3. It returns -1 when nothing matches,
     * which cannot be told apart from a stored -1. dataList must not be null.
     */
    public static long findValueByKeyPlusOne(int key, List<KeyIntValue> dataList) {
        int targetKey = key + 1; // Add 1 to the provided key value

        for (KeyIntValue data : dataList) {
            if (data.getKey() == targetKey) {
                return data.getValue();
            }
        }

        return -1; // Default value
    }

    /**
     * Splits a '~'-separated lobby entry into a fixed six-slot array whose missing fields stay "".
     * Fields 0 to 4 go to slots 0 to 4, and field 6 goes to slot 5, so field 5 is never copied.
     * For example, "a~b~c~d~e~f~g" yields [a, b, c, d, e, g]. A null input yields six empty
     * strings.
     */
    public static String[] parseLobbyUser(String lobbyUser) {
        String[] userInfo = new String[]{"", "", "", "", "", ""};
        if (null != lobbyUser) {
            // String.split drops trailing empty fields, so "a~b~~" yields only two parts and slots
            // 2 to 5 stay "".
            String[] userSplit = lobbyUser.split("~");
            // A string made only of '~' splits to an empty array. This guard keeps userSplit[0]
            // from throwing in that case.
            if (userSplit.length > 0) {
                userInfo[0] = userSplit[0];
                if (userSplit.length > 1) {
                    userInfo[1] = userSplit[1];
                    if (userSplit.length > 2) {
                        userInfo[2] = userSplit[2];
                        if (userSplit.length > 3) {
                            userInfo[3] = userSplit[3];
                        }
                        if (userSplit.length > 4) {
                            userInfo[4] = userSplit[4];
                        }
                        // Slot 5 is filled only when at least seven fields exist, and it takes
                        // index 6, not index 5.
                        if (userSplit.length > 6) {
                            userInfo[5] = userSplit[6];
                        }
                    }

                }
            }
        }

        // Only the first four slots are logged.
        Utilities.logD("GameHelper", "lobbyL : " + userInfo[0] + ":" + userInfo[1]
                + ":" + userInfo[2] + ":" + userInfo[3]);
        return userInfo;
    }


    /**
     * True only when W is set and none of I, J, K or L is set. moves must not be null, because W
     * is read without a check.
     */
    public static boolean isWithoutCards(Moves moves) {
        if (moves.getW() != null &&
                moves.getI() == null &&
                moves.getJ() == null &&
                moves.getK() == null &&
                moves.getL() == null)
            return true;
        else return false;

    }

    /**
     * Maps the seat letter to the AutoBot getter: i to E, j to F, k to G, l to H. It reports true
     * only when that value is 1 or 2. Null, 0 or any other number gives false, as does an unknown
     * letter, which is logged as an error first.
     */
    public static boolean isAutoBotOn(String sequence, AutoBot autoBot) {
        if (null != autoBot && null != sequence) {
            Player.PlayerSequence playerSequence = parseSequence(sequence);
            if (playerSequence == null)
                Utilities.logE("GameHelper", "(move) - isAutoBotOnForPlayer - playerSequence is null");
            if (null != playerSequence) {
                switch (playerSequence) {

                    case i:
                        if (null != autoBot.getE() && (autoBot.getE() == 1 || autoBot.getE() == 2))
                            return true;
                        break;
                    case j:
                        if (null != autoBot.getF() && (autoBot.getF() == 1 || autoBot.getF() == 2))
                            return true;
                        break;
                    case k:
                        if (null != autoBot.getG() && (autoBot.getG() == 1 || autoBot.getG() == 2))
                            return true;
                        break;
                    case l:
                        if (null != autoBot.getH() && (autoBot.getH() == 1 || autoBot.getH() == 2))
                            return true;
                        break;
                }
            }


        }
        return false;
    }

    /**
     * Checks the thirteen values E through Q in order and returns false at the first null one.
     * Only when all thirteen are present does control reach the final true.
     */
    public static boolean hasAllCardIds(CardIds cardIds) {
        if (null != cardIds) {
            if (cardIds.getE() == null)
                return false;
            else if (cardIds.getF() == null)
                return false;
            else if (cardIds.getG() == null)
                return false;
            else if (cardIds.getH() == null)
                return false;
            else if (cardIds.getI() == null)
                return false;
            else if (cardIds.getJ() == null)
                return false;
            else if (cardIds.getK() == null)
                return false;
            else if (cardIds.getL() == null)
                return false;
            else if (cardIds.getM() == null)
                return false;
            else if (cardIds.getN() == null)
                return false;
            else if (cardIds.getO() == null)
                return false;
            else if (cardIds.getP() == null)
                return false;
            else if (cardIds.getQ() == null)
                return false;
        }
        return true;
    }

    /**
     * True for the four listed match types. Any other type, or null, gives false.
     */
    public static boolean isMultiPlayerMatch(GameData.MatchType matchType) {
        if (matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS || matchType == GameData.MatchType.MATCH_FRIENDS || matchType == GameData.MatchType.MATCH_TEAM_UP || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            return true;
        }
        return false;
    }

    /**
     * For each player, copies the C count from its seat's S entry (S1 to S4 for i to l) into
     * coins, then overwrites avatar and name from getPlayerInfo. Nothing happens when any argument
     * is null or the list is empty, and null list entries are skipped.
     */
    public static void updatePlayerInfo(List<Player> players, Users rTDBUsers, PlayerStatus playerStatus) {
        if (null != players && players.size() > 0 && null != rTDBUsers && null != playerStatus) {
            for (Player player : players) {
                // A player with no seat gets no coin update, but the next block still runs for it.
                // Because getPlayerInfo returns empty strings for a null seat, that player's
                // avatar and name become "".
                if (null != player && null != player.getPlayerSeq()) {
                    switch (player.getPlayerSeq()) {
                        case i:
                            if (null != rTDBUsers.getS1()) {
                                if (null != rTDBUsers.getS1().getM())
                                    player.setNoOfCoins(rTDBUsers.getS1().getM().getC());
                            }
                            break;
                        case j:
                            if (null != rTDBUsers.getS2()) {
                                if (null != rTDBUsers.getS2().getM())
                                    player.setNoOfCoins(rTDBUsers.getS2().getM().getC());
                            }
                            break;
                        case k:
                            if (null != rTDBUsers.getS3()) {
                                if (null != rTDBUsers.getS3().getM())
                                    player.setNoOfCoins(rTDBUsers.getS3().getM().getC());
                            }
                            break;
                        case l:
                            if (null != rTDBUsers.getS4()) {
                                if (null != rTDBUsers.getS4().getM())
                                    player.setNoOfCoins(rTDBUsers.getS4().getM().getC());
                            }
                            break;
                    }
                }
                if (null != player) {
                    // getPlayerInfo returns [A, N, C]. Index 0 goes to avatar and index 1 to name.
                    // The country at index 2 is not applied here.
                    String[] playerInfo = getPlayerInfo(playerStatus, rTDBUsers, player.getPlayerSeq());
                    player.setAvatar(playerInfo[0]);
                    player.setName(playerInfo[1]);
                }
            }
        }
    }

    /**
     * Collects the non-null E through Q values of cardIds in that fixed order, then converts each
     * through fromCardId and toCard. Missing values simply shorten the list, and a null cardIds
     * gives an empty list.
     */
    public static ArrayList<Card> buildCardsList2(CardIds cardIds) {
        ArrayList<Card> cards = new ArrayList<>();
        ArrayList<Integer> cardsInt = new ArrayList<>();
        if (null != cardIds) {
            if (null != cardIds.getE())
                cardsInt.add(cardIds.getE());
            if (null != cardIds.getF())
                cardsInt.add(cardIds.getF());
            if (null != cardIds.getG())
                cardsInt.add(cardIds.getG());
            if (null != cardIds.getH())
                cardsInt.add(cardIds.getH());
            if (null != cardIds.getI())
                cardsInt.add(cardIds.getI());
            if (null != cardIds.getJ())
                cardsInt.add(cardIds.getJ());
            if (null != cardIds.getK())
                cardsInt.add(cardIds.getK());
            if (null != cardIds.getL())
                cardsInt.add(cardIds.getL());
            if (null != cardIds.getM())
                cardsInt.add(cardIds.getM());
            if (null != cardIds.getN())
                cardsInt.add(cardIds.getN());
            if (null != cardIds.getO())
                cardsInt.add(cardIds.getO());
            if (null != cardIds.getP())
                cardsInt.add(cardIds.getP());
            if (null != cardIds.getQ())
                cardsInt.add(cardIds.getQ());
            Utilities.logD("GameHelper", "buildCardsList() ------------");
            // Unboxing to int cannot fail here, because only non-null values were added above.
            for (int cardId : cardsInt) {
                cards.add(CardUtils.toCard(CardUtils.fromCardId(cardId)));
            }
        }
        return cards;
    }

    /**
     * Finds which lobby slot U1 to U4 belongs to uid by comparing each entry's first '~' field. It
     * then builds one PlayerCardInfo per non-null slot, positioned relative to that slot. For
     * example, with the current user in slot 3: slot 3 is bottom, 4 right, 1 top, 2 left. It
     * returns null when uid is not in any slot and an empty list when uid is null. lobbyUsers must
     * be non-null whenever uid is.
     */
    public static ArrayList<PlayerCardInfo> buildLobbyPlayers(LobbyUsers lobbyUsers, String uid) {
        ArrayList<PlayerCardInfo> players = new ArrayList<>();
        Player.PlayerPosition playerPosition = null;
        int currUserIdx = -1;
        if (null != uid) {

            // The checks run from U1 to U4 and the first match wins, so if two slots hold the same
            // uid, the lower slot is taken as the current user.
            if (null != lobbyUsers.getU1() && parseLobbyUser(lobbyUsers.getU1())[0].equals(uid)) {
                currUserIdx = 1;

            } else if (null != lobbyUsers.getU2() && parseLobbyUser(lobbyUsers.getU2())[0].equals(uid)) {
                currUserIdx = 2;
            } else if (null != lobbyUsers.getU3() && parseLobbyUser(lobbyUsers.getU3())[0].equals(uid)) {
                currUserIdx = 3;

            } else if (null != lobbyUsers.getU4() && parseLobbyUser(lobbyUsers.getU4())[0].equals(uid)) {
                currUserIdx = 4;
            }
            Utilities.logD("GameHelper", "lobbyL currUserIdx = " + currUserIdx);

            // Returns null here, not an empty list, so callers can tell "user not in lobby" apart
            // from "no uid given".
            if (currUserIdx == -1)
                return null;
            String u1 = lobbyUsers.getU1();
            if (null != u1) {
                String[] u1Info = parseLobbyUser(u1);

                playerPosition = getLobbyPlayerPosition2(currUserIdx, 1);
                Utilities.logD("GameHelper", "lobbyL playerPosition u1 = " + playerPosition);
                // The constructor takes position, then field 1, then field 0. Country, avatar and
                // status then come from slots 2, 4 and 5, the last being raw field 6. Slot 3 is
                // not used here; getCurrUserTimeStamp2 reads it.
                PlayerCardInfo playerCardInfo = new PlayerCardInfo(playerPosition, u1Info[1], u1Info[0]);
                playerCardInfo.country = u1Info[2];
                playerCardInfo.avatar = u1Info[4];
                playerCardInfo.status = u1Info[5];
                players.add(playerCardInfo);
            }
            String u2 = lobbyUsers.getU2();
            if (null != u2) {
                String[] u2Info = parseLobbyUser(u2);
                playerPosition = getLobbyPlayerPosition2(currUserIdx, 2);
                PlayerCardInfo playerCardInfo = new PlayerCardInfo(playerPosition, u2Info[1], u2Info[0]);
                playerCardInfo.country = u2Info[2];
                playerCardInfo.avatar = u2Info[4];
                playerCardInfo.status = u2Info[5];
                players.add(playerCardInfo);
            }
            String u3 = lobbyUsers.getU3();
            if (null != u3) {
                String[] u3Info = parseLobbyUser(u3);
                playerPosition = getLobbyPlayerPosition2(currUserIdx, 3);
                Utilities.logD("GameHelper", "lobbyL playerPosition u3 = " + playerPosition);
                PlayerCardInfo playerCardInfo = new PlayerCardInfo(playerPosition, u3Info[1], u3Info[0]);
                playerCardInfo.country = u3Info[2];
                playerCardInfo.avatar = u3Info[4];
                playerCardInfo.status = u3Info[5];
                players.add(playerCardInfo);
            }
            String u4 = lobbyUsers.getU4();
            if (null != u4) {
                String[] u4Info = parseLobbyUser(u4);
                playerPosition = getLobbyPlayerPosition2(currUserIdx, 4);
                Utilities.logD("GameHelper", "lobbyL playerPosition u4 = " + playerPosition);
                PlayerCardInfo playerCardInfo = new PlayerCardInfo(playerPosition, u4Info[1], u4Info[0]);
                playerCardInfo.country = u4Info[2];
                playerCardInfo.avatar = u4Info[4];
                playerCardInfo.status = u4Info[5];
                players.add(playerCardInfo);
            }
        }

        return players;
    }

    /**
     * The seat in playerStatus's W becomes the bottom player. The next three seats, found with
     * getNextSequence, become right, top and left, and are added to the list in that order. For
     * example, W="k" gives bottom k, right l, top i, left j. playerStatus must not be null. If W
     * is empty or unknown, every seat is null, so coins and badges are -1, uids are null and names
     * are empty.
     */
    public static ArrayList<Player> buildPlayers(Context context, PlayerStatus playerStatus, Users users) {
        ArrayList<Player> players = new ArrayList<>();
        String[] playInfo = getPlayerInfo(playerStatus, users, getPlayerSequence(playerStatus));
        // The bottom player's name, avatar and country come from local storage and the device, not
        // from Users. Only the name falls back to the Users-derived value when storage has none.
        String userName = Storage.getUserName();
        if (TextUtils.isEmpty(userName))
            userName = playInfo[1];
        Player player = new Player(getPlayerSequence(playerStatus), Player.PlayerPosition.PLAYER_BOTTOM, userName);
        player.setAvatar(Storage.getUserAvatar());
        player.setCountry(Utilities.getUserCountry(context));
        // Coins, badge and uid still come from Users for the bottom seat, like for the other
        // three.
        player.setNoOfCoins(getPlayerCoins(users, getPlayerSequence(playerStatus)));
        player.setBadge(getPlayerDValue(users, getPlayerSequence(playerStatus)));
        player.setuId(getPlayerUid(users, getPlayerSequence(playerStatus)));
        // Each following seat is derived from the previous one, so the order of these blocks fixes
        // which seat sits right, top and left.
        Player.PlayerSequence playerSequence2 = getNextSequence(getPlayerSequence(playerStatus));
        playInfo = getPlayerInfo(playerStatus, users, playerSequence2);
        Player player2 = new Player(playerSequence2, Player.PlayerPosition.PLAYER_RIGHT, playInfo[1]);
        player2.setAvatar(playInfo[0]);
        if (playInfo.length > 2)
            player2.setCountry(playInfo[2]);
        player2.setNoOfCoins(getPlayerCoins(users, playerSequence2));
        player2.setBadge(getPlayerDValue(users, playerSequence2));
        player2.setuId(getPlayerUid(users, playerSequence2));

        Player.PlayerSequence playerSequence3 = getNextSequence(playerSequence2);
        playInfo = getPlayerInfo(playerStatus, users, playerSequence3);
        Player player3 = new Player(playerSequence3, Player.PlayerPosition.PLAYER_TOP, playInfo[1]);
        player3.setAvatar(playInfo[0]);
        if (playInfo.length > 2)
            player3.setCountry(playInfo[2]);
        player3.setNoOfCoins(getPlayerCoins(users, playerSequence3));
        player3.setBadge(getPlayerDValue(users, playerSequence3));
        player3.setuId(getPlayerUid(users, playerSequence3));

        Player.PlayerSequence playerSequence4 = getNextSequence(playerSequence3);
        playInfo = getPlayerInfo(playerStatus, users, playerSequence4);
        Player player4 = new Player(playerSequence4, Player.PlayerPosition.PLAYER_LEFT, playInfo[1]);
        player4.setAvatar(playInfo[0]);
        if (playInfo.length > 2)
            player4.setCountry(playInfo[2]);
        player4.setNoOfCoins(getPlayerCoins(users, playerSequence4));
        player4.setBadge(getPlayerDValue(users, playerSequence4));
        player4.setuId(getPlayerUid(users, playerSequence4));

        players.add(player);
        players.add(player2);
        players.add(player3);
        players.add(player4);

        return players;

    }


    /*Players Methods*/
    public static String getSequenceSuffix(String playerSeq) {
        // Maps seat letters to i→"e", j→"f", k→"g", l→"h". This is the same pairing isAutoBotOn
        // uses with the AutoBot getters E to H. A null playerSeq returns null.
        if (null != playerSeq) {
            Player.PlayerSequence playerSeq2 = parseSequence(playerSeq);
            switch (playerSeq2) {
                case i:
                    return "e";
                case j:
                    return "f";
                case k:
                    return "g";
                case l:
                    return "h";

            }

        }
        return null;
    }

    /**
     * Returns [A, N, C] for the seat from Users (A1/N1/C1 to A4/N4/C4). The exception is a seat
     * equal to playerStatus's W when a stored user exists: then the stored user's values from
     * getCurrentUserInfo are used instead. Null arguments, or a null users without that match,
     * fall through to three empty strings.
     */
    public static String[] getPlayerInfo(PlayerStatus playerStatus, Users users, Player.PlayerSequence playerSequence) {
        if (null != playerStatus && null != playerSequence) {
            // W is compared with each literal seat letter, so the local user's own seat is served
            // from storage.
            String winnerInTurn = playerStatus.getW();
            switch (playerSequence) {
                case i:
                    if (null != winnerInTurn && !TextUtils.isEmpty(winnerInTurn) && winnerInTurn.equals("i") && null != Storage.getInstance().getUser())
                        return getCurrentUserInfo();
                    else if (null != users)
                        return new String[]{users.getA1(), users.getN1(), users.getC1()};
                    break;
                case j:
                    if (null != winnerInTurn && !TextUtils.isEmpty(winnerInTurn) && winnerInTurn.equals("j") && null != Storage.getInstance().getUser())
                        return getCurrentUserInfo();
                    else if (null != users)
                        return new String[]{users.getA2(), users.getN2(), users.getC2()};
                    break;
                case k:
                    if (null != winnerInTurn && !TextUtils.isEmpty(winnerInTurn) && winnerInTurn.equals("k") && null != Storage.getInstance().getUser())
                        return getCurrentUserInfo();
                    else if (null != users)
                        return new String[]{users.getA3(), users.getN3(), users.getC3()};
                    break;
                case l:
                    if (null != winnerInTurn && !TextUtils.isEmpty(winnerInTurn) && winnerInTurn.equals("l") && null != Storage.getInstance().getUser())
                        return getCurrentUserInfo();
                    else if (null != users)
                        return new String[]{users.getA4(), users.getN4(), users.getC4()};

            }
        }
        return new String[]{"", "", ""};
    }

    /**
     * Returns the C value under the seat's S entry's M. It returns -1 when users, the S entry or M
     * is missing, or when the seat is null.
     */
    public static long getPlayerCoins(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence) {
            switch (playerSequence) {
                case i:
                    if (null != users && null != users.getS1() && null != users.getS1().getM())
                        return users.getS1().getM().getC();
                    break;
                case j:
                    if (null != users && null != users.getS2() && null != users.getS2().getM())
                        return users.getS2().getM().getC();
                    break;
                case k:
                    if (null != users && null != users.getS3() && null != users.getS3().getM())
                        return users.getS3().getM().getC();
                    break;
                case l:
                    if (null != users && null != users.getS4() && null != users.getS4().getM())
                        return users.getS4().getM().getC();
            }
        }
        return -1;
    }

    /**
     * Finds the lobby entry whose first field equals uid, checking U1 to U4 in order, and parses
     * its slot 3 as a long. For example, "uid~n~c~12345~a" gives 12345. It returns null when no
     * entry matches, when slot 3 is empty, or when parsing fails. lobbyUsers must not be null.
     */
    public static Long getCurrUserTimeStamp2(LobbyUsers lobbyUsers, String uid) {

        String timeStamp = "";
        // Each matching entry is parsed twice, once to compare the uid and once to read slot 3.
        if (null != lobbyUsers.getU1() && parseLobbyUser(lobbyUsers.getU1())[0].equals(uid))
            timeStamp = parseLobbyUser(lobbyUsers.getU1())[3];
        else if (null != lobbyUsers.getU2() && parseLobbyUser(lobbyUsers.getU2())[0].equals(uid))
            timeStamp = parseLobbyUser(lobbyUsers.getU2())[3];
        else if (null != lobbyUsers.getU3() && parseLobbyUser(lobbyUsers.getU3())[0].equals(uid))
            timeStamp = parseLobbyUser(lobbyUsers.getU3())[3];
        else if (null != lobbyUsers.getU4() && parseLobbyUser(lobbyUsers.getU4())[0].equals(uid))
            timeStamp = parseLobbyUser(lobbyUsers.getU4())[3];

        Utilities.logD("GameHelper", "lobbyL - getCurrUserTimeStamp() currUserTime = " + timeStamp);
        // timeStamp starts as "" and parseLobbyUser never yields null slots, so isEmpty alone
        // covers both "no matching user" and "field missing".
        if (timeStamp.isEmpty())
            return null;
        else {
            // A non-numeric value throws NumberFormatException. It is logged, and control falls
            // through to return null.
            try {
                return Long.parseLong(timeStamp);
            } catch (Exception e) {
                CommonUtil.logException(e);
            }

        }
        return null;
    }


    /**
     * Maps W to a seat by comparing it with each constant's toString(). It returns null for an
     * empty or unrecognised W. playerStatus must not be null, since W is read without a check.
     */
    public static Player.PlayerSequence getPlayerSequence(PlayerStatus playerStatus) {
        String winnerInTurn = playerStatus.getW();
        if (TextUtils.isEmpty(winnerInTurn))
            return null;
        else if (winnerInTurn.equals(Player.PlayerSequence.i.toString()))
            return Player.PlayerSequence.i;
        else if (winnerInTurn.equals(Player.PlayerSequence.j.toString()))
            return Player.PlayerSequence.j;
        else if (winnerInTurn.equals(Player.PlayerSequence.k.toString()))
            return Player.PlayerSequence.k;
        else if (winnerInTurn.equals(Player.PlayerSequence.l.toString()))
            return Player.PlayerSequence.l;
        else
            return null;
    }

    /**
     * Reads A, N and C from the stored user and returns them as [A, N, C]. This is the same order
     * getPlayerInfo uses for its Users arrays, so callers can index either result alike. With no
     * stored user, all three are "".
     */
    public static String[] getCurrentUserInfo() {
        String name = "";
        String profileUrl = "";
        String country = "";
        if (null != Storage.getInstance().getUser()) {
            name = Storage.getInstance().getUser().getN();
            profileUrl = Storage.getInstance().getUser().getA();
            country = Storage.getInstance().getUser().getC();
        }
        return new String[]{profileUrl, name, country};
    }

    /**
     * Linear scan that returns the value of the first entry whose key equals key. It returns -1
     * when none matches; duplicate keys after the first are ignored.
     */
    public static long getValueForKey(int key, List<KeyIntValue> dataList) {
        for (KeyIntValue data : dataList) {
            if (data.getKey() == key) {
                return data.getValue();
            }
        }
        return -1; // Default value
    }


    /**
     * Turns two lobby slots (1 to 4) into a table position relative to the current user. diff =
     * lobbyUserIdx - currUserIdx lies between -3 and 3, and each positive offset shares a position
     * with the negative offset four below it. For example, currUserIdx 2 with lobbyUserIdx 1 gives
     * -1, which is left; with 4 it gives 2, which is top.
     */
    public static Player.PlayerPosition getLobbyPlayerPosition2(int currUserIdx, int lobbyUserIdx) {

        int diff = lobbyUserIdx - currUserIdx; // Calculate the difference
        Utilities.logD("GameHelper", "lobbyL getLobbyPlayerPosition() - currUserIdx = " + currUserIdx + " : lobbyLUserIdx = " + lobbyUserIdx);
        switch (diff) {
            case 0:
                return Player.PlayerPosition.PLAYER_BOTTOM;
            case 1:
            case -3:
                return Player.PlayerPosition.PLAYER_RIGHT;
            case 2:
            case -2:
                return Player.PlayerPosition.PLAYER_TOP;
            case 3:
            case -1:
                return Player.PlayerPosition.PLAYER_LEFT;
            // An offset outside -3 to 3, from indexes outside 1 to 4, falls back to bottom.
            default:
                return Player.PlayerPosition.PLAYER_BOTTOM;
        }
    }


    /**
     * Seat rotation i→j→k→l→i. A null seat returns null, so chained calls in buildPlayers stay
     * null rather than throwing.
     */
    public static Player.PlayerSequence getNextSequence(Player.PlayerSequence currSequence) {
        if (null != currSequence) {
            switch (currSequence) {
                case i:
                    return Player.PlayerSequence.j;
                case j:
                    return Player.PlayerSequence.k;
                case k:
                    return Player.PlayerSequence.l;
                case l:
                    return Player.PlayerSequence.i;
            }
        }
        return null;
    }

    /**
     * Returns the seat after lastUser, but only while that seat's move value in moves is null or
     * below 1. For example, lastUser "k" with L null gives "l", and with L=5 gives null. An
     * unknown or null lastUser also gives null. moves must not be null when lastUser is a known
     * letter.
     */
    public static String getNextUser(Moves moves, String lastUser) {
        String nextUser = null;
        if (null != lastUser) {
            if (lastUser.equals("i")) {
                if (null != moves.getJ() && moves.getJ() >= 1)
                    nextUser = null;
                else
                    nextUser = "j";
            } else if (lastUser.equals("j")) {
                if (null != moves.getK() && moves.getK() >= 1)
                    nextUser = null;
                else
                    nextUser = "k";
            } else if (lastUser.equals("k")) {
                if (null != moves.getL() && moves.getL() >= 1)
                    nextUser = null;
                else
                    nextUser = "l";
            } else if (lastUser.equals("l")) {
                if (null != moves.getI() && moves.getI() >= 1)
                    nextUser = null;
                else
                    nextUser = "i";
            }
        }

        // A null result is added to the Crashlytics log, so it shows in the logs attached to later
        // crash reports.
        if (null == nextUser) {
            FirebaseCrashlytics.getInstance().log("GameHelper ln 588 method getNextUser, nextUser value is null");
        }
        return nextUser;
    }

    /**
     * Builds a raw map from seat to value. Each W1 to W4 string holds comma-separated seat
     * letters, and each letter is mapped to the matching C1 to C4. For example, W1="i,k" sets both
     * i and k to C1. Groups are applied in order 1 to 4, so a seat listed twice keeps the later
     * group's value. Letters that parseSequence rejects, such as " k" with a space, are all stored
     * under the null key.
     */
    public static HashMap getWinnersMap(Winners winners) {
        HashMap winnersMap = new HashMap();
        if (null != winners) {
            if (null != winners.getW1() && !winners.getW1().isEmpty()) {
                String[] seqArr = winners.getW1().split(",");
                for (String winSeq : seqArr) {
                    winnersMap.put(parseSequence(winSeq), winners.getC1());
                }
            }
            if (null != winners.getW2() && !winners.getW2().isEmpty()) {
                String[] seqArr = winners.getW2().split(",");
                for (String winSeq : seqArr) {
                    winnersMap.put(parseSequence(winSeq), winners.getC2());
                }
            }
            if (null != winners.getW3() && !winners.getW3().isEmpty()) {
                String[] seqArr = winners.getW3().split(",");
                for (String winSeq : seqArr) {
                    winnersMap.put(parseSequence(winSeq), winners.getC3());
                }
            }
            if (null != winners.getW4() && !winners.getW4().isEmpty()) {
                String[] seqArr = winners.getW4().split(",");
                for (String winSeq : seqArr) {
                    winnersMap.put(parseSequence(winSeq), winners.getC4());
                }
            }

        }
        return winnersMap;
    }

    /**
     * Returns the seat's S entry's V. It returns null when users, the seat or that S entry is
     * missing.
     */
    public static String getPlayerValue(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != users) {
            switch (playerSequence) {
                case i:
                    if (null != users.getS1())
                        return users.getS1().getV();
                    break;
                case j:
                    if (null != users.getS2())
                        return users.getS2().getV();
                    break;
                case k:
                    if (null != users.getS3())
                        return users.getS3().getV();
                    break;
                case l:
                    if (null != users.getS4())
                        return users.getS4().getV();
            }
        }
        return null;
    }

    /**
     * Returns the D value under the seat's S entry's M as an int, or -1 when any step is missing.
     * Any exception thrown while reading is printed, sent to CommonUtil.logException, and also
     * turned into -1.
     */
    public static int getPlayerDValue(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != users) {
            try {
                switch (playerSequence) {
                    case i:
                        if (null != users.getS1() && null != users.getS1().getM())
                            return users.getS1().getM().getD();
                        break;
                    case j:
                        if (null != users.getS2() && null != users.getS2().getM())
                            return users.getS2().getM().getD();
                        break;
                    case k:
                        if (null != users.getS3() && null != users.getS3().getM())
                            return users.getS3().getM().getD();
                        break;
                    case l:
                        if (null != users.getS4() && null != users.getS4().getM())
                            return users.getS4().getM().getD();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
        return -1;
    }

    /**
     * Reads bid's D and returns its I, J, K or L value for the seat letter. It returns -1 when
     * bid, the letter, D or that value is missing, or when the letter is not one of i, j, k and l.
     */
    public static int getBidForSequence(Bid bid, String playerSequence) {
        if (null != bid && null != playerSequence) {
            Player.PlayerSequence seq = parseSequence(playerSequence);
            if (null != seq && null != bid.getD()) {
                Integer value = null;
                switch (seq) {
                    case i:
                        value = bid.getD().getI();
                        break;
                    case j:
                        value = bid.getD().getJ();
                        break;
                    case k:
                        value = bid.getD().getK();
                        break;
                    case l:
                        value = bid.getD().getL();
                        break;

                }
                if (null != value)
                    return value;
            }
        }
        return -1;
    }

    /**
     * Counts the non-null P1 to P4 values, so the result is between 0 and 4. privateRoom must not
     * be null.
     */
    public static int getPlayerCount(Room privateRoom) {
        int playerCount = 0;
        if (null != privateRoom.getP1())
            playerCount++;
        if (null != privateRoom.getP2())
            playerCount++;
        if (null != privateRoom.getP3())
            playerCount++;
        if (null != privateRoom.getP4())
            playerCount++;
        return playerCount;
    }

    /**
     * Returns the seat letter when seq equals a constant's toString(), otherwise null. This lets
     * any input be checked against the enum before being used as a key.
     */
    public static String toSequenceLetter(String seq) {
        if (null != seq) {
            if (seq.equals(Player.PlayerSequence.i.toString()))
                return "i";
            else if (seq.equals(Player.PlayerSequence.j.toString()))
                return "j";
            else if (seq.equals(Player.PlayerSequence.k.toString()))
                return "k";
            else if (seq.equals(Player.PlayerSequence.l.toString()))
                return "l";
        }
        return null;
    }

    /**
     * Returns the seat's S entry's M object itself, not a copy, so changes to it are seen by every
     * holder of the same Users. It returns null when users, the seat or that S entry is missing.
     */
    public static MultiPlayerStats getPlayerStats(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != users) {
            switch (playerSequence) {
                case i:
                    if (null != users.getS1())
                        return users.getS1().getM();
                    break;
                case j:
                    if (null != users.getS2())
                        return users.getS2().getM();
                    break;
                case k:
                    if (null != users.getS3())
                        return users.getS3().getM();
                    break;
                case l:
                    if (null != users.getS4())
                        return users.getS4().getM();
                    break;
            }
        }
        return null;
    }

    /**
     * Returns P1 to P4 for seats i to l, or null for a null seat or users.
     */
    public static String getPlayerId(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != users) {
            switch (playerSequence) {
                case i:
                    return users.getP1();
                case j:
                    return users.getP2();
                case k:
                    return users.getP3();
                case l:
                    return users.getP4();
            }
        }
        return null;
    }

    /**
     * Accepts only the exact lowercase letters "i", "j", "k" and "l". Uppercase, padded or empty
     * input returns null, which callers must handle before switching on the result.
     */
    public static Player.PlayerSequence parseSequence(String sequence) {
        if (null != sequence && !sequence.isEmpty()) {
            if (sequence.equals("i"))
                return Player.PlayerSequence.i;
            else if (sequence.equals("j"))
                return Player.PlayerSequence.j;
            else if (sequence.equals("k"))
                return Player.PlayerSequence.k;
            else if (sequence.equals("l"))
                return Player.PlayerSequence.l;
        }
        return null;
    }

    /**
     * Returns I1 to I4 for seats i to l, or null for a null seat or users.
     */
    public static String getPlayerUid(Users users, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != users) {
            switch (playerSequence) {
                case i:
                    return users.getI1();
                case j:
                    return users.getI2();
                case k:
                    return users.getI3();
                case l:
                    return users.getI4();
            }
        }
        return null;
    }

    /**
     * Lists bids from bidData's D in seat order i, j, k, l, skipping seats whose value is null.
     * When D itself is null, it returns all four seats with 0 instead. bidData must not be null.
     */
    public static ArrayList<PlayerSeqBid> getBidList(Bid bidData) {
        ArrayList<PlayerSeqBid> bids = new ArrayList<>();
        if (null != bidData.getD()) {
            Deck deck = bidData.getD();
            if (null != deck.getI())
                bids.add(new PlayerSeqBid(Player.PlayerSequence.i, deck.getI()));
            if (null != deck.getJ())
                bids.add(new PlayerSeqBid(Player.PlayerSequence.j, deck.getJ()));
            if (null != deck.getK())
                bids.add(new PlayerSeqBid(Player.PlayerSequence.k, deck.getK()));
            if (null != deck.getL())
                bids.add(new PlayerSeqBid(Player.PlayerSequence.l, deck.getL()));
        } else {
            bids.add(new PlayerSeqBid(Player.PlayerSequence.i, 0));
            bids.add(new PlayerSeqBid(Player.PlayerSequence.j, 0));
            bids.add(new PlayerSeqBid(Player.PlayerSequence.k, 0));
            bids.add(new PlayerSeqBid(Player.PlayerSequence.l, 0));
        }
        return bids;
    }

    /**
     * Always returns four entries in the fixed order j, k, l, i, using a null card for a seat with
     * no value. This differs from getPlayedCards, which skips missing seats and starts from W.
     * moves must not be null.
     */
    public static ArrayList<PlayerSeqCard> getCardsFromMoves(Moves moves) {
        ArrayList<PlayerSeqCard> cardsList = new ArrayList<>();
        if (null != moves.getJ())
            cardsList.add(new PlayerSeqCard(CardUtils.fromCardId(moves.getJ()), Player.PlayerSequence.j));
        else
            cardsList.add(new PlayerSeqCard(null, Player.PlayerSequence.j));
        if (null != moves.getK())
            cardsList.add(new PlayerSeqCard(CardUtils.fromCardId(moves.getK()), Player.PlayerSequence.k));
        else
            cardsList.add(new PlayerSeqCard(null, Player.PlayerSequence.k));
        if (null != moves.getL())
            cardsList.add(new PlayerSeqCard(CardUtils.fromCardId(moves.getL()), Player.PlayerSequence.l));
        else
            cardsList.add(new PlayerSeqCard(null, Player.PlayerSequence.l));
        if (null != moves.getI())
            cardsList.add(new PlayerSeqCard(CardUtils.fromCardId(moves.getI()), Player.PlayerSequence.i));
        else
            cardsList.add(new PlayerSeqCard(null, Player.PlayerSequence.i));
        return cardsList;
    }

    /**
     * Returns the Round's I, J, K or L value for the seat as a boxed Float. It returns null when
     * round or the seat is null, so callers must check before unboxing.
     */
    public static Float getRoundValue(Round round, Player.PlayerSequence playerSequence) {
        if (null != playerSequence && null != round) {
            switch (playerSequence) {
                case i:
                    return round.getI();
                case j:
                    return round.getJ();
                case k:
                    return round.getK();
                case l:
                    return round.getL();
            }
        }
        return null;
    }
}
