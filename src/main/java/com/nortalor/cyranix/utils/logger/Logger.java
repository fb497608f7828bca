/*
 * Sends offline-play event logs through the view model, tagging each event with a short type code.
 * Each public method only picks the code and hands it to one private builder. That builder returns
 * early unless Storage reports offline logging enabled, then reads the stored user stats, sums
 * games played online and offline, and wraps all fields under a data key. The shared state is the
 * lazily created singleton and the Storage singleton it reads.
 */
package com.nortalor.cyranix.utils.logger;

import com.nortalor.cyranix.MainViewModel;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ApiResponse;
import com.nortalor.cyranix.rdb.dbModel.BlitzModeStats;
import com.nortalor.cyranix.rdb.dbModel.LocalStats;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.google.gson.JsonObject;

import kotlin.Unit;

public class Logger {

    private static Logger mInstance;

    /**
     * Created on the first call; synchronized so that threads racing on the first call still end
     * up with one shared instance.
     */
    public static synchronized Logger getInstance() {
        if (mInstance == null) {
            mInstance = new Logger();
        }
        return mInstance;
    }

    private void logOfflineMatchState(MainViewModel viewModel, String logType) {
        if (!Storage.getInstance().isOfflineLoggingEnabled()) {
            return;
        }

        // Any stats level may be null; a missing parent makes its children null, and the counts
        // below then fall back to zero.
        UserStats userStats = Storage.getInstance().getUserStats();
        MultiPlayerStats multiPlayerStats = userStats == null ? null : userStats.getM();
        BlitzModeStats blitzStats = multiPlayerStats == null ? null : multiPlayerStats.getQ();
        LocalStats classicStats = userStats == null ? null : userStats.getC();
        LocalStats scoreStats = userStats == null ? null : userStats.getSc();

        // Adds the multiplayer total and the nested blitz total: with 3 and 2 played it logs 5;
        // with no multiplayer stats both are skipped and it logs 0.
        int gamesPlayedOnline = multiPlayerStats == null ? 0 : multiPlayerStats.getP();
        if (blitzStats != null) {
            gamesPlayedOnline += blitzStats.getP();
        }

        // The offline count adds the classic and score totals in the same way, and either one may
        // be missing on its own.
        int gamesPlayedOffline = classicStats == null ? 0 : classicStats.getP();
        if (scoreStats != null) {
            gamesPlayedOffline += scoreStats.getP();
        }

        JsonObject data = new JsonObject();
        data.addProperty("uid", Storage.getInstance().getUserID());
        // tx_coins is always zero and the current stored coin total is sent, so the payload
        // carries the same five keys as EconomyInfoData plus extra fields.
        data.addProperty("tx_coins", 0);
        data.addProperty("total_coins_after", Storage.getTotalCoins());
        data.addProperty("tx_detail", logType);
        data.addProperty("app_versioncode", 4047);
        // Taken when the payload is built, in epoch milliseconds.
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("games_played_offline", gamesPlayedOffline);
        data.addProperty("games_played_online", gamesPlayedOnline);

        JsonObject baseJson = new JsonObject();
        baseJson.add("data", data);
        viewModel.logOfflineMode(baseJson, new ResponseCallback<ApiResponse<Unit>>() {
            @Override
            public void invoke(ApiResponse<Unit> response) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * A true onCompleted selects the code ending in _S and false the one ending in _C; the resume
     * and start methods below follow the same pattern.
     */
    public void logOfflineMatchOver(MainViewModel viewModel, boolean onCompleted) {
        String logType;
        if (onCompleted) {
            logType = "GO_S";
        } else {
            logType = "GO_C";
        }

        logOfflineMatchState(viewModel, logType);
    }

    public void logOfflineMatchResume(MainViewModel viewModel, boolean onCompleted) {
        String logType;
        if (onCompleted) {
            logType = "GR_S";
        } else {
            logType = "GR_C";
        }

        logOfflineMatchState(viewModel, logType);
    }

    public void logOfflineMatchStart(MainViewModel viewModel, boolean onCompleted) {
        String logType;
        if (onCompleted) {
            logType = "GS_S";
        } else {
            logType = "GS_C";
        }

        logOfflineMatchState(viewModel, logType);
    }

    /**
     * The local Wi-Fi variants take no flag and always send one fixed code each.
     */
    public void logOfflineLocalWifiMatchOver(MainViewModel viewModel) {
        String logType = "GO_WC";
        logOfflineMatchState(viewModel, logType);
    }

    public void logOfflineLocalWifiMatchStart(MainViewModel viewModel) {
        String logType = "GS_WC";
        logOfflineMatchState(viewModel, logType);
    }
}
