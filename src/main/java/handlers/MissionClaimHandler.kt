package handlers

import com.nortalor.cyranix.data.prefrences.Storage

/**
 * Answer to a mission claim that the lobby posts again after an earlier one failed. A 200 status
 * clears the stored failed-claim flag, so the claim is not sent once more.
 */
class MissionClaimHandler(val mode: Int) : (Int, Int) -> Unit {
    override fun invoke(status: Int, coins: Int) {
        if (status == 200) {
            Storage.getInstance().setArenaCompletedFailedRequest(false)
        }
    }
}
