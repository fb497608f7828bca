/*
 * Callbacks tied to one seat. onGiftSelected sends the chosen gift through the multiplayer object,
 * either to that seat's player sequence or as a gift to all, logs the coin spend and advances a
 * daily task. onUsersFetched looks up the seat's ids in the fetched users and sends a friend
 * request when checkBuddyRequest returns a value. Both read the seat's player from the presenter
 * at the time of the call.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.contracts.GiftSlectionListener;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import java.util.HashMap;

public final class GameFragmentPlayerCallbacks implements RdbMultiplayer.FetchUsersCallBack, GiftSlectionListener {
    public final GameFragment fragment;
    public final Player.PlayerPosition position;

    public GameFragmentPlayerCallbacks(GameFragment gameFragment, Player.PlayerPosition playerPosition) {
        this.fragment = gameFragment;
        this.position = playerPosition;
    }

    @Override // com.nortalor.cyranix.contracts.GiftSlectionListener
    public void onGiftSelected(int coins, String gift, boolean isAll) {
        GameFragment gameFragment = this.fragment;
        GamePresenter gamePresenter = gameFragment.presenter;
        // With no presenter or no multiplayer object, no gift is sent, so no spend is logged and
        // no task advanced.
        if (gamePresenter != null) {
            Player.PlayerPosition playerPosition = this.position;
            Player.PlayerSequence playerSeq = gamePresenter.getPlayerAt(playerPosition).getPlayerSeq();
            gameFragment.presenter.getPlayerAt(Player.PlayerPosition.PLAYER_BOTTOM).getPlayerSeq();
            if (gameFragment.multiplayer != null) {
                // Gifts that pass isSpecialCode also set the used-new-gifts flag and later advance
                // the friend task instead of the gift task.
                if (CommonUtil.isSpecialCode(gift)) {
                    Storage.getInstance().setUserUsedNewGifts(true);
                }
                if (isAll) {
                    // When isAll is set, null is passed in place of a recipient; otherwise the
                    // enum name of the seat's sequence is passed.
                    gameFragment.multiplayer.onPlayerUpdate(null, gift);
                    gameFragment.multiplayer.getClass();
                } else {
                    gameFragment.multiplayer.onPlayerUpdate(playerSeq.name(), gift);
                    gameFragment.multiplayer.getClass();
                }
                AnalyticsHelper.logSpendVirtualCurrency(coins, "Gifts");
                GoRewards.INSTANCE.getClass();
                // Daily tasks advance only when GoRewards has a server URL; if the chosen task is
                // null, nothing is unlocked.
                if (GoRewards.hasServerUrl()) {
                    DTTask dTTask = CommonUtil.isSpecialCode(gift) ? DailyTaskManager.getInstance().friendTask : DailyTaskManager.getInstance().giftTask;
                    if (dTTask != null) {
                        HashMap hashMap = new HashMap();
                        // A gift to all counts as 3 toward the task, a single gift as 1.
                        hashMap.put("counts", isAll ? 3 : 1);
                        DailyTaskManager.getInstance().unlockTask(dTTask, hashMap);
                    }
                }
            }
        }
    }

    @Override // com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer.FetchUsersCallBack
    public void onUsersFetched(Users users) {
        GameFragment gameFragment = this.fragment;
        GamePresenter gamePresenter = gameFragment.presenter;
        Player.PlayerPosition playerPosition = this.position;
        Player playerAt = gamePresenter.getPlayerAt(playerPosition);
        String checkBuddyRequest = gameFragment.checkBuddyRequest(playerPosition, GameHelper.getPlayerId(users, playerAt.getPlayerSeq()), GameHelper.getPlayerUid(users, playerAt.getPlayerSeq()));
        // A null result means no request is sent; a non-null result is passed on with the seat
        // player's name, country and avatar.
        if (checkBuddyRequest != null) {
            gameFragment.sendFriendRequest(playerAt.getName(), playerAt.getCountry(), playerAt.getAvatar(), checkBuddyRequest);
        }
    }
}
