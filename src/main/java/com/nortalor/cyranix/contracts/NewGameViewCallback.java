/*
 * Events a game view raises while a hand plays out: the deal, turns, bids, passes, played cards
 * and the end of the game. The two animate methods take a GameView.AnimationCallback along with
 * the card or position. onAnimationsFinished is a separate notice once the animations are done.
 */
package com.nortalor.cyranix.contracts;

import com.nortalor.cyranix.utils.CardDistribution;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

public interface NewGameViewCallback {
    void animateCardPlay(Card card, Player.PlayerPosition playerPosition, GameView.AnimationCallback animationCallback);

    void animatePlayerTurn(Player.PlayerPosition playerPosition, GameView.AnimationCallback animationCallback);

    void onAnimationsFinished();

    void onBidPlaced(int bid);

    void onCardPlayed(Card card);

    void onCardsDealt(CardDistribution cardDistribution);

    void onGameEnded();

    void onPlayerPassed(Player.PlayerPosition playerPosition);

    void onPlayerTurnStarted(Player.PlayerPosition playerPosition);

    void showCurrentPlayerCard();
}
