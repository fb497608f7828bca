/*
 * Reacts to the smart-bots dialog shown after the tutorial. A non-null result logs a
 * tutorial_complete event and, while the activity exists and the fragment manager's state is not
 * saved, starts an offline game with new players and an ftu_streak flag. A null result relaunches
 * the tutorial through MainActivity with tutorial players and the same flag.
 */
package com.nortalor.cyranix.views.game

import android.os.Bundle
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.PlayWithSmartBotsDialog
import org.json.JSONException
import org.json.JSONObject

class TutorialCompleteCallback(private val tutorial: GameTutorial) :
    PlayWithSmartBotsDialog.FirstTimeLaunchDialogCallback {

    override fun onResponse(result: Any?) {
        if (result != null) {
            // The event is logged only when the AnalyticsHelper instance exists, and its bundle is
            // empty.
            if (AnalyticsHelper.instance != null) {
                val bundle = Bundle()
                AnalyticsHelper.logEventInternal("tutorial_complete", bundle)
                Utilities.logD("AnalyticsHelper", "tutorial_complete Bundle $bundle")
            }
            // Without an activity, or once the state is saved, the non-null path starts nothing.
            if (tutorial.activity != null && !tutorial.fragmentManager!!.isStateSaved) {
                val canShowAds = MainActivity.canShowAds
                val matchType = GameData.MatchType.MATCH_OFFLINE
                val params = JSONObject()
                try {
                    params.put("ftu_streak", true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
                (tutorial.activity as MainActivity).startGameFragment(GamePresenter.createPlayers(matchType), matchType, params, -1, -1, 5)
                return
            }
        } else if (tutorial.activity != null) {
            val matchType = GameData.MatchType.MATCH_TUTORIAL
            val params = JSONObject()
            try {
                params.put("ftu_streak", true)
            } catch (e: JSONException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
            (tutorial.activity as MainActivity).showGameTutorial(GamePresenter.createPlayers(matchType), matchType, params)
        }

    }
}
