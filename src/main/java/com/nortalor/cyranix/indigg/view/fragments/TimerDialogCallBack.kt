package com.nortalor.cyranix.indigg.view.fragments

import com.nortalor.cyranix.indigg.view.dialogs.RedirectTimerPopup

/**
 * Overrides nothing, so this only compiles while the callback interface has no abstract members.
 */
class TimerDialogCallBack : RedirectTimerPopup.RedirectTimerPopupCallBack {

}
