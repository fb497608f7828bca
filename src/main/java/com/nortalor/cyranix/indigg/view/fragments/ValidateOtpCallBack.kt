/*
 * Continues the withdrawal once the OTP popup reports success. It replaces the open-app button
 * with its progress bar, sends WithDrawWallet through the fragment's IndiggHomeVm and logs
 * Wallet_High_Earnings, the same steps as the fragment's open-app click.
 */
package com.nortalor.cyranix.indigg.view.fragments

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup

class ValidateOtpCallBack(private val fragment: IndiggHomeFragment) :
    ValidateOtpPopup.ValidateOtpPopupCallBack {
    override fun onVerified() {
        // The fragment needs its view and activity here: setOpenAppLoading touches lateinit views,
        // and requireActivity throws when the fragment is detached.
        fragment.setOpenAppLoading(true)
        fragment.indiggHomeVm
            .onEvent(IndiggHomeEventState.WithDrawWallet())
        val metrics = fragment.resources.displayMetrics
        if (metrics != null) {
            IndiggAnalyticsUseCases(fragment.requireActivity()).sendPixelEvent(
                "Wallet_High_Earnings",
                Storage.getInstance().userID,
                "YOUR_PIXEL_ID",
                fragment.requireActivity(),
                metrics
            )
        }
    }
}
