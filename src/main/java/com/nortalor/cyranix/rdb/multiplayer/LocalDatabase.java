/*
 * Runs a four-seat card game locally and keeps its state in LiveData holders. distributeCards
 * deals 13 card ids to each of the seats i, j, k and l. setBid merges each seat's bid into one
 * deck; once all four are in, it resets the move counter and schedules a moves write. receiveMove
 * merges each played card, removes it from that seat's hand through applyMoveToCards, and then
 * calls processMove, which scores the trick once all four cards are down and closes the round
 * after 13 tricks. Later steps run as delayed tasks through AsyncUtil.delayLaunch, not inline.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import androidx.lifecycle.MutableLiveData;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot;
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.nortalor.cyranix.rdb.multiplayer.misc.Deck;
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.multiplayer.misc.Round;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.rdb.util.AsyncUtil;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LocalUtils;
import com.nortalor.cyranix.utils.CardDistributionLogic;
import com.nortalor.cyranix.utils.CardUtils;

import formatters.BidMessageFormatter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * setBid and receiveMove are synchronized on this instance, but the LiveData setValue calls made
 * here must still run on the main thread.
 */
public class LocalDatabase {

    /* ====================================================== */
    /* CORE CLASSES */
    /* ====================================================== */

    public static class LocalCardsListener {
        /**
         * Each seat's LiveData carries a CardsIdsWithTime: the hand's ids plus the deadline set in
         * distributeCards. applyMoveToCards republishes an edited copy after each play.
         */
        public final MutableLiveData seatListenerI = new MutableLiveData();
        public final MutableLiveData seatListenerJ = new MutableLiveData();
        public final MutableLiveData seatListenerK = new MutableLiveData();
        public final MutableLiveData seatListenerL = new MutableLiveData();
    }

    /* ====================================================== */
    /* STATE */
    /* ====================================================== */

    public Users users;

    public final PlayerStatus playerStatus = new PlayerStatus();

    /**
     * Holds the current Bid. setBid publishes copies of it, and processMove reads each seat's
     * entry in its deck when scoring a round.
     */
    public final MutableLiveData bidHolder = new MutableLiveData();

    /**
     * Holds the current Moves: the first one received is stored as it is, and later ones are
     * stored as merged copies.
     */
    public final MutableLiveData moveHolder = new MutableLiveData();

    /**
     * processMove needs this Winners record at round end and writes each round's scores into it.
     */
    public final MutableLiveData winnersHolder = new MutableLiveData();

    public final MutableLiveData roomHolder = new MutableLiveData();

    public final MutableLiveData chatHolder = new MutableLiveData();

    /**
     * Starts with a new AutoBot; updateBot still creates one if the value has been cleared.
     */
    public final MutableLiveData botHolder = new MutableLiveData(new AutoBot());

    public final MutableLiveData timerHolder = new MutableLiveData();

    public final MutableLiveData resultHolder = new MutableLiveData();

    /* ====================================================== */
    /* LISTENERS */
    /* ====================================================== */

    public final LocalCardsListener cardsListener = new LocalCardsListener();

    public String playerIdI = "";
    public String playerIdJ = "";
    public String playerIdK = "";
    public String playerIdL = "";

    /**
     * Plain lists of each seat's 13 dealt ids, filled by distributeCards; applyMoveToCards leaves
     * them unchanged when a card is played.
     */
    public final ArrayList cardsSeatI = new ArrayList<>();
    public final ArrayList cardsSeatJ = new ArrayList<>();
    public final ArrayList cardsSeatK = new ArrayList<>();
    public final ArrayList cardsSeatL = new ArrayList<>();

    /* ====================================================== */
    /* INIT */
    /* ====================================================== */

    public LocalDatabase() {
        users = new Users();
        users.setB(0);
    }

    /* ====================================================== */
    /* INTERNAL HELPERS */
    /* ====================================================== */

    public static void toCardList(CardIds cards, ArrayList list) {
        // Clearing first makes a new deal replace the hand instead of appending to it; the 13 ids
        // then go in getter order E to Q, so index 0 is E and index 12 is Q.
        list.clear();
        list.add(cards.getE());
        list.add(cards.getF());
        list.add(cards.getG());
        list.add(cards.getH());
        list.add(cards.getI());
        list.add(cards.getJ());
        list.add(cards.getK());
        list.add(cards.getL());
        list.add(cards.getM());
        list.add(cards.getN());
        list.add(cards.getO());
        list.add(cards.getP());
        list.add(cards.getQ());
    }

    /* ====================================================== */
    /* TRICK PROCESSING */
    /* ====================================================== */

    public final void processMove(Moves all_moves) {

        // A trick is scored only once all four seats hold a card; an earlier call returns and
        // changes nothing.
        if (all_moves.getI() == null ||
                all_moves.getJ() == null ||
                all_moves.getK() == null ||
                all_moves.getL() == null) {
            return;
        }

        String lastPlayerKey;
        String winnerPlayer;
        String lastPlayer;

        // z names the seat whose card arrived last; Lc records it as that seat, an underscore and
        // its card, e.g. z='k' gives "k_" followed by K's value. The seat after z in the i, j, k,
        // l cycle supplies the suit used below, and any other z throws.
        String zone = all_moves.getZ();
        if ("i".equals(zone)) {
            lastPlayerKey = "i_" + all_moves.getI();
            lastPlayer = "j";
        } else if ("j".equals(zone)) {
            lastPlayerKey = "j_" + all_moves.getJ();
            lastPlayer = "k";
        } else if ("k".equals(zone)) {
            lastPlayerKey = "k_" + all_moves.getK();
            lastPlayer = "l";
        } else if ("l".equals(zone)) {
            lastPlayerKey = "l_" + all_moves.getL();
            lastPlayer = "i";
        } else {
            throw new IllegalArgumentException("Received moves doesn't has lastPlayer key");
        }

        BaseCard cardI = CardUtils.fromCardId(all_moves.getI());
        BaseCard cardJ = CardUtils.fromCardId(all_moves.getJ());
        BaseCard cardK = CardUtils.fromCardId(all_moves.getK());
        BaseCard cardL = CardUtils.fromCardId(all_moves.getL());

        // Ranking uses the enum ordinal of the card value. Adding 100 for spades puts any spade
        // above any non-spade, even one with the 50 bonus, as long as every ordinal stays below
        // 50.
        int valueI = cardI.getCardValue().ordinal();
        int valueJ = cardJ.getCardValue().ordinal();
        int valueK = cardK.getCardValue().ordinal();
        int valueL = cardL.getCardValue().ordinal();

        if (cardI.getSuitValue() == BaseCard.CardSuit.SPADES) valueI += 100;
        if (cardJ.getSuitValue() == BaseCard.CardSuit.SPADES) valueJ += 100;
        if (cardK.getSuitValue() == BaseCard.CardSuit.SPADES) valueK += 100;
        if (cardL.getSuitValue() == BaseCard.CardSuit.SPADES) valueL += 100;

        // All four cards are spades: the highest card wins outright
        int min = BidMessageFormatter.minOf(valueI, valueJ, valueK, valueL);
        if (min >= 100) {
            int maximum = Math.max(valueI, Math.max(valueJ, Math.max(valueK, valueL)));
            // A tie goes to the first seat in i, j, k, l order that holds the maximum.
            if (maximum == valueI) winnerPlayer = "i";
            else if (maximum == valueJ) winnerPlayer = "j";
            else if (maximum == valueK) winnerPlayer = "k";
            else winnerPlayer = "l";

        } else {
            // Cards of the led suit also get 50 added. If spades were led, a spade gets 150 on
            // top of its ordinal.
            BaseCard.CardSuit suit;
            // Example: z='i' reads J's suit. With ordinals I=5 hearts, J=10 diamonds, K=2 spades
            // and L=12 hearts, the values become 5, 60, 102 and 12, so k wins.
            if ("i".equals(lastPlayer)) suit = cardI.getSuitValue();
            else if ("j".equals(lastPlayer)) suit = cardJ.getSuitValue();
            else if ("k".equals(lastPlayer)) suit = cardK.getSuitValue();
            else suit = cardL.getSuitValue();

            if (cardI.getSuitValue() == suit) valueI += 50;
            if (cardJ.getSuitValue() == suit) valueJ += 50;
            if (cardK.getSuitValue() == suit) valueK += 50;
            if (cardL.getSuitValue() == suit) valueL += 50;

            int maximum = Math.max(valueI, Math.max(valueJ, Math.max(valueK, valueL)));
            if (maximum == valueI) winnerPlayer = "i";
            else if (maximum == valueJ) winnerPlayer = "j";
            else if (maximum == valueK) winnerPlayer = "k";
            else winnerPlayer = "l";
        }

        // Clearing the four cards and z makes any later call stop at the guard above until a new
        // trick is complete.
        all_moves.setLc(lastPlayerKey);
        all_moves.setW(winnerPlayer);
        all_moves.setI(null);
        all_moves.setJ(null);
        all_moves.setK(null);
        all_moves.setL(null);
        all_moves.setZ(null);

        // The winner's trick count (N for i, O for j, P for k, Q for l) starts at 1 if it is still
        // null.
        switch (winnerPlayer) {
            case "i":
                all_moves.setN(all_moves.getN() == null ? 1 : all_moves.getN() + 1);
                break;
            case "j":
                all_moves.setO(all_moves.getO() == null ? 1 : all_moves.getO() + 1);
                break;
            case "k":
                all_moves.setP(all_moves.getP() == null ? 1 : all_moves.getP() + 1);
                break;
            case "l":
                all_moves.setQ(all_moves.getQ() == null ? 1 : all_moves.getQ() + 1);
                break;
            default:
                throw new IllegalStateException("No winner found. Something went wrong.");
        }

        // C goes up by one so that receiveMove elsewhere can reject older states, and T gets a
        // one-second deadline.
        all_moves.setU(winnerPlayer);
        all_moves.setC(all_moves.getC() + 1);
        all_moves.setT(System.currentTimeMillis() + 1000);

        // MovesWriteTask in mode 0 writes a copy of the trick result after 300 ms.
        Moves moves = all_moves.makeCopy();
        AsyncUtil.delayLaunch(new MovesWriteTask(this, moves, 0), 300);

        // The four trick counts are summed, with null counted as 0. Thirteen tricks, one for each
        // card of the 13-card hands, end the round; e.g. 4+3+5+1=13.
        int count = (all_moves.getN() == null ? 0 : all_moves.getN()) +
                    (all_moves.getO() == null ? 0 : all_moves.getO()) +
                    (all_moves.getP() == null ? 0 : all_moves.getP()) +
                    (all_moves.getQ() == null ? 0 : all_moves.getQ());

        if (count >= 13) {
            Winners winners = (Winners) winnersHolder.getValue();
            Bid currentBid = (Bid) bidHolder.getValue();

            // Round end needs the Winners and Bid holders to be filled already; if either is empty
            // it throws instead of scoring.
            if (moves == null || winners == null || currentBid == null) {
                throw new IllegalStateException("Last Move/Winner/Bid must not be null.");
            }

            moves.setLc(null);
            moves.setI(null);
            moves.setJ(null);
            moves.setK(null);
            moves.setL(null);
            moves.setZ(null);
            moves.setW(winnerPlayer);

            // Scores are stored only when currentRound is 1 to 5; any other value stores nothing
            // for that round.
            int currentRound = winners.getR();
            int totalRound = winners.getL();

            Deck deck = currentBid.getD();

            // LocalUtils.computeScore works out each seat's score from that seat's entry in the
            // bid deck and the number of tricks it took.
            float scoreI = LocalUtils.computeScore(deck.getI(), moves.getN());
            float scoreJ = LocalUtils.computeScore(deck.getJ(), moves.getO());
            float scoreK = LocalUtils.computeScore(deck.getK(), moves.getP());
            float scoreL = LocalUtils.computeScore(deck.getL(), moves.getQ());

            Round round_obj = new Round();
            round_obj.setI(scoreI);
            round_obj.setJ(scoreJ);
            round_obj.setK(scoreK);
            round_obj.setL(scoreL);

            if (currentRound == 1) winners.setR1(round_obj);
            else if (currentRound == 2) winners.setR2(round_obj);
            else if (currentRound == 3) winners.setR3(round_obj);
            else if (currentRound == 4) winners.setR4(round_obj);
            else if (currentRound == 5) winners.setR5(round_obj);

            // More rounds remain. The trick counts are cleared, U on both moves and bid is set to
            // the trick winner, and the bid is reset with a new Deck and a seven-second deadline.
            if (currentRound < totalRound) {
                moves.setN(null);
                moves.setO(null);
                moves.setP(null);
                moves.setQ(null);
                moves.setU(winnerPlayer);
                moves.setT(System.currentTimeMillis() + 500);
                moves.setR(currentRound + 1);

                winners.setR(winners.getR() + 1);
                currentBid.setD(new Deck());
                currentBid.setZ(null);
                currentBid.setU(winnerPlayer);
                currentBid.setS(0);
                currentBid.setM(1);
                currentBid.setT(System.currentTimeMillis() + 7000);

                moves.setC(-2);

                // Moves and winners are dispatched after 500 ms, and the reset bid after 3000 ms,
                // so the round result is scheduled before bidding reopens.
                AsyncUtil.delayLaunch(new EventDispatchTask(0, LocalDatabase.this, moves, winners), 500);
                AsyncUtil.delayLaunch(new MultiplayerTask(0, LocalDatabase.this, currentBid), 3000);

            } else {
                // Last round: the round counter is still advanced, LocalUtils.computeWinners
                // completes the record, and the event task is scheduled 200 ms before the winners
                // task.
                winners.setR(winners.getR() + 1);
                LocalUtils.computeWinners(winners);

                AsyncUtil.delayLaunch(new EventDispatchTask(1, LocalDatabase.this, moves, currentBid), 400);
                AsyncUtil.delayLaunch(new MultiplayerTask(1, LocalDatabase.this, winners), 600);
            }
        }
    }

    /* ====================================================== */
    /* INITIAL CARD DISTRIBUTION */
    /* ====================================================== */

    public final void distributeCards() {

        // All four hands share one deadline, four seconds from now.
        long expireAt = System.currentTimeMillis() + 4000;

        CardDistributionLogic distribution = new CardDistributionLogic();

        CardsIdsWithTime cardsI = new CardsIdsWithTime();
        cardsI.setC(distribution.firstHandIds);
        cardsI.setT(expireAt);

        CardsIdsWithTime cardsJ = new CardsIdsWithTime();
        cardsJ.setC(distribution.secondHandIds);
        cardsJ.setT(expireAt);

        CardsIdsWithTime cardsK = new CardsIdsWithTime();
        cardsK.setC(distribution.thirdHandIds);
        cardsK.setT(expireAt);

        CardsIdsWithTime cardsL = new CardsIdsWithTime();
        cardsL.setC(distribution.fourthHandIds);
        cardsL.setT(expireAt);


        CardIds idsI = cardsI.getC();
        CardIds idsJ = cardsJ.getC();
        CardIds idsK = cardsK.getC();
        CardIds idsL = cardsL.getC();


        // The plain lists are filled before the LiveData values are set, so an observer that
        // reacts to a seat already finds its list filled.
        toCardList(idsI, cardsSeatI);
        toCardList(idsJ, cardsSeatJ);
        toCardList(idsK, cardsSeatK);
        toCardList(idsL, cardsSeatL);

        cardsListener.seatListenerI.setValue(cardsI);
        cardsListener.seatListenerJ.setValue(cardsJ);
        cardsListener.seatListenerK.setValue(cardsK);
        cardsListener.seatListenerL.setValue(cardsL);


    }

    /**
     * Returns null for any seat other than i, j, k or l, and before distributeCards has run.
     */
    public final CardsIdsWithTime getCardsTimeForSeat(String seat) {
        if ("i".equals(seat)) return (CardsIdsWithTime) cardsListener.seatListenerI.getValue();
        if ("j".equals(seat)) return (CardsIdsWithTime) cardsListener.seatListenerJ.getValue();
        if ("k".equals(seat)) return (CardsIdsWithTime) cardsListener.seatListenerK.getValue();
        if ("l".equals(seat)) return (CardsIdsWithTime) cardsListener.seatListenerL.getValue();
        return null;
    }


    /**
     * Only the four names change, each passed through CommonUtil.decodeName on the copy; the users
     * field itself is not reassigned.
     */
    public final Users getUsersCopy() {
        Users usersCopy = users.makeCopy();
        usersCopy.setN1(CommonUtil.decodeName(users.getN1()));
        usersCopy.setN2(CommonUtil.decodeName(users.getN2()));
        usersCopy.setN3(CommonUtil.decodeName(users.getN3()));
        usersCopy.setN4(CommonUtil.decodeName(users.getN4()));
        return usersCopy;
    }

    /* ====================================================== */
    /* AUTO BOT */
    /* ====================================================== */

    public final void updateBot(Integer d, String playerId) {
        // A null id changes nothing. Ids other than e, f, g and h still republish the bot
        // unchanged.
        if (playerId == null) return;

        AutoBot bot = (AutoBot) botHolder.getValue();
        if (bot == null) bot = new AutoBot();

        switch (playerId) {
            case "e": bot.setE(d); break;
            case "f": bot.setF(d); break;
            case "g": bot.setG(d); break;
            case "h": bot.setH(d); break;
        }
        bot.toGsonString();
        botHolder.setValue(bot.makeCopy());
    }

    /* ====================================================== */
    /* BIDDING ENGINE */
    /* ====================================================== */

    public final synchronized void setBid(Bid newBid) {
        // A null bid clears the holder and skips the merge.
        if (newBid == null) {
            bidHolder.setValue(null);
            return;
        }

        Bid oldBid = (Bid) bidHolder.getValue();

        if (oldBid != null) {
            Deck mergedDeck = oldBid.getD();

            if (mergedDeck == null) {
                mergedDeck = newBid.getD();
            } else {
                Deck incomingDeck = newBid.getD();
                if (incomingDeck.getI() != null) mergedDeck.setI(incomingDeck.getI());
                else if (incomingDeck.getJ() != null) mergedDeck.setJ(incomingDeck.getJ());
                else if (incomingDeck.getK() != null) mergedDeck.setK(incomingDeck.getK());
                else if (incomingDeck.getL() != null) mergedDeck.setL(incomingDeck.getL());
            }

            newBid.setD(mergedDeck);
        }

        Deck deck = newBid.getD();

        // All four seats have bid. Z and T are cleared and S becomes -1. The current moves get C=0
        // and a one-second deadline, and MovesWriteTask writes them in mode 1 after 500 ms.
        if (deck != null && deck.getI() != null && deck.getJ() != null &&
            deck.getK() != null && deck.getL() != null) {

            newBid.setZ(null);
            newBid.setT(null);
            newBid.setS(-1);

            Moves currentMoves = (Moves) moveHolder.getValue();
            if (currentMoves != null) {
                currentMoves.setT(System.currentTimeMillis() + 1000);
                currentMoves.setC(0);
                AsyncUtil.delayLaunch(new MovesWriteTask(this, currentMoves, 1), 500);
            }

        } else {
            // Until every seat has bid, each update gives the next bid 1.5 seconds.
            newBid.setT(System.currentTimeMillis() + 1500);
        }

        bidHolder.setValue(newBid.makeCopy());
    }


    /**
     * Applies a move to the appropriate seat cards and updates holders.
     */
    public final void applyMoveToCards(Moves moves) {
        // Seat z's value in the move is the slot cleared from that seat's hand. It is unboxed to
        // int, so it must not be null, and the seat must already hold cards or requireNonNull
        // throws. clearPlayedCard edits the makeCopy result, not the published value. Any other z
        // leaves every hand as it was.
        String zone = moves.getZ();
        if ("i".equals(zone)) {
            int slot = moves.getI();
            CardsIdsWithTime oldCards = (CardsIdsWithTime) cardsListener.seatListenerI.getValue();
            Objects.requireNonNull(oldCards);
            CardsIdsWithTime updatedCards = oldCards.makeCopy();
            LocalUtils.clearPlayedCard(slot, updatedCards);
            cardsListener.seatListenerI.setValue(updatedCards);
        } else if ("j".equals(zone)) {
            int slot = moves.getJ();
            CardsIdsWithTime oldCards = (CardsIdsWithTime) cardsListener.seatListenerJ.getValue();
            Objects.requireNonNull(oldCards);
            CardsIdsWithTime updatedCards = oldCards.makeCopy();
            LocalUtils.clearPlayedCard(slot, updatedCards);
            cardsListener.seatListenerJ.setValue(updatedCards);
        } else if ("k".equals(zone)) {
            int slot = moves.getK();
            CardsIdsWithTime oldCards = (CardsIdsWithTime) cardsListener.seatListenerK.getValue();
            Objects.requireNonNull(oldCards);
            CardsIdsWithTime updatedCards = oldCards.makeCopy();
            LocalUtils.clearPlayedCard(slot, updatedCards);
            cardsListener.seatListenerK.setValue(updatedCards);
        } else if ("l".equals(zone)) {
            int slot = moves.getL();
            CardsIdsWithTime oldCards = (CardsIdsWithTime) cardsListener.seatListenerL.getValue();
            Objects.requireNonNull(oldCards);
            CardsIdsWithTime updatedCards = oldCards.makeCopy();
            LocalUtils.clearPlayedCard(slot, updatedCards);
            cardsListener.seatListenerL.setValue(updatedCards);
        }
    }

    /* ====================================================== */
    /* MOVE HANDLING */
    /* ====================================================== */
    public final synchronized void receiveMove(Moves incoming_moves) {

        // The first move received is only stored, not scored.
        Moves moves = (Moves) moveHolder.getValue();
        if (moves == null) {
            moveHolder.setValue(incoming_moves);
            return;
        }

        if (incoming_moves != null) {
            // Stale or repeated states are dropped because C must be strictly greater than the
            // stored C: a stored 5 rejects 5 and accepts 6.
            if (incoming_moves.getC() <= moves.getC()) return;

            // The card leaves the seat's hand before the merge.
            applyMoveToCards(incoming_moves);

            moves.setU(incoming_moves.getU());
            moves.setC(incoming_moves.getC());
            moves.setT(System.currentTimeMillis() + 1000);
            moves.setZ(incoming_moves.getZ());
            moves.setR(incoming_moves.getR());

            // Only seats that carry a card overwrite the stored ones, so cards played earlier in
            // the trick stay until processMove clears them.
            if (incoming_moves.getI() != null) moves.setI(incoming_moves.getI());
            if (incoming_moves.getJ() != null) moves.setJ(incoming_moves.getJ());
            if (incoming_moves.getK() != null) moves.setK(incoming_moves.getK());
            if (incoming_moves.getL() != null) moves.setL(incoming_moves.getL());
        }

        // The holder gets a copy of the merged trick, and processMove then edits the stored
        // object, not that copy. A null incoming move reaches this point too and runs the stored
        // moves through processMove again.
        moveHolder.setValue(moves.makeCopy());
        processMove(moves);
    }
}
