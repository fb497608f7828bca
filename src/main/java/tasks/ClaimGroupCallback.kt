package tasks

import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import org.json.JSONObject

/**
 * Answer to a reward-group claim (/v1/tasks/claim-group): the returned task data is applied and
 * the claim screen waiting in secondaryView gets the status, or 0 for a failure, and the points.
 */
class ClaimGroupCallback(private val manager: DailyTaskManager, val kind: Int) : (Int, Int, JSONObject?) -> Any? {
    override fun invoke(status: Int, points: Int, data: JSONObject?): Any? {
        manager.applyServerData(data)
        manager.secondaryView?.invoke(if (status > 0) status else 0, points)
        return Unit
    }
}
