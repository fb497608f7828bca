package com.nortalor.cyranix.views

/**
 * MainActivity.internetCheckRunnable as DiagnosticsTask 0, RemoteConfigHandler and
 * InternetStatusRunnable see it: the activity whose connection is being checked.
 */
open class InternetCheckContext(@JvmField val activity: MainActivity)
