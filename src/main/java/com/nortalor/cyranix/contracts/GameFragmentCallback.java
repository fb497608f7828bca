/*
 * Operations the game screen exposes for driving a card game: dealing, bidding, playing cards,
 * trick winners, scoring dialogs and the round lifecycle. Players are addressed by
 * Player.PlayerPosition throughout. isRoundOver is the only method that returns a value, so it is
 * how a caller asks the screen about the state of the round.
 */
package com.nortalor.cyranix.contracts;

import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GameFragmentCallback {
    void clearPlayerBid(Player.PlayerPosition playerPosition);

    void clearTable();

    void dealCards(Player.PlayerPosition playerPosition, Deal deal);

    void endGame();

    boolean isRoundOver();

    void markPlayerPassed(Player.PlayerPosition playerPosition);

    void playCard(Card card, boolean animate);

    void resetRound();

    void setPlayerActive(Player.PlayerPosition playerPosition, boolean active);

    void showBidDialog(int maxBid, MakeABidDialog.OnBidSuccessListener onBidSuccessListener, Player.PlayerPosition playerPosition);

    /**
     * Messages are typed as Player objects here, while showTeamScoreDialog takes a raw List.
     */
    void showMessageDialog(List<Player> messages, int round, boolean cancelable, DialogCancelListener dialogCancelListener, boolean gameOver, String title);

    void showPlayerBid(Player.PlayerPosition playerPosition, int bid, boolean animate, int tricks);

    /**
     * Takes a raw HashMap, so its key and value types are not checked at compile time.
     */
    void showScoreboard(HashMap generatePlayersInfo, boolean gameOver);

    /**
     * Differs from showMessageDialog by taking a SpadeTeamScore instead of a title string.
     */
    void showTeamScoreDialog(List messages, int round, boolean cancelable, DialogCancelListener dialogCancelListener, boolean gameOver, SpadeTeamScore spadeTeamScore);

    void showTrickWinner(int teamIndex, Player.PlayerPosition winningPlayer);

    void startNewRound();

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void updateRoundHistory(ArrayList history);

    void highlightPlayer(Player.PlayerPosition playerPosition);
}
