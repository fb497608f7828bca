/*
 * Receives coin-count changes from the game backend, writes the new count into the cached user
 * stats held by Storage, and shows a compact form of it in the lobby coin text view of the given
 * activity.
 */
package com.nortalor.cyranix.views;

import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.utils.Utilities;

public final class CoinCountListener implements GoBackend.CoinListener {
    public CoinCountListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onCoinsChanged(long coinCount) {
        // This is null when the lobby view is not in the current layout; each of the two steps
        // below is skipped on its own, so the stored count still updates.
        TextView coinCountCircle = activity.findViewById(R.id.txt_coins_lobby);
        UserStats userStats = Storage.getInstance().getUserStats();
        if (userStats != null && userStats.getM() != null) {
            userStats.getM().setC(coinCount);
        }

        if (coinCountCircle != null) {
            String coinCountText = Utilities.getCoinCountText(coinCount, 10000L).replace(" ", "");
            coinCountCircle.setText(coinCountText);
        }
    }
}
