/*
 * Handles taps on the confirm-skip popup. Type 0 calls the callback's onSkip, and any other type
 * tries to join the popup's tournament. The join goes ahead only when the dialog has a context and
 * the network check passes. In that case progress is shown and a JoinTournament event is posted;
 * otherwise a custom toast shows the no-network string.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.utils.FontCache

class TournamentStartKcashConfirmSkipClickListener(
    private val popup: TournamentStartKcashConfirmSkipPopup,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                popup.callback?.onSkip()
            }
            else -> {
                // Without a dialog or a context, the tap does nothing, not even the toast.
                popup.dialog?.also { dialog ->
                    dialog.context?.also {
                        if (NetworkStatus.isNetworkAvailable(it)) {
                            popup.showProgress(true)
                            popup.viewModel.onEvent(
                                IndiggOnEventState.JoinTournament(
                                    popup.data
                                )
                            )
                        } else {
                            FontCache.CustomToast.getInstance().also { toast ->
                                toast.message = it.resources.getString(R.string.no_network)
                                toast.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
