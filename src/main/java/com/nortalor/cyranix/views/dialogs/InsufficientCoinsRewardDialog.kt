/*
 * Full-screen dialog that shows a coin amount and offers a rewarded video. onCreate inflates the
 * binding, makes the window transparent and full size, writes the coin text into two views and
 * routes both buttons through one listener class told apart by a flag. It cannot be cancelled, so
 * its buttons are the way out.
 */
package com.nortalor.cyranix.views.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.nortalor.cyranix.R
import com.nortalor.cyranix.databinding.DialogInsufficientCoinsRewardBinding
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity

class InsufficientCoinsRewardDialog(
    @JvmField val activity: MainActivity,
    private val coinCount: Long,
    @JvmField val onWatchVideo: OnWatchVideoClickListener,
    private val onClose: OnCloseListener
) : Dialog(activity) {

    private lateinit var binding: DialogInsufficientCoinsRewardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogInsufficientCoinsRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // Spaces are stripped from the formatted count before it goes into both the amount view
        // and the message string.
        val coinText = Utilities.getCoinCountText(coinCount, 10000L)
        val textValueString = coinText.replace(" ", "")
        binding.coinAmount.text = textValueString
        binding.freeCoinsText.text = activity.getString(R.string.get_free_coins_video, textValueString)

        // The watch-video button gets DEFAULT_FLAG and the close button DEFAULT_FLAG + 1; activity
        // and onWatchVideo are public fields so the listener can reach them through the dialog.
        binding.watchVideoButton.setOnClickListener(InsufficientCoinsClickListener(this,DEFAULT_FLAG))
        binding.closeButton.setOnClickListener(InsufficientCoinsClickListener(this, DEFAULT_FLAG+1))


        setCancelable(false)
    }

    interface OnWatchVideoClickListener {
        fun showRewardAds()
    }

    interface OnCloseListener

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
