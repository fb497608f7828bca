/*
 * Runs one of several small actions, selected by kind, as a Runnable, for instance through
 * runOnUi. Kind 0 seeds the first bid, moves and winners, 1 asks the host for match data, 2
 * reports user status, 4 tells the room callback the room was joined, 5 broadcasts the room from
 * the host, 6 cancels in local mode, and any kind not listed closes the room through a
 * ClientListener's multiplayer. The target type differs by kind, so the caller must pass the
 * matching type.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.gameserver.GameClient;
import com.nortalor.cyranix.gameserver.GameData;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;

import java.util.HashMap;

public final class MultiplayerAction implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * The GameClient argument is not stored; this constructor only fixes kind 4 for a
     * LocalMultiplayer target.
     */
    public MultiplayerAction(LocalMultiplayer localMultiplayer, GameClient gameClient) {
        this.kind = 4;
        this.target = localMultiplayer;
    }

    public MultiplayerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                LocalDatabase localDatabase = localMultiplayer.database;
                // seeds the first round only when no bid exists yet
                if (localDatabase.bidHolder.getValue() == null) {
                    // The seed starts at seat "j": the bid gets S 0 and an empty Z, the moves get
                    // C -1 and R 1, and the winners get L 5 and R 1.
                    Bid bid = new Bid();
                    bid.setS(0);
                    bid.setU("j");
                    // T is set 1500 ms ahead of now: at a clock of 1,000,000 it becomes 1,001,500.
                    bid.setT(System.currentTimeMillis() + 1500);
                    bid.setZ("");
                    localDatabase.bidHolder.setValue(bid);
                    Moves moves = new Moves();
                    moves.setU("j");
                    moves.setC(-1);
                    moves.setR(1);
                    localDatabase.moveHolder.setValue(moves);
                    Winners winners = new Winners();
                    winners.setL(5);
                    winners.setR(1);
                    localDatabase.winnersHolder.setValue(winners);
                }
                return;
            }
            case 1: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                // The request carries an empty map, so only the event ordinal identifies it.
                localMultiplayer.gameClient.send(new GameData(true, LocalMultiplayer.Event.REQUEST_MATCH_DATA.ordinal(), new HashMap<>()));
                return;
            }
            case 2: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                RtmShared.RealTimeEventsCallBack realTimeEventsCallBack = localMultiplayer.callback;
                if (realTimeEventsCallBack != null) {
                    // users and playerStatus are read from the multiplayer as they stand when this
                    // runs.
                    realTimeEventsCallBack.onUserStatus(localMultiplayer.users, localMultiplayer.playerStatus);
                }
                return;
            }
            case 3: {
                LocalMultiplayer.LocalRoomCallback localRoomCallback = ((LocalMultiplayer) this.target).roomCallback;
                return;
            }
            case 4: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                LocalMultiplayer.LocalRoomCallback localRoomCallback = localMultiplayer.roomCallback;
                if (localRoomCallback != null) {
                    // onRoomJoined is followed by onRoomUpdated with the same room, which may be
                    // null when the discovery JSON did not parse.
                    localRoomCallback.onRoomJoined(localMultiplayer.room);
                    localMultiplayer.roomCallback.onRoomUpdated(localMultiplayer.room);
                }
                return;
            }
            case 5: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                HashMap hashMap = new HashMap();
                // On the host, the room goes out as JSON under "room", the key the client's kind 3
                // in EventDispatchTask reads for ROOM_UPDATED; room must be non-null here.
                hashMap.put("room", localMultiplayer.room.toGson());
                localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.ROOM_UPDATED, hashMap);
                return;
            }
            case 6: {
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                // Online mode ignores this action.
                if (!localMultiplayer.online) {
                    localMultiplayer.onCancel();
                }
                return;
            }
            default: {
                // The default kind expects a ClientListener target, not a LocalMultiplayer.
                LocalMultiplayer.LocalRoomCallback localRoomCallback = ((ClientListener) this.target).multiplayer.roomCallback;
                if (localRoomCallback != null) {
                    localRoomCallback.onRoomClosed();
                    return;
                }
                return;
            }
        }
    }
}
