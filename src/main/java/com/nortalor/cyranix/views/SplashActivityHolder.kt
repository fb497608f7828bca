package com.nortalor.cyranix.views

/**
 * The splash screen's login callbacks (Facebook login status, AuthLogInCallback) as the tasks they
 * post to the UI thread see them: the splash activity that started the login.
 */
open class SplashActivityHolder(@JvmField val activity: SplashActivity)
