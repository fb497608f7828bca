/*
 * Holds one seat's state for a game and is Serializable: identity and display fields, bid and
 * hands made, cards held, Deal records and a per-deal score list with a running total.
 * calculateScore turns a bid and hands won into a deal score, addScore appends a score and updates
 * totalScore, and getScore reads scores back by 1-based deal number. resetScore and clearDeals
 * empty the score and deal records, and clearCurrentBid returns the bid to its unset marker.
 */
package com.nortalor.cyranix.views.game.models;

import androidx.annotation.Keep;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Player implements Serializable {

    private static final String TAG = Player.class.getSimpleName();

    public enum PlayerSequence {
        i,
        j,
        k,
        l
    }

    public enum PlayerPosition {
        PLAYER_BOTTOM,
        PLAYER_LEFT,
        PLAYER_TOP,
        PLAYER_RIGHT
    }

    public enum PlayerResult {
        WINNER,
        SECOND,
        THIRD,
        FOURTH;

        @Override
        public String toString() {
            return name();
        }
    }

    private String uId;
    private String name;
    private int badge;

    private PlayerPosition playerPosition;
    private PlayerSequence playerSeq;

    private float totalScore;
    private long noOfCoins;
    private List<Float> scoresList;
    /**
     * -2 marks that no bid has been placed; clearCurrentBid puts this value back.
     */
    private int currentBid = -2;
    private String voiceChatSupport;
    private int currentHandsMade;
    private int isVoiceChatOn;
    private PlayerResult result;
    private int avatarResId;
    private boolean autoPlay;
    private List<Deal> dealList;

    private List<Card> hand;

    private String country = "";
    private String avatar = "";

    /**
     * Creates empty score, deal and hand lists; the score list starts with capacity for
     * GameData.MAX_DEALS_IN_GAME entries.
     */
    public Player(Player.PlayerPosition playerPosition, String name) {
        this.playerPosition  = playerPosition;
        this.name = name;
        scoresList = new ArrayList<>(GameData.MAX_DEALS_IN_GAME);
        dealList = new ArrayList<>();
        hand = new ArrayList<>();
    }

    /**
     * Also records the turn sequence; only the score and deal lists are created here.
     */
    public Player(PlayerSequence playerSeq, Player.PlayerPosition playerPosition, String name) {
        this.playerSeq = playerSeq;
        this.playerPosition = playerPosition;
        this.name = name;
        scoresList = new ArrayList<>(GameData.MAX_DEALS_IN_GAME);
        dealList = new ArrayList<>();
    }

    public void addCardToHand(Card card) {
        // Null cards are skipped rather than stored.
        if(card != null) {
            hand.add(card);
        }
    }

    public void addDeal(Deal deal) {
        if(dealList != null && deal != null) {
            dealList.add(deal);
        }
    }

    /**
     * Adds a score for the current Deal to the List of scores
     */
    public String addScore(float score) {
        // Appending one score per deal keeps index N-1 matching deal N, which getScore relies on.
        scoresList.add(score);
        // The returned trace string holds the total before (sbcs) and after (sacf) this score.
        String sb = "sbcs:" + totalScore;
        totalScore += score;
        // Rounds the running total to two decimals so float drift does not build up: 3.1 plus 4.2
        // stays 7.3.
        totalScore = (float) (Math.round(totalScore * 100.0) / 100.0);
        sb += ",sacf:" + totalScore;
        return sb;
    }

    /**
     * Meeting the bid exactly scores the bid; each extra hand adds 0.1, so bid 4 with 6 won gives
     * 4.2; falling short scores minus the bid, so bid 4 with 2 won gives -4. Reads no player
     * state.
     */
    public float calculateScore(int bidMade, int handsWon) {

        float score;; // The total final score

        if(bidMade == handsWon) {
            score = bidMade;
        } else if(bidMade < handsWon) {
            score = (handsWon - bidMade) * 0.1f + bidMade;
        } else if(bidMade > handsWon) {
            score = bidMade * (-1);
        } else {
            score = 0;
        }

        return score;
    }

    public void clearCurrentBid() {
        currentBid = -2;
    }

    public void clearDeals() {
        if(dealList != null) {
            dealList.clear();
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarResId() {
        // Non-positive ids fall back to the R.drawable.m5 default avatar.
        return avatarResId <= 0 ? R.drawable.m5 : avatarResId;
    }

    public int getBadge() {
        return badge;
    }

    public String getCountry() {
        return country;
    }

    public int getCurrentBid() {
        return currentBid;
    }

    public int getCurrentHandsMade() {
        return currentHandsMade;
    }

    public List<Deal> getDeals() {
        return dealList;
    }

    public List<Card> getHand() {
        return hand;
    }

    public int getIsVoiceChatOn() {
        return isVoiceChatOn;
    }

    public String getName() {
        return name;
    }

    public long getNoOfCoins() {
        return noOfCoins;
    }

    public PlayerPosition getPlayerPosition() {
        return playerPosition;
    }

    public PlayerSequence getPlayerSeq() {
        return playerSeq;
    }

    public PlayerResult getResult() {
        return result;
    }

    public float getScore(int dealNumber) {
        float score = 0.0f;
        // dealNumber is 1-based and must be at least 1; deals not yet scored return 0.
        if(dealNumber <= scoresList.size()) {
            score = scoresList.get(dealNumber - 1);
        }
        Utilities.logD(TAG, "Round : getScore() - score = " + score);
        return score;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public String getVoiceChatSupport() {
        return voiceChatSupport;
    }

    public String getuId() {
        return uId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Keeps the caller's list itself, so later changes through either reference are shared.
     */
    public void resetDeals(List<Deal> dealList) {
        this.dealList = dealList;
    }

    public void resetScore() {
        // Recreates the list if it is null so later addScore calls have somewhere to append.
        if(scoresList != null) {
            scoresList.clear();
        } else {
            scoresList = new ArrayList<>();
        }
        totalScore = 0;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarResId(int avatarResId) {
        this.avatarResId = avatarResId;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrentBid(int currentBid, boolean isSpadeMode) {
        // A bid that GamePresenter.isValidBid rejects for the current mode is stored as 1 rather
        // than refused.
        if(GamePresenter.isValidBid(currentBid, isSpadeMode)) {
            this.currentBid = currentBid;
        } else {
            this.currentBid = 1;
        }
    }

    public void setCurrentHandsMade(int currentHandsMade) {
        this.currentHandsMade = currentHandsMade;
    }

    public void setIsVoiceChatOn(int isVoiceChatOn) {
        this.isVoiceChatOn = isVoiceChatOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfCoins(long noOfCoins) {
        this.noOfCoins = noOfCoins;
    }

    public void setResult(PlayerResult result) {
        this.result = result;
    }

    public void setTotalScore(long totalScore) {
        // Takes a whole number, so a fractional total like those addScore builds cannot be set
        // here.
        this.totalScore = totalScore;
    }

    public void setVoiceChatSupport(String voiceChatSupport) {
        this.voiceChatSupport = voiceChatSupport;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    @Override
    public String toString() {
        return "Player{" +
                "uId='" + uId + '\'' +
                ", name='" + name + '\'' +
                ", badge=" + badge +
                ", playerPosition=" + playerPosition +
                ", playerSeq=" + playerSeq +
                ", totalScore=" + totalScore +
                ", noOfCoins=" + noOfCoins +
                ", scoresList=" + scoresList +
                ", currentBid=" + currentBid +
                ", voiceChatSupport='" + voiceChatSupport + '\'' +
                ", currentHandsMade=" + currentHandsMade +
                ", isVoiceChatOn=" + isVoiceChatOn +
                ", result=" + result +
                ", avatarResId=" + avatarResId +
                ", autoPlay=" + autoPlay +
                ", dealList=" + dealList +
                ", country='" + country + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
