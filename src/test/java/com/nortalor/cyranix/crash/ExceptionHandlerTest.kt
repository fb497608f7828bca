/*
 * Checks the crash path: an ExceptionHandler is built for the application, then prepareLogs starts
 * the report screen through an action intent that carries the message and the stack trace. The
 * first test follows that intent into SendLogActivity and its CrashDialog, and presses the
 * positive button to restart from SplashActivity. The second test shows that a wrapped network
 * failure starts nothing.
 */
package com.nortalor.cyranix.crash

import android.app.Application
import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.views.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionHandlerTest {

    @Test
    fun crashOpensTheReportScreenWithItsDetailsAndItsRestart() {
        val app = RuntimeEnvironment.getApplication()
        ExceptionHandler(app)
        ExceptionHandler.prepareLogs(IllegalStateException("table lost"))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.nortalor.cyranix.crash.SendLogActivity", intent.action)
        assertEquals("table lost", intent.getStringExtra("exceptionMessage"))
        assertTrue(intent.getStringExtra("exceptionStackTrace")!!.contains("IllegalStateException"))
        // The manifest routes the action to the report screen.
        assertEquals("com.nortalor.cyranix.crash.SendLogActivity",
            app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // The screen is built from the captured intent, so it reads the same extras.
        val screen = Robolectric.buildActivity(SendLogActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as SendLogActivity.CrashDialog
        assertTrue(dialog.isShowing)
        // the positive answer restarts the game from its splash screen
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Both conditions are required: the crash screen finishes and its dialog is closed.
        assertTrue(screen.isFinishing && !dialog.isShowing)
    }

    @Test
    fun networkFailuresOpenNothing() {
        val app = RuntimeEnvironment.getApplication()
        ExceptionHandler(app)
        // The timeout is the cause of the thrown exception, so this covers a network failure that
        // reaches the handler wrapped inside another exception.
        ExceptionHandler.prepareLogs(RuntimeException(SocketTimeoutException("slow")))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
