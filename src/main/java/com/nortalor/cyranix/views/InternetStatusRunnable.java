/*
 * Runs on the UI thread after RemoteConfigHandler sees a connectivity result, doing different work
 * for mode 0 and for any other mode. Mode 0 slides in the computer view for a visible online match
 * whose bottom player view is hidden; otherwise it shows a toast naming the connection state. Any
 * other mode hides the info panel and passes the connection state to a non-local multiplayer game
 * through onReconnectState.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.game.GameFragment;

public final class InternetStatusRunnable implements Runnable {
    public final int mode;
    public final InternetCheckContext owner;
    public final GameFragment fragment;

    public InternetStatusRunnable(InternetCheckContext activity, GameFragment gameFrag, int mode) {
        this.mode = mode;
        this.owner = activity;
        this.fragment = gameFrag;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity mainActivity = owner.activity;
                GameFragment gameFrag = fragment;
                // The slide-in path needs every condition at once: the fragment is visible, the
                // match is not offline, tutorial or Wi-Fi, and no bottom player view is shown. If
                // any one fails, the toast is shown.
                if (gameFrag.isVisible() && gameFrag.matchType != GameData.MatchType.MATCH_OFFLINE && gameFrag.matchType != GameData.MatchType.MATCH_TUTORIAL && gameFrag.matchType != GameData.MatchType.MATCH_WIFI_CYRANIX && (gameFrag.bottomPlayerView == null || !gameFrag.bottomPlayerView.isShown())) {
                    gameFrag.slideInComputerView();
                    return;
                }
                FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                StringBuilder sb = new StringBuilder("Internet ");
                // The field is read when the runnable runs, and the handler stores the new
                // connection state in it before posting, so the text matches the latest change.
                sb.append(mainActivity.isActivityVisible ? "Connected" : "Disconnected");
                customToast.message = sb.toString();
                customToast.show();
                return;
            default:
                GameFragment gameFrag2 = this.fragment;
                gameFrag2.hideInfoPanel();
                RdbMultiplayer rdbMultiplayer = gameFrag2.multiplayer;
                Boolean isLocalProviderConnection = null;
                if (rdbMultiplayer != null) {
                    isLocalProviderConnection = rdbMultiplayer.isLocal();
                }
                // A null multiplayer and a local provider both end without action. Only a
                // non-local connection gets the reconnect call.
                if (isLocalProviderConnection != null && !isLocalProviderConnection) {
                    gameFrag2.onReconnectState(this.owner.activity.isActivityVisible);
                    return;
                }
                return;
        }
    }
}
