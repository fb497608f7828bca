/*
 * Shows the king-of-the-week winners on MainActivity only when the response carries a non-empty
 * list. Failures are ignored.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.KingOfTheWeekResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

internal class KingOfTheWeekCallback(private val activity: MainActivity) : ResponseCallback<KingOfTheWeekResponse> {
    override fun onFailed(error: String?) {}
    override fun invoke(response: KingOfTheWeekResponse?) {
        if (response!!.winners != null && !response.winners.isEmpty()) activity.showKingsWeek(response.winners)
    }
}
