/*
 * Carries one of five deferred jobs, chosen by kind, and runs it on whatever thread it is posted
 * to. Kinds 0 to 2 push game state into a LocalDatabase or LocalMultiplayer. Kind 3 decodes one
 * GameData message received by a ClientListener and routes it to the matching LocalMultiplayer
 * handler. Any other kind sends an event and its map to the host through gameClient. The target,
 * payload and extra fields are untyped, so each kind relies on its caller passing exactly the
 * types cast below, and message types are compared with Event ordinals, so both ends must share
 * the same Event order.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

import com.nortalor.cyranix.gameserver.GameData;
import com.nortalor.cyranix.models.ChatMessage;
import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.google.gson.Gson;

import java.util.HashMap;

public final class EventDispatchTask implements Runnable {
    /**
     * Selects the job in run: 0 and 1 write to a LocalDatabase, 2 updates a bot, 3 decodes a
     * received message, and any other value sends an event.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * The argument order is kind, target, payload, extra, while the fields declare payload before
     * target; callers must pass the target second.
     */
    public EventDispatchTask(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a LocalDatabase target, a Moves payload and a Winners extra; the
                // holders receive what makeCopy returns, and distributeCards runs only after both
                // holders are set.
                LocalDatabase localDatabase = (LocalDatabase) this.target;
                localDatabase.moveHolder.setValue(((Moves) this.payload).makeCopy());
                localDatabase.winnersHolder.setValue(((Winners) this.extra).makeCopy());
                localDatabase.distributeCards();
                return;
            }
            case 1: {
                LocalDatabase localDatabase = (LocalDatabase) this.target;
                Moves moves = ((Moves) this.payload).makeCopy();
                // Moves C and Bid S are set to -1 on the objects makeCopy returns, then the move
                // holder is written before the bid holder.
                moves.setC(-1);
                Bid bid = ((Bid) this.extra).makeCopy();
                bid.setS(-1);
                localDatabase.moveHolder.setValue(moves);
                localDatabase.bidHolder.setValue(bid);
                return;
            }
            case 2: {
                // Kind 2 expects a String payload and an Integer extra, passed to updateBot as
                // index first, then value.
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                String value = (String) this.payload;
                Integer index = (Integer) this.extra;
                localMultiplayer.database.updateBot(index, value);
                return;
            }
            case 3: {
                // Kind 3 expects a ClientListener target, a GameData payload and the client id
                // String as extra; every state change goes to the listener's LocalMultiplayer.
                LocalMultiplayer multiplayer = ((ClientListener) this.target).multiplayer;
                GameData gameData = (GameData) this.payload;
                String clientId = (String) this.extra;
                LocalDatabase database = multiplayer.database;
                boolean success = gameData.status;
                HashMap data = gameData.data;
                // A message whose status is false is dropped whole: there is no timer reset and no
                // handler runs.
                if (success) {
                    int type = gameData.type;
                    LocalMultiplayer.Event event = LocalMultiplayer.Event.ROOM_UPDATED;
                    // in-match events restart the delayed moveTurnTask on the main looper
                    if (!(type == event.ordinal() || type == LocalMultiplayer.Event.MATCH_CREATE.ordinal() || multiplayer.online)) {
                        // The handler is created lazily on the main looper and kept on
                        // multiplayer, so later messages reuse it.
                        if (multiplayer.handler == null) {
                            multiplayer.handler = new Handler(Looper.getMainLooper());
                        }
                        Handler handler = multiplayer.handler;
                        if (handler != null) {
                            handler.removeCallbacks(multiplayer.moveTurnTask);
                            multiplayer.handler.removeCallbacks((Runnable) null);
                        }
                        // Removing the pending task and posting it again makes 35000 ms a deadline
                        // counted from the last qualifying message: one arriving at 10 s moves the
                        // run of moveTurnTask to 45 s. Room updates, match creation and online
                        // mode skip this reset.
                        multiplayer.handler.postDelayed(multiplayer.moveTurnTask, 35000);
                    }
                    if (type == event.ordinal()) {
                        // ROOM_UPDATED carries the room as JSON under "room"; a missing value
                        // makes Gson return null, which skips the whole update.
                        String roomJson = (String) data.get("room");
                        LocalRoom localRoom = (LocalRoom) new Gson().fromJson(roomJson, LocalRoom.class);
                        if (localRoom != null) {
                            multiplayer.room = localRoom;
                            // The seat is found by matching the client id against slots 2, 3 and 4
                            // in that order; with no match, playerStatus keeps its previous W.
                            if (localRoom.getClientId2() != null && localRoom.getClientId2().equals(clientId)) {
                                database.playerStatus.setW(localRoom.getW2());
                            } else if (localRoom.getClientId3() != null && localRoom.getClientId3().equals(clientId)) {
                                database.playerStatus.setW(localRoom.getW3());
                            } else if (localRoom.getClientId4() != null && localRoom.getClientId4().equals(clientId)) {
                                database.playerStatus.setW(localRoom.getW4());
                            }
                            // playerKey is copied from playerStatus after the seat match, so it
                            // holds the seat key later used to pick this client's own cards.
                            multiplayer.playerKey = database.playerStatus.getW();
                            LocalMultiplayer.LocalRoomCallback localRoomCallback = multiplayer.roomCallback;
                            if (localRoomCallback != null) {
                                localRoomCallback.onRoomUpdated(localRoom);
                            }
                        }
                    } else if (type == LocalMultiplayer.Event.MATCH_CREATE.ordinal()) {
                        // MATCH_CREATE stores users only when the JSON parses to a non-null value;
                        // otherwise the previous users stay.
                        String usersJson = (String) data.get("users");
                        Users users = (Users) new Gson().fromJson(usersJson, Users.class);
                        if (users != null) {
                            database.users = users;
                        }
                        LocalMultiplayer.LocalRoomCallback localRoomCallback = multiplayer.roomCallback;
                        // With a room callback registered, only onMatchStarting runs; matchStarted
                        // is set only when there is no callback and the mode is not online.
                        if (localRoomCallback != null) {
                            localRoomCallback.onMatchStarting();
                        } else if (!multiplayer.online) {
                            multiplayer.matchStarted = true;
                        }
                    } else if (type == LocalMultiplayer.Event.MATCH_DATA.ordinal()) {
                        // MATCH_DATA is a full snapshot: users, bid, moves, round winners and the
                        // card lists of seats i, j, k and l are all parsed before any of them is
                        // applied.
                        String usersJson = (String) data.get("users");
                        Users users = (Users) new Gson().fromJson(usersJson, Users.class);
                        String bidJson = (String) data.get("bid");
                        Bid bid = (Bid) new Gson().fromJson(bidJson, Bid.class);
                        String movesJson = (String) data.get("moves");
                        Moves moves = (Moves) new Gson().fromJson(movesJson, Moves.class);
                        String roundJson = (String) data.get("round");
                        Winners winners = (Winners) new Gson().fromJson(roundJson, Winners.class);
                        String bidString = (String) data.get("bid");
                        String movesString = (String) data.get("moves");
                        database.users = users;
                        String cardsIJson = (String) data.get("i_cards");
                        CardsIdsWithTime cardsI = (CardsIdsWithTime) new Gson().fromJson(cardsIJson, CardsIdsWithTime.class);
                        String cardsJJson = (String) data.get("j_cards");
                        CardsIdsWithTime cardsJ = (CardsIdsWithTime) new Gson().fromJson(cardsJJson, CardsIdsWithTime.class);
                        String cardsKJson = (String) data.get("k_cards");
                        CardsIdsWithTime cardsK = (CardsIdsWithTime) new Gson().fromJson(cardsKJson, CardsIdsWithTime.class);
                        String cardsLJson = (String) data.get("l_cards");
                        CardsIdsWithTime cardsL = (CardsIdsWithTime) new Gson().fromJson(cardsLJson, CardsIdsWithTime.class);
                        String playerKey = multiplayer.playerKey;
                        if (playerKey != null) {
                            // A one-character string's hashCode equals its character code, so 105
                            // to 108 are the hashes of "i" to "l", and the equals check confirms
                            // the key. For playerKey "k", hash 107 leads to onCardsUpdate with
                            // cardsK; any other key matches no case.
                            switch (playerKey.hashCode()) {
                                case 105:
                                    if (playerKey.equals("i")) {
                                        if (cardsI != null) {
                                            multiplayer.onCardsUpdate(cardsI);
                                            break;
                                        }
                                    }
                                    break;
                                case 106:
                                    if (playerKey.equals("j")) {
                                        if (cardsJ != null) {
                                            multiplayer.onCardsUpdate(cardsJ);
                                            break;
                                        }
                                    }
                                    break;
                                case 107:
                                    if (playerKey.equals("k")) {
                                        if (cardsK != null) {
                                            multiplayer.onCardsUpdate(cardsK);
                                            break;
                                        }
                                    }
                                    break;
                                case 108:
                                    if (playerKey.equals("l")) {
                                        if (cardsL != null) {
                                            multiplayer.onCardsUpdate(cardsL);
                                            break;
                                        }
                                    }
                                    break;
                            }
                            // Every non-null card list, this client's own included, also goes to
                            // the callback with its seat key; this step runs only when playerKey
                            // is set.
                            if (multiplayer.callback != null) {
                                if (cardsI != null && cardsI.getC() != null) {
                                    multiplayer.callback.onCardsForPlayer(cardsI.getC(), "i");
                                }
                                if (cardsJ != null && cardsJ.getC() != null) {
                                    multiplayer.callback.onCardsForPlayer(cardsJ.getC(), "j");
                                }
                                if (cardsK != null && cardsK.getC() != null) {
                                    multiplayer.callback.onCardsForPlayer(cardsK.getC(), "k");
                                }
                                if (cardsL != null && cardsL.getC() != null) {
                                    multiplayer.callback.onCardsForPlayer(cardsL.getC(), "l");
                                }
                            }
                        }
                        if (bid != null) {
                            // Locking on multiplayer keeps the bid assignment and onBidChanged
                            // together, under the same lock the host's data listener takes for
                            // bid, moves and round changes.
                            synchronized (multiplayer) {
                                multiplayer.bid = bid;
                                multiplayer.onBidChanged();
                            }
                        }
                        if (moves != null) {
                            // Moves are applied before winners, and each step is skipped when its
                            // JSON gave null.
                            multiplayer.onMovesUpdate(moves);
                        }
                        if (winners != null) {
                            multiplayer.onWinners(winners);
                        }
                        // Half a second after the snapshot is applied, a DispatchRunnable with
                        // kind 5 and the four card lists is posted on the main looper, even when
                        // some of the lists are null.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(multiplayer, cardsI, cardsJ, cardsK, cardsL, 5), 500);
                    } else if (type == LocalMultiplayer.Event.BID_DATA.ordinal()) {
                        String bidJson = (String) data.get("bid");
                        // BID_DATA carries only the bid under "bid" and applies it under the same
                        // lock as a full snapshot.
                        Bid bid = (Bid) new Gson().fromJson((String) data.get("bid"), Bid.class);
                        if (bid != null) {
                            synchronized (multiplayer) {
                                multiplayer.bid = bid;
                                multiplayer.onBidChanged();
                            }
                        }
                    } else if (type == LocalMultiplayer.Event.MOVES_DATA.ordinal()) {
                        String movesJson = (String) data.get("moves");
                        // MOVES_DATA applies only the moves and takes no lock here.
                        Moves moves = (Moves) new Gson().fromJson((String) data.get("moves"), Moves.class);
                        if (moves != null) {
                            multiplayer.onMovesUpdate(moves);
                        }
                    } else if (type == LocalMultiplayer.Event.CARD_DATA.ordinal()) {
                        String cardIdsJson = (String) data.get("card_ids");
                        String playerKeyValue = (String) data.get("playerKey");
                        // CARD_DATA names its seat under "playerKey"; both that key and the parsed
                        // cards must be non-null.
                        CardsIdsWithTime cards = (CardsIdsWithTime) new Gson().fromJson((String) data.get("card_ids"), CardsIdsWithTime.class);
                        String cardsPlayerKey = (String) data.get("playerKey");
                        if (!(cards == null || cardsPlayerKey == null)) {
                            // Cards for this client's own seat update its hand. Cards for another
                            // seat go to the callback only when one is registered and C is
                            // non-null: with playerKey "j", cards for seat "l" call
                            // onCardsForPlayer(cards, "l").
                            if (cardsPlayerKey.equals(multiplayer.playerKey)) {
                                multiplayer.onCardsUpdate(cards);
                            } else if (multiplayer.callback != null && cards.getC() != null) {
                                multiplayer.callback.onCardsForPlayer(cards.getC(), cardsPlayerKey);
                            }
                        }
                    } else if (type == LocalMultiplayer.Event.ROUND_DATA.ordinal()) {
                        String roundJson = (String) data.get("round");
                        // ROUND_DATA reads the winners from "round", the key the host writes in
                        // its broadcast.
                        Winners winners = (Winners) new Gson().fromJson((String) data.get("round"), Winners.class);
                        if (winners != null) {
                            multiplayer.onWinners(winners);
                        }
                    } else if (type == LocalMultiplayer.Event.CHAT_DATA.ordinal()) {
                        String chatValue = (String) data.get("chat");
                        String chat = (String) data.get("chat");
                        // The chat string goes to onTurnInfo, not to a chat callback; full chat
                        // messages arrive as PRIVATE_CHAT below.
                        if (chat != null) {
                            multiplayer.onTurnInfo(chat);
                        }
                    } else {
                        // The remaining types are checked in turn; a type that matches none of
                        // them is ignored.
                        LocalMultiplayer.Event autoBotEvent = LocalMultiplayer.Event.AUTO_BOT;
                        if (type == autoBotEvent.ordinal()) {
                            // AUTO_BOT data is keyed by the event's own name rather than a fixed
                            // key, matching how the host stores it.
                            String autoBotJson = (String) data.get(autoBotEvent.name());
                            AutoBot autoBot = (AutoBot) new Gson().fromJson((String) data.get(autoBotEvent.name()), AutoBot.class);
                            if (autoBot != null) {
                                multiplayer.onAutoBotUpdate(autoBot);
                            }
                        } else {
                            LocalMultiplayer.Event statusEvent = LocalMultiplayer.Event.MATCH_STATUS;
                            if (type == statusEvent.ordinal()) {
                                String statusValue = (String) data.get(statusEvent.name());
                                Integer status = null;
                                try {
                                    // parseInt throws on a missing or non-numeric value, and the
                                    // catch leaves status null so onMatchState is skipped: "3"
                                    // gives 3, while "x" or null gives nothing.
                                    int parsed = Integer.parseInt((String) data.get(statusEvent.name()));
                                    status = Integer.valueOf(parsed);
                                } catch (Exception ignored) {
                                }
                                if (status != null) {
                                    multiplayer.onMatchState(status);
                                }
                            } else if (type == LocalMultiplayer.Event.PRIVATE_CHAT.ordinal()) {
                                String chatJson = (String) data.get("chat");
                                // The chat message is parsed from "chat" and passed on with true;
                                // it is dropped when no callback is registered.
                                ChatMessage chatMessage = (ChatMessage) new Gson().fromJson((String) data.get("chat"), ChatMessage.class);
                                if (!(chatMessage == null || multiplayer.callback == null)) {
                                    multiplayer.callback.onChatMessage(chatMessage, true);
                                }
                            } else if (type == LocalMultiplayer.Event.GIFT_DATA.ordinal()) {
                                String giftValue = (String) data.get("gift");
                                // GIFT_DATA passes the "gift" string to onRoundResult.
                                String gift = (String) data.get("gift");
                                if (gift != null) {
                                    multiplayer.onRoundResult(gift);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Any other kind sends: the target is a LocalMultiplayer, the payload an Event and
                // the extra its data map, wrapped in a GameData with status true and the event's
                // ordinal, which the receiving kind 3 decodes.
                LocalMultiplayer localMultiplayer = (LocalMultiplayer) this.target;
                LocalMultiplayer.Event event = (LocalMultiplayer.Event) this.payload;
                HashMap data = (HashMap) this.extra;
                localMultiplayer.gameClient.send(new GameData(true, event.ordinal(), data));
                return;
            }
        }
    }
}
