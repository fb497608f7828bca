/*
 * Sends the user's feedback either with a screenshot of the game layout or as a plain message.
 * When a screenshot is wanted, the game view's background is reset for the current board and the
 * view is drawn into a bitmap on the calling thread. The bitmap then goes to ScreenshotSaveTask on
 * a new thread. Otherwise ZendeskSupport is called at once with no attachment.
 */
package com.nortalor.cyranix.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.ScreenshotSaveTask
import com.nortalor.cyranix.utils.ZendeskSupport
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog

/**
 * This callback handles the result of CustomFeedbackDialog.
 * - On submit, it captures the game screen if requested and passes the feedback on.
 */
internal class CustomFeedbackCallback(
    private val activity: MainActivity,
    private val withScreenshot: Boolean
) : CustomFeedbackDialog.Callback {
    override fun onFeedbackSubmitted(category: String, email: String, feedback: String) {
        // Check internet connectivity
        if (!activity.isActivityVisible) {
            activity.applicationContext
            // When the activity is not visible, the user only sees the no_internet toast and
            // nothing is sent. The dialog is left as it is.
            val toast = FontCache.CustomToast.getInstance()
            toast.message = activity.getString(R.string.no_internet)
            toast.show()
            return
        }

        // Closes the dialog only if it exists and is still showing.
        activity.customFeedbackDialog?.takeIf { it.isShowing }?.dismiss()
        val gamePLayout = if (withScreenshot)
            activity.findViewById<View>(R.id.game_p_layout) else null
        val subject = activity.resources.getString(R.string.write_to_us_subject)
        if (gamePLayout != null) {
            // Setting 0 and then the drawable makes the view take the board's background: "b1"
            // gives game_bg, "b2" gives game_bg_1, and any other value, null included, gives b3.
            val boardType = Storage.getInstance().currentBoardType
            if (boardType == "b1") {
                gamePLayout.setBackgroundResource(0)
                gamePLayout.setBackgroundResource(R.drawable.game_bg)
            } else if (boardType == "b2") {
                gamePLayout.setBackgroundResource(0)
                gamePLayout.setBackgroundResource(R.drawable.game_bg_1)
            } else {
                gamePLayout.setBackgroundResource(0)
                gamePLayout.setBackgroundResource(R.drawable.b3)
            }
            // The bitmap takes the view's current size, so the view must already be laid out,
            // because Bitmap.createBitmap rejects a zero width or height.
            val bitmap = Bitmap.createBitmap(
                gamePLayout.width,
                gamePLayout.height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(bitmap)
            gamePLayout.draw(c)

            // hand the screenshot and the feedback to a background thread
            val saveTask = ScreenshotSaveTask(
                activity,
                bitmap,
                email,
                category,
                feedback,
                subject,
                activity
            )
            // Only the save and send run off the UI thread; the drawing has already happened
            // above.
            Thread { saveTask.invoke() }.start()
        } else {
            val zendeskSupport = ZendeskSupport(
                email,
                category,
                feedback,
                subject,
                null,
                activity
            )
            // Without a screenshot, the attachment argument is null and sendFeedbackEmail is
            // called directly on this thread.
            zendeskSupport.sendFeedbackEmail()
        }
    }
}
