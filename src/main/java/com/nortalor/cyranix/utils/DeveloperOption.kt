/*
 * Provides a developer options screen as a Fragment. It inflates a view binding and attaches click
 * listeners to the checkbox and buttons. Most listeners receive this fragment plus an integer
 * code, so they can call back into showOutput and sendNotification. onCreateView must run before
 * onViewCreated, which uses the binding and fills the lateinit text fields. The debug flag lives
 * in the companion object, so every instance and Java code share it.
 */
package com.nortalor.cyranix.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.support.ClickDispatcher
import com.nortalor.cyranix.R
import com.nortalor.cyranix.databinding.FragmentDevOptBinding
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.views.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale

class DeveloperOption : Fragment() {

    /**
     * Assigned in onViewCreated; showOutput writes into it.
     */
    lateinit var etOutput: EditText
    /**
     * Looked up from R.id.etPassword in onViewCreated, after etOutput.
     */
    lateinit var etPasword: EditText
    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDevOptBinding
    companion object{
        /**
         * JvmField exposes this to Java as a plain static field. Its value outlives each fragment
         * view, and every new view's checkbox starts from it.
         */
        @JvmField
        var debugMode = false

        /**
         * The pattern gives a two-digit day, month and year, then a 12-hour clock with an AM/PM
         * marker.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("dd/MM/yy hh:mm a")
    }

    /**
     * Replaces the whole contents of the output field rather than appending.
     */
    fun showOutput(text: String) {
        etOutput.text.clear()
        etOutput.setText(text)
    }

    /**
     * Posts a notification that opens MainActivity when tapped and plays the raw resource
     * audioResource. isBliz adds custom RemoteViews. requireContext() throws IllegalStateException
     * if the fragment is not attached. Both branches use notification id 0, so each call replaces
     * the previous notification.
     */
    fun sendNotification(audioResource: Int, title: String, isBliz: Boolean, dataPayload: String) {
        val notificationIntent = Intent(context, MainActivity::class.java)
        // If MainActivity is already on top, that instance receives the intent instead of a new
        // one starting.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        val path = "android.resource://${requireContext().packageName}/${audioResource}"
        if (isBliz) {
            val layout = RemoteViews(requireContext().packageName, R.layout.bliz_notification)
            // The collapsed and expanded views are separate objects from one layout. Only
            // expandedV receives the styled text, so the collapsed and heads-up views show the
            // layout's own text.
            val collapsedV = RemoteViews(requireContext().packageName, R.layout.bliz_notification)
            val expandedV = RemoteViews(requireContext().packageName, R.layout.bliz_notification)
            val blizType = requireContext().getString(R.string.bliz_mode_text2)
            val blizMode = requireContext().getString(R.string.bliz_mode_text1)
            // The HTML shows the mode text, then the type uppercased in the default locale and
            // coloured orange, a line break, and the third string.
            expandedV.setTextViewText(R.id.bliz_mode_text3, Html.fromHtml("${blizMode} <font color='#f7aa00'>${blizType.uppercase(Locale.getDefault())}</font><br>${requireContext().getString(R.string.bliz_mode_text3)}"))
            // The channel id "default" must match the channel created below, or the notification
            // has no channel on Android 8.0 and later.
            val builder = NotificationCompat.Builder(requireContext(), "default")
            builder.setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(title)
                .setContentText(dataPayload)
                .setStyle(NotificationCompat.BigTextStyle().bigText(dataPayload))
                .setAutoCancel(true)
                .setCustomContentView(collapsedV)
                .setCustomBigContentView(expandedV)
                .setCustomHeadsUpContentView(collapsedV)
                .setSound(path.toUri())
                .setContentIntent(pendingIntent)
            val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Channel description"
            }
            // Re-creating an existing channel id on each send leaves that channel's importance
            // unchanged.
            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(0, builder.build())
        } else {
            // Same notification without custom views, so only the big-text style applies.
            val builder = NotificationCompat.Builder(requireContext(), "default")
            builder.setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(title)
                .setContentText(dataPayload)
                .setStyle(NotificationCompat.BigTextStyle().bigText(dataPayload))
                .setAutoCancel(true)
                .setSound(path.toUri())
                .setContentIntent(pendingIntent)
            val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Channel description"
            }
            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(0, builder.build())
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDevOptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isChecked is set before the listener is attached, so restoring debugMode does not fire
        // the listener.
        view.findViewById<CheckBox>(R.id.cbDebugMode).apply {
            isChecked = debugMode
            setOnCheckedChangeListener(DevOptionCheckListener())
        }
        // Each DevOptionClickListener gets this fragment and a code, and codes 0 to 14 are used
        // below. ClickDispatcher also receives code 4, but it is a different class.
        view.findViewById<Button>(R.id.enable_interstitial_ads).setOnClickListener(DevOptionClickListener(this, 1))
        view.findViewById<Button>(R.id.enable_rewarded_ads).setOnClickListener(DevOptionClickListener(this, 3))
        binding.submitButton.setOnClickListener(ClickDispatcher(4, view, this))
        // These are lateinit, so calling showOutput before this line throws
        // UninitializedPropertyAccessException.
        etOutput = view.findViewById(R.id.etOutput)
        etPasword = view.findViewById(R.id.etPassword)
        view.findViewById<Button>(R.id.btnShowPrefs).setOnClickListener(DevOptionClickListener(this, 4))
        view.findViewById<Button>(R.id.btnAdIds).setOnClickListener(DevOptionClickListener(this, 5))
        view.findViewById<Button>(R.id.btnShareLogs).setOnClickListener(DevOptionClickListener(this, 6))
        view.findViewById<Button>(R.id.btnLaunchMediation).setOnClickListener(DevOptionClickListener(this, 7))
        view.findViewById<Button>(R.id.btnZendeskTest).setOnClickListener(DevOptionClickListener(this, 8))
        // DeveloperOptionClickListener gets only a code, not the fragment.
        binding.crash1.setOnClickListener(DeveloperOptionClickListener(1))
        binding.fcmTest.setOnClickListener(DevOptionClickListener(this, 9))
        binding.crash3.setOnClickListener(DevOptionClickListener(this, 10))
        binding.crash4.setOnClickListener(DeveloperOptionClickListener(2))
        binding.crash5.setOnClickListener(DeveloperOptionClickListener(3))
        binding.anr.setOnClickListener(DeveloperOptionClickListener(4))
        binding.clearET.setOnClickListener(DevOptionClickListener(this, 11))
        binding.userInfo.setOnClickListener(DevOptionClickListener(this, 12))
        binding.copyBtn.setOnClickListener(DevOptionClickListener(this, 13))
        binding.sendNotification.setOnClickListener(DevOptionClickListener(this, 14))
        binding.sagaLogs.setOnClickListener(DevOptionClickListener(this, 0))
        binding.showGiftsCallout.setOnClickListener(DevOptionClickListener(this, 2))
    }
}
