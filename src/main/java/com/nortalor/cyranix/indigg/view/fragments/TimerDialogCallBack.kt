package com.nortalor.cyranix.indigg.view.fragments

import androidx.fragment.app.Fragment
import com.nortalor.cyranix.indigg.view.dialogs.RedirectTimerPopup

/**
 * Hands the redirect popup the fragment that showed it.
 */
class TimerDialogCallBack(override val fragment: Fragment) : RedirectTimerPopup.RedirectTimerPopupCallBack {

}
