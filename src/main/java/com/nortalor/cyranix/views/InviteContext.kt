package com.nortalor.cyranix.views

/**
 * What the tasks that MainActivity.fcmCallback posts to the UI thread (CallbackTask 0,
 * GameInviteTask) hold on to: the activity the push message is shown in.
 */
open class InviteContext(@JvmField val outer: MainActivity)
