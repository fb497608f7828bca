/*
 * Actions the lobby asks of its host: tables and rooms, refresh, starting a match, profile, rules,
 * logout and back navigation.
 */
package com.nortalor.cyranix.contracts;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.views.dialogs.DialogManager;
import com.nortalor.cyranix.views.main.LobbyFragment;

import java.util.ArrayList;

public interface LobbyInteractionListener {
    void onCreateTable();

    void onRefresh();

    void onBackPressed2();

    void onPlayClicked();

    /**
     * This is the only method here that returns a value, a boolean.
     */
    boolean showExitDialog(LobbyFragment lobbyFragment, DialogManager.OnDismissListener onDismissListener);

    void onLogout();

    void onProfileClicked();

    void onRoomSelected(int maxPlayers, int level);

    void startMatch(ArrayList players, GameData.MatchType matchType);

    void onShowRules();
}
