/*
 * Runs one developer-panel action per click, picked by the index fixed when the listener is built,
 * so each button gets its own instance. Most actions flip a flag in the Storage singleton and
 * toast the new state, or turn preferences or device details into text that
 * DeveloperOption.showOutput puts in etOutput, which indexes 11 and 13 later clear or copy. Other
 * indexes share a cached log file or a screenshot, swap in a test fragment or reset a stored
 * level. Any index without its own branch sends a test notification chosen by the panel's radio
 * group.
 */
package com.nortalor.cyranix.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.views.MainActivity
import com.google.gson.Gson
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Values 0 to 13 have their own branch in onClick, and every other value, negative ones included,
 * falls through to the notification branch.
 */
class DevOptionClickListener(private val option:DeveloperOption,private val index:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                // Reads the flag, inverts it and writes it back; only switching it on is toasted,
                // and switching it off is silent.
                Storage.getInstance().sagacityDashLoggingStatus = !Storage.getInstance().sagacityDashLoggingStatus
                if (Storage.getInstance().sagacityDashLoggingStatus)
                    Toast.makeText(option.context, "Sagacity Enabled", Toast.LENGTH_SHORT).show()
            }
            1->{
                Storage.getInstance().isInterstitialLogsEnabled =
                    !Storage.getInstance().isInterstitialLogsEnabled
                if (Storage.getInstance().isInterstitialLogsEnabled)
                    Toast.makeText(
                        option.context,
                        "Interstitial Ads Logs Enabled",
                        Toast.LENGTH_SHORT
                    ).show() else Toast.makeText(
                    option.context,
                    "Interstitial Ads Logs Disabled",
                    Toast.LENGTH_SHORT
                ).show()
            }
            2->{
                Storage.getInstance().giftsCalloutStatus =
                    !Storage.getInstance().giftsCalloutStatus
                if (Storage.getInstance().giftsCalloutStatus)
                    Toast.makeText(option.context, "Gifts CallOut Enabled", Toast.LENGTH_SHORT)
                        .show() else Toast.makeText(
                    option.context,
                    "Gifts CallOut Disabled",
                    Toast.LENGTH_SHORT
                ).show()
            }
            3->{
                Storage.getInstance().isRewardedLogsEnabled =
                    !Storage.getInstance().isRewardedLogsEnabled
                if (Storage.getInstance().isRewardedLogsEnabled)
                    Toast.makeText(
                        option.context,
                        "Rewarded Ads Logs Enabled",
                        Toast.LENGTH_SHORT
                    ).show() else Toast.makeText(
                    option.context,
                    "Rewarded Ads Logs Disabled",
                    Toast.LENGTH_SHORT
                ).show()
            }
            4->{
                // Serializes every stored preference with Gson into one JSON string and passes it
                // to showOutput for display.
                val preferencesString = Gson().toJson(Storage.getInstance().allPrefrences)
                option.showOutput(preferencesString)
            }
            5->{
                // Works like index 4 but for the build-type preference file; the Map returned by
                // getAll is cast to HashMap before Gson serializes it.
                val list = Gson().toJson(BuildTypePrefrences.getInstance().preferences.all as HashMap<*, *>)
                option.showOutput(list)
            }
            6->{
                val context = option.context
                if (context != null) {
                    val appContext = CyraNixApp.appContext
                    // Looks for the log file in the application's cache directory, reached through
                    // the app context rather than the fragment's context.
                    val file = File(appContext.cacheDir, "logs_cb.txt")

                    // With no log file yet, it shows a toast and returns from onClick before any
                    // URI is built.
                    if (file.exists().not()) {
                        Toast.makeText(context, "No logs currently logged.", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // FileProvider throws IllegalArgumentException unless this authority matches a
                    // provider declared in the manifest and the file lies under one of that
                    // provider's configured paths.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "com.nortalor.cyranix.provider",
                        file
                    )
                    if (uri != null) {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/*"
                            putExtra(Intent.EXTRA_STREAM, uri)
                        }
                        // If starting the send intent fails, for example because no app handles
                        // ACTION_SEND for text, a toast is shown and the app does not crash.
                        try {
                            context.startActivity(shareIntent)
                        } catch (e: Exception) {
                            Toast.makeText(context, "No activity to share.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            7->{
                val context = option.context
            }
            8->{
                // Only a MainActivity host goes on, because shareScreenshot is defined there; any
                // other host does nothing.
                val act = option.activity
                if (act is MainActivity && act !=null) {
                    option.view?.let {
                        // The bitmap copies the fragment view's current size at 4 bytes per pixel,
                        // so a 1080 by 2400 view takes about 10 MB. The view must already be laid
                        // out, since Bitmap.createBitmap rejects a zero width or height.
                        val bitmap = Bitmap.createBitmap(
                            it.width,
                            it.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas =
                            Canvas(bitmap)
                        // Drawing happens on the click thread, where view access belongs, and only
                        // the sharing runs on a new background thread.
                        it.draw(canvas)


                        thread {
                            act.shareScreenshot(bitmap)
                        }
                    }
                }
            }
            9->{
                val act = option.activity
                act?.let {
                    try {
                        // Loads the test fragment by class name through its no-argument
                        // constructor; if the class or constructor is absent, the exception is
                        // caught and the click has no effect.
                        val fragInstance =
                            Class.forName("com.nortalor.cyranix.FCMTestFragment").getConstructor()
                                .newInstance()
                        if (fragInstance is Fragment) {
                            // Replaces whatever fills root_main_activity and tags the fragment so
                            // it can be found again by that tag.
                            act.supportFragmentManager.beginTransaction()
                                .replace(R.id.root_main_activity, fragInstance, "FCMTestFragment")
                                .commit()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            10->{
                Storage.getInstance().lastLevelForLimitedSale = 0
                Toast.makeText(option.context, "Level Reset", Toast.LENGTH_SHORT).show()
            }
            11->{
                // Empties etOutput, which the output actions fill, and removes focus from it.
                option.etOutput.text.clear()
                option.etOutput.clearFocus()
            }
            12->{
                val context = option.context
                // Only a MainActivity host supplies the user id and lastScreenName that the report
                // below uses.
                if (context != null && context is MainActivity) {
                    val userId = context.getValidUserId()
                    val deviceName: String = Build.MANUFACTURER + " " + Build.MODEL
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    val availableRAM: Long = memoryInfo.availMem
                    val totalRAM: Long = memoryInfo.totalMem
                    val mDeviceNetworkType = Utilities.getNetworkClass(context)
                    // When ads are removed, the activity's lastScreenName is overwritten with
                    // "Removed", so the banner line shows that text and the activity keeps the new
                    // value afterwards.
                    if (Storage.getInstance().isAdRemoved)
                        context.lastScreenName = "Removed"
                    // Builds a report with one field per line. Free Space is the available memory
                    // from MemoryInfo, not storage, and both memory figures are formatted by
                    // Utilities.changeMemoryUnit.
                    val deviceId = "Player Id: " + userId + "\n" +
                            "Device Name: " + deviceName + "\n" +
                            "OS Version: " + Build.VERSION.RELEASE + "\n" +
                            "Platform: Android" + "\n" +
                            "App version : " + "9.7.32" + "\n" +
                            "Language: " + Locale.getDefault().displayLanguage + "\n" +
                            "Network type: " + mDeviceNetworkType + "\n" +
                            "Free Space: " + Utilities.changeMemoryUnit(availableRAM) + "\n" +
                            "RamSize: " + Utilities.changeMemoryUnit(totalRAM) + "\n" +
                            "Banner ads status: " + context.lastScreenName + "\n" +
                            "Last GameId: " + Storage.getInstance().lastGameId + "\n" +
                            "Last GameServerId: " + Storage.getInstance().lastServerId
                    option.showOutput(deviceId)
                } 
            }
            13->{
                val context = option.context
                if (context is MainActivity){
                    val context = context as MainActivity
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever etOutput holds at that moment, so an output action has to
                    // run first for there to be anything useful to copy.
                    val clipData = ClipData.newPlainText("Debug Output", option.etOutput.text.toString())
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(option.context, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
                }
            }
            else->{
                // checkedRadioButtonId is -1 when no button is checked; that matches none of the
                // ids and ends in the else branch.
                when (option.binding.notificationRg.checkedRadioButtonId) {
                    option.binding.fcm.getId() -> {
                        val title = "Test"
                        // The fcm option uses a fixed title and message, and it passes false as
                        // the third argument.
                        option.sendNotification(R.raw.notification, title, false, "Test Notification")
                    }
                    option.binding.blitzMode.getId() -> {
                        val title = option.requireContext().getString(R.string.blitz_mode_local_noti_title)
                        val message = option.requireContext().getString(R.string.blitz_mode_local_noti_msg)
                        // Blitz mode and king-of-the-week use the same raw sound resource; only
                        // blitz mode passes true, and the two differ in their strings.
                        option.sendNotification(R.raw.blitz_notificaiton, title, true, message)
                    }
                    option.binding.kingofweek.getId() -> {
                        val title = option.requireContext().getString(R.string.king_of_the_week)
                        val message = option.requireContext().getString(R.string.king_of_the_week_notification)
                        option.sendNotification(R.raw.blitz_notificaiton, title, false, message)
                    }
                    else -> {
                        // An unmatched id only prints a line, and no notification is sent.
                        print("notification ids not matched")
                    }
                }
            }
        }
    }
}
