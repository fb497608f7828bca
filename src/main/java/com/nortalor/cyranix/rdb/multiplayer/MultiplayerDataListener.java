/*
 * An androidx Observer whose kind decides which value arrives and how it is handled. Kinds 0, 1,
 * 10 and any unlisted value pass cards to onPlayerCards for seats "k", "l", "i" and "j". The other
 * kinds serialize the value under the key EventDispatchTask kind 3 reads for the same event,
 * broadcast it through gameServer, then call the same LocalMultiplayer handler a client calls on
 * receipt, so host and clients apply matching updates. Bid, moves and round updates lock the
 * multiplayer, as the client path does for bids.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import androidx.lifecycle.Observer;

import com.nortalor.cyranix.models.ChatMessage;
import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime;
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.utils.Utilities;

import java.util.HashMap;

public final class MultiplayerDataListener implements Observer {
    public final int kind;
    public final LocalMultiplayer multiplayer;

    public MultiplayerDataListener(LocalMultiplayer multiplayer, int kind) {
        this.kind = kind;
        this.multiplayer = multiplayer;
    }

    @Override
    public final void onChanged(Object value) {
        // host side: forwards each local change to the clients, then applies it locally
        switch (this.kind) {
            case 0:
                this.multiplayer.onPlayerCards("k", (CardsIdsWithTime) value);
                return;
            case 1:
                this.multiplayer.onPlayerCards("l", (CardsIdsWithTime) value);
                return;
            case 2: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                AutoBot autoBot = (AutoBot) value;
                // A null AutoBot is neither broadcast nor applied.
                if (autoBot != null) {
                    autoBot.toGsonString();
                }
                if (autoBot != null) {
                    Utilities.logD("LanSync", "Sending autoBot to client: " + autoBot.toGsonString());
                    HashMap hashMap = new HashMap();
                    LocalMultiplayer.Event event = LocalMultiplayer.Event.AUTO_BOT;
                    // The key is the event's own name, which EventDispatchTask looks up for
                    // AUTO_BOT.
                    hashMap.put(event.name(), autoBot.toGsonString());
                    localMultiplayer.gameServer.broadcast(event, hashMap);
                    localMultiplayer.onAutoBotUpdate(autoBot);
                    return;
                }
                return;
            }
            case 3: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                String chat = (String) value;
                HashMap hashMap = new HashMap();
                // Chat text travels under "chat" and is applied locally through onTurnInfo, just
                // as CHAT_DATA is handled on a client.
                hashMap.put("chat", chat);
                localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.CHAT_DATA, hashMap);
                localMultiplayer.onTurnInfo(chat);
                return;
            }
            case 4: {
                // A cleared status (null after closeConnections) is ignored, like a null bid.
                if (value == null) return;
                // The status goes to the clients under the event's own name, the key they decode.
                HashMap hashMap = new HashMap();
                hashMap.put(LocalMultiplayer.Event.MATCH_STATUS.name(), String.valueOf(value));
                this.multiplayer.gameServer.broadcast(LocalMultiplayer.Event.MATCH_STATUS, hashMap);
                // The value must be an Integer for this cast; clients reach the same onMatchState
                // after parsing the string sent here.
                this.multiplayer.onMatchState((Integer) value);
                return;
            }
            case 5: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                ChatMessage chatMessage = (ChatMessage) value;
                HashMap hashMap = new HashMap();
                // The message is sent as its Gson string under "chat" and shown locally with the
                // same true flag the client passes.
                hashMap.put("chat", chatMessage.toGsonString());
                localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.PRIVATE_CHAT, hashMap);
                RtmShared.RealTimeEventsCallBack realTimeEventsCallBack = localMultiplayer.callback;
                if (realTimeEventsCallBack != null) {
                    realTimeEventsCallBack.onChatMessage(chatMessage, true);
                    return;
                }
                return;
            }
            case 6: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                String gift = (String) value;
                HashMap hashMap = new HashMap();
                // Gift text goes out under "gift" and is applied locally through onRoundResult.
                hashMap.put("gift", gift);
                localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.GIFT_DATA, hashMap);
                localMultiplayer.onRoundResult(gift);
                return;
            }
            case 7: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                Bid bid = (Bid) value;
                if (bid != null) {
                    Utilities.logD("CB-LMP", "Sending bid to client: " + bid.toGsonString());
                    HashMap hashMap = new HashMap();
                    hashMap.put("bid", bid.toGsonString());
                    localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.BID_DATA, hashMap);
                    // Only the assignment and onBidChanged are inside the lock, after the
                    // broadcast; this is the lock that client BID_DATA and MATCH_DATA take in
                    // EventDispatchTask.
                    synchronized (localMultiplayer) {
                        localMultiplayer.bid = bid;
                        localMultiplayer.onBidChanged();
                    }
                    return;
                }
                return;
            }
            case 8: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                Moves moves = (Moves) value;
                // Unlike bids, moves are broadcast and applied while holding the multiplayer lock,
                // so two moves changes handled here cannot interleave their broadcast and
                // onMovesUpdate.
                synchronized (localMultiplayer) {
                    if (moves != null) {
                        moves.toGsonString();
                    }
                    if (moves != null) {
                        Utilities.logD("LanSync", "Sending moves to client: " + moves.toGsonString());
                        HashMap hashMap = new HashMap();
                        hashMap.put("moves", moves.toGsonString());
                        localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.MOVES_DATA, hashMap);
                        localMultiplayer.onMovesUpdate(moves);
                    }
                }
                return;
            }
            case 9: {
                LocalMultiplayer localMultiplayer = this.multiplayer;
                Winners winners = (Winners) value;
                synchronized (localMultiplayer) {
                    if (winners != null) {
                        winners.toGsonString();
                    }
                    if (winners != null) {
                        Utilities.logD("LanSync", "Sending winner(round) to client: " + winners.toGsonString());
                        HashMap hashMap = new HashMap();
                        // Winners go under "round", which the client parses into Winners for
                        // ROUND_DATA.
                        hashMap.put("round", winners.toGsonString());
                        localMultiplayer.gameServer.broadcast(LocalMultiplayer.Event.ROUND_DATA, hashMap);
                        localMultiplayer.onWinners(winners);
                    }
                }
                return;
            }
            case 10:
                // Kind 10 maps to seat "i"; kind 11 or any other unlisted value maps to seat "j".
                this.multiplayer.onPlayerCards("i", (CardsIdsWithTime) value);
                return;
            default:
                this.multiplayer.onPlayerCards("j", (CardsIdsWithTime) value);
                return;
        }
    }
}
