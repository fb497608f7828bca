/*
 * Defines the common surface for the game's multiplayer modes. A subclass must supply startGame,
 * onMoveSent, onUserLeft, sendBid, onBidResult, getRoomId, getRoomName and getUsers. Most other
 * lifecycle, room and messaging hooks are empty or return fixed defaults, so a mode overrides only
 * what it uses. A few hooks just forward to another method under a second name.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.multiplayer.misc.Room;
import com.nortalor.cyranix.views.game.GameFragmentQuitCallback;

import java.util.HashMap;
import java.util.concurrent.Callable;

public abstract class RdbMultiplayer {

    public abstract void startGame();
    /**
     * By default a mode is not ready and not connected, has 0 max players, and never reports a
     * room as full.
     */
    public boolean isReady() {return false;}
    public boolean isConnected() {return false;}
    public boolean isLocal(){
        // True for LocalMultiplayer and any subclass of it.
        return this instanceof LocalMultiplayer;
    }

    public void callCloudFunction(RtmShared.CloudFunctionCallBack rdb_call_back){

    }
    public int getMaxPlayers(){return 0;}
    public boolean isRoomFull(Room room){return false;}
    public void onStart() {}
    public void onStop() {}
    public void onPause() {}
    public void onResume() {}
    public void onReset(){}

    public abstract void onMoveSent(int seat, Moves moves, boolean isRealtime);

    /**
     * Modes that do not override this report "unknown".
     */
    public String getModeName(){return "unknown";}

    public void onMessage(String message) {}
    public void onScoreChange(int userPosition, int totalScore) {}

    public void onLeaveRoom() {}
    public void onBidChange(int bid) {}
    public void onRoundUpdate(int roundIndex, int roundScore) {}
    public void onRematch() {}
    public void onCancel() {}

    public void sendMessage(String message) {}
    public void joinRoom(String roomId) {}

    public abstract void onUserLeft(String userId);
    public void sendDirectMessage(String message) {}
    public abstract void sendBid(int bid);
    public void onPlayerUpdate(String event,String userId) {}
    public abstract void onBidResult(int userPosition,String status);
    /** The game screen's name for onBidResult: sets or clears a seat's auto play. */
    public void updateAutoPlay(int status, String seat) { onBidResult(status, seat); }
    /** The room task's name for leaving the private room (GoServerMultiplayer sends LEAVE_ROOM from onResume). */
    public void onPlayerLeft(String roomId) { onResume(); }
    /** Leaves the session and closes its connections, as onReset does. */
    public void disconnect() { onReset(); }
    public void currentMatch() {}
    public void syncPresence() {}
    /** The current room's code, or null outside a room. */
    public Object getCurrentRoom() { return getRoomId(); }

    public abstract String getRoomId();

    public abstract String getRoomName();

    /**
     * Both getUserId and getPlayerStatus return null by default, so callers must handle a mode
     * that has neither.
     */
    public String getUserId() {
        return null;
    }

    public PlayerStatus getPlayerStatus() {
        return null;
    }

    public void onRoomData(String roomId, HashMap moves) {}
    public abstract Users getUsers();

    /**
     * Any Exception thrown by the callable is swallowed and its result discarded, so a failure
     * here is silent.
     */
    public void runSafely(Callable runnable) {
        try { runnable.call(); } catch (Exception ignored) {}
    }

    // ===================== CALLBACKS =====================
    public void setLocalRoomCallback(LocalMultiplayer.LocalRoomCallback callback) {}
    public void setEventsCallback(RtmShared.RealTimeEventsCallBack listener) {}
    public void setViewListener(GameFragmentQuitCallback listener) {}


    public interface FetchUsersCallBack {
        void onUsersFetched(Users user);
    }

    /**
     * Does nothing by default, so the callback fires only if a mode overrides this.
     */
    public void fetchUsers(FetchUsersCallBack callback) {}
}
