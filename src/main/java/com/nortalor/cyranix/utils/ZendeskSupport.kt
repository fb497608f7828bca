/*
 * Builds a support email from the user's feedback plus device, account and last-game details, and
 * sends it to Gmail through an ACTION_SEND intent, with an optional file attached. Each instance
 * sends at most once, and nothing is sent when no activity was given.
 */
package com.nortalor.cyranix.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.Storage
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.util.Locale

class ZendeskSupport(
    private val email: String,
    private val issueType: String,
    private val feedback: String,
    private val subject: String,
    private val attachment: File?=null,
    private val activity: Activity?=null
) {
    /**
     * Set on the first sendFeedbackEmail call before any other work, so later calls on the same
     * instance return at once, even if the first call found no activity or no Gmail app.
     */
    private var sent: Boolean = false

    fun sendFeedbackEmail() {
        if(!sent)
            sent = true
        else
            return
        val deviceName: String = Build.MANUFACTURER + " " + Build.MODEL

        val activityManager =
            CyraNixApp.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Both memory figures come from ActivityManager.MemoryInfo, are formatted by
        // Utilities.changeMemoryUnit, and appear in the body as available / total.
        val availableRAM = Utilities.changeMemoryUnit(memoryInfo.availMem)
        val totalRAM = Utilities.changeMemoryUnit(memoryInfo.totalMem)
        val user = FirebaseAuth.getInstance().currentUser
        // This is null when no Firebase user is signed in, and the body then shows "null" as the
        // user id.
        val id = user?.uid

        // Turns the issue type into a tag, so "Login Issue" becomes "login_issue". Locale.ENGLISH
        // keeps lowercasing the same whatever the device language is.
        val issueTypeForTag =
            issueType.lowercase(Locale.ENGLISH).replace(' ', '_')
        val serverId = Storage.getInstance().lastServerId
        val gameId = Storage.getInstance().lastGameId
        val network = Utilities.getNetworkClass(CyraNixApp.appContext)
        val osVersion = Build.VERSION.RELEASE
        val deviceLanguage = Utilities.getDeviceLanguage()
        val subscriptionId = Storage.getInstance().subscriptionOrderId
        // Any non-empty subscription order id counts, and the result is shown on the VIP line.
        val isPurchaser = !subscriptionId.isNullOrEmpty()

        val body = "User Id: $id\nEmail: $email\nVersion Name: 9.7.32\nIssue Type: $issueTypeForTag\nFeedback:  $feedback" +
                "\nDevice Model: ${deviceName}\nLast Game ID: $serverId:$gameId" + "\nNetwork: $network\nBanned: false\n" +
                "Purchaser: false" + "\nVIP: $isPurchaser\n" + "Chat State: 0\n" +
                "OS: Android" + "\nOS Version: $osVersion" + "\nRAM State: $availableRAM / $totalRAM\n" +
                "Game: cyranix_superstar" + "\nDevice Language: $deviceLanguage" + "\n"

        // The attachment URI uses the package name plus ".provider" as its authority. Without an
        // attachment the URI is null, and the stream extra is added as null.
        activity?.let { act ->
            val uri = if(attachment!=null) FileProvider.getUriForFile(
                act.applicationContext,
                "${act.packageName}.provider",
                attachment
            ) else null
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, Constants.feedbackEmails)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                putExtra(Intent.EXTRA_STREAM,uri)
                // setPackage sends the intent to Gmail alone, so no chooser appears, and devices
                // without Gmail reach the ActivityNotFoundException handler below.
                setPackage("com.google.android.gm")
                // Lets the receiving app read the attachment URI, which the FileProvider otherwise
                // keeps private.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            try {
                act.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(act, "Gmail app is not installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
