/*
 * Reports a score submission to the user with a toast. A 200 or 201 shows how many points were
 * added. Any other code shows the message field parsed from the error body.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.FontCache
import org.json.JSONObject
import retrofit2.Response

internal class SubmitScoreResultHandler(
    private val response: Response<*>,
    private val points: Int,
    private val viewModel: IndiggVm
) {
    fun handle() {
        val raw = response.raw()
        val code = raw.code
        if (code != 201 && code != 200) {
            try {
                val errorBody = response.errorBody()?.string()
                val errorMsg = JSONObject(errorBody).getString("message")
                viewModel.context
                FontCache.CustomToast.getInstance().apply {
                    message = errorMsg
                    show()
                }
            } catch (e: Exception) {
                // Reached when the error body cannot be parsed as JSON with a message field. The
                // toast prefixes the status code, for example 500 followed by the generic error
                // text, and an ApiError state is also posted.
                viewModel.context
                FontCache.CustomToast.getInstance().apply {
                    message = "$code ${viewModel.context.resources.getString(R.string.something_wrong)}"
                    show()
                }
                viewModel.sessionLiveData.postValue(
                    IndiggDataState.ApiError(e.message.toString())
                )
            }
        } else {
            val successMsg = "$points points added to the KGeN Leaderboard"
            viewModel.context
            FontCache.CustomToast.getInstance().apply {
                message = successMsg
                show()
            }
        }
    }
}
