/*
 * Gathers the callback contracts the multiplayer layer reports through, plus a lookup of room
 * values from the app config. findRoomValue picks one of four config room lists by type and caches
 * it in the static roomList, then reads the value for an index. RealTimeEventsCallBack is the main
 * listener. A few of its default methods forward to other callbacks and drop the extra arguments.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ChatMessage;
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.multiplayer.misc.Room;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.utils.Extensions;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RtmShared {

    /**
     * Shared by every findRoomValue call and kept between calls, so it holds the last non-null
     * list chosen.
     */
    public static List roomList;

    public static class MATCH {

    }

    /**
     * Type 0 selects the bet rooms, 1 the quick mode rooms, 2 the private bet modes and 3 the
     * special bet rooms. A null config list, or any other type, keeps the list set by an earlier
     * call; e.g. findRoomValue(2, 7) after a type 0 call reads the bet rooms. If no list has ever
     * been set, it returns 0.
     */
    public static int findRoomValue(int index, int type) {
        switch (type) {
            case 0:
                if (Storage.getInstance().getAppConfig().getBetRoomsList() != null) {
                    roomList = Storage.getInstance().getAppConfig().getBetRoomsList();
                }
                break;
            case 1:
                if (Storage.getInstance().getAppConfig().getQuickModeRoomsList() != null) {
                    roomList = Storage.getInstance().getAppConfig().getQuickModeRoomsList();
                }
                break;
            case 2:
                if (Storage.getInstance().getAppConfig().getBetRoomPrivateModesList() != null) {
                    roomList = Storage.getInstance().getAppConfig().getBetRoomPrivateModesList();
                }
                break;
            case 3:
                if (Storage.getInstance().getAppConfig().getSpecialBetRooms() != null) {
                    roomList = Storage.getInstance().getAppConfig().getSpecialBetRooms();
                }
                break;

        }
        if (roomList != null) {
            // The value comes from Extensions.findKeyIntValue on the cached list; its result is
            // used directly.
            return Extensions.findKeyIntValue(index, roomList).getValue();
        }
        return 0;
    }

    /**
     * Listener used for real-time updates (cards, turn changes, etc.)
     */
    public interface RealTimeEventsCallBack   {

        /**
         * Implementers must handle every abstract method; the defaults cover only the forwarding
         * names and the snapshot markers.
         */
        void onConnected();
        void onLoadingChanged(boolean b);
        void onDisconnected();
        void onErrorMessage(String message);
        void onTimeout();
        void onCardsChanged(CardIds initialCards, PlayerStatus status, Users roomUsers, boolean readyToBid, long expireTime);
        void onPlayerLeft(String userId);

        void onInitialState(CardIds initialCards, PlayerStatus status, Users roomUsers);


        void showSubscribedCards(CardIds cardIds,String seat);
        /** EventDispatchTask's name for showSubscribedCards. */
        default void onCardsForPlayer(CardIds cardIds, String seat) { showSubscribedCards(cardIds, seat); }
        void onRoundFinished();
        void onRoundStart();

        void onPlayerJoined(String status);

        void onPlayerNameChanged(String name,String seat);
        void onRoomReady();

        void onMoveReceived(Moves moves);

        void onWinnerAnnounced();
        void onMoveUpdate(Moves moves);

        void onBidPlaced(Bid bid,String seat);
        void onCardsUpdated(CardIds cards);
        void onTurnChanged();
        void onPlayerSequence(String seat, Player.PlayerSequence sq);
        void onUserStatus(Users users,PlayerStatus status);
        void onRetry();
        void onGameOver();

        void onMoveWithSeat(Moves moves,String seat);
        void onRoomUpdated2(Room r);
        void onBidUpdated(Bid bid);
        void onReconnectState(boolean b);
        void onPlayerDetails(String name,String img,String upi);
        void onScoreUpdated(int position,int score);
        void onGameCancelled();
        void onLobbyUsers(LobbyUsers lobbyUsers);
        void onScoresLoaded(HashMap seat1,HashMap seat2);
        void onRoundResult(int round, ArrayList scores, boolean done, Winners winners,String state);

        void stopTimer();

        /** The table is being set up for a starting match. */
        void onPrepareTable();

        /** The local player's turn ran out. */
        void onTurnTimeOver();
        void onGameStart();
        void onBidRequested();

        void onStateReset();
        /**
         * Ignores drawDialog and calls onRoundResult unless an implementer overrides this.
         */
        default void onRoundResultWithFlag(int round, ArrayList scores, boolean done, Winners winners, String state, boolean drawDialog) {
            onRoundResult(round, scores, done, winners, state);
        }
        void onServerTime(long timeMs);
        /**
         * Ignores the seconds and reports a plain timeout by default.
         */
        default void onTimeLeft(long seconds) {
            onTimeout();
        }

        void onRoomClosed();

        void onCardsDealt(CardIds cardIds, PlayerStatus status);

        void onChatMessage(ChatMessage message, boolean b);


        /** Marks the start and end of one batch of calls that redraws the table from a snapshot. */
        default void onSnapshotStart() {
        }

        default void onSnapshotEnd() {
        }
    }

    public interface CallbackMode {
    }
    /**
     * Passed to RdbMultiplayer.callCloudFunction, whose base version never calls it.
     */
    public interface CloudFunctionCallBack {
        void onComplete();
    }
    public interface ReadStateCallBack {

    }

}
