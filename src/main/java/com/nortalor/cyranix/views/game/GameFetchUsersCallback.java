/*
 * Shows the stats of the current game for the player at one seat, once the match's Users arrive.
 * The local Player from the presenter supplies the name, country, avatar and deals, and GameHelper
 * looks up the stats, uid and a value in Users by that player's seat sequence. The rounds played
 * and the fragment's game mode are passed along to showCurrentGameStats.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import java.util.List;

public final class GameFetchUsersCallback implements RdbMultiplayer.FetchUsersCallBack {
    public final GameFragment fragment;
    public final Player.PlayerPosition position;
    public final String matchId;

    public GameFetchUsersCallback(GameFragment gameFragment, Player.PlayerPosition playerPosition, String matchId) {
        this.fragment = gameFragment;
        this.position = playerPosition;
        this.matchId = matchId;
    }

    @Override
    public final void onUsersFetched(Users users) {
        Utilities.logD("GF_move_", "onFetchUsers - " + users);
        GamePresenter gamePresenter = this.fragment.presenter;
        // A null presenter or a null position ends the call after the log line.
        if (gamePresenter != null) {
            Player.PlayerPosition playerPosition = this.position;
            if (playerPosition != null) {
                // The player returned for the position must be non-null, since its name is read at
                // once.
                Player player = gamePresenter.getPlayerAt(playerPosition);
                // Name, country and avatar come from the local Player. The fetched users supply
                // the stats, the uid and the app version, all looked up by the player's seat sequence.
                User user = new User(player.getName(), player.getCountry());
                user.setA(player.getAvatar());
                // True for every seat except PLAYER_BOTTOM, which gives false.
                boolean z = playerPosition != Player.PlayerPosition.PLAYER_BOTTOM;
                GameFragment gameFragment = this.fragment;
                // While the fragment is detached, the user built above is dropped and nothing is
                // shown.
                if (gameFragment.getActivity() != null) {
                    List<Deal> deals = player.getDeals();
                    int roundsPlayed = gameFragment.presenter.gameData.getRoundsPlayed();
                    // All three lookups use the same seat sequence against the same users.
                    MultiPlayerStats stats = GameHelper.getPlayerStats(users, player.getPlayerSeq());
                    String id = GameHelper.getPlayerUid(users, player.getPlayerSeq());
                    int mode = gameFragment.gameMode;
                    gameFragment.showCurrentGameStats(playerPosition, user, deals, player, roundsPlayed, stats, z, id, GameHelper.getPlayerValue(users, player.getPlayerSeq()), mode);
                }
            }
        }
    }
}
