/*
 * Links the first-launch dialog to MainActivity. Showing the dialog skips the tutorial and
 * dismissing it advances it, but only while the activity is neither finishing nor past saving its
 * state. A response then starts a game: non-null opens an offline match and null opens the
 * tutorial match. Both pass extra JSON with "ftu_streak" set to true.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import org.json.JSONException
import org.json.JSONObject

internal class FtuCallback(
    private val activity: MainActivity,
    private val tutorialCallback: MainActivity.CallbackTutDialog
) : FirstTimeLaunchDialog.FirstTimeLaunchDialogCallback {
    override fun onShown() {
        if (!activity.isFinishing && !activity.stateSaved) tutorialCallback.onTutorialSkip()
    }

    override fun onDismissed() {
        if (!activity.isFinishing && !activity.stateSaved) tutorialCallback.onTutorialNext()
    }

    override fun onResponse(response: Any?) {
        if (response != null) {
            // This path checks that no game fragment is already active, rather than checking saved
            // state as the other branches do.
            if (!activity.isFinishing && !activity.isGameFragmentActive()) {
                val type: GameData.MatchType = GameData.MatchType.MATCH_OFFLINE
                val `object` = JSONObject()
                try {
                    `object`.put("ftu_streak", true)
                } catch (e: JSONException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
                val players = GamePresenter.createPlayers(type)
                activity.startGameFragment(
                    players,
                    type,
                    `object`,
                    -1,
                    -1,
                    5
                )
            }
        } else {
            // The tutorial path uses the same finishing and saved-state guard as onShown and
            // onDismissed.
            if (!activity.isFinishing && !activity.stateSaved) {
                val type: GameData.MatchType = GameData.MatchType.MATCH_TUTORIAL
                val `object` = JSONObject()
                try {
                    `object`.put("ftu_streak", true)
                } catch (e: JSONException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
                activity.showGameTutorial(GamePresenter.createPlayers(type), type, `object`)
            }
        }
    }
}
