package spinstatus

import com.google.gson.Gson
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.utils.listeners.OnFunction1
import org.json.JSONObject

/**
 * Takes the daily-bonus status ("d" of /v1/rewards/daily-bonus/status, keyed by DailySpinStats'
 * field names) into the spin wheel's stats and tells its view. A missing status keeps the old
 * stats; either way a new fetch may start.
 */
class DailySpinStatusCallback(val rdb: DailySpinWheelRdb) : (JSONObject?) -> Any? {
    override fun invoke(status: JSONObject?): Any? {
        rdb.requesting = false
        if (status != null) {
            rdb.stats = Gson().fromJson(status.toString(), DailySpinStats::class.java)
        }
        (rdb.callbackRef?.get() as OnFunction1?)?.invoke()
        return Unit
    }
}
