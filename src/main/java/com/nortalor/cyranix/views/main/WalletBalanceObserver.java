/*
 * LiveData observer that writes each non-null wallet balance amount into the Storage singleton as
 * a string. A null amount leaves the stored value unchanged.
 */
package com.nortalor.cyranix.views.main;

import androidx.lifecycle.Observer;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetWalletBalanceResponse;

public final class WalletBalanceObserver implements Observer<GetWalletBalanceResponse> {
    @Override
    public final void onChanged(GetWalletBalanceResponse getWalletBalanceResponse) {
        if (getWalletBalanceResponse.getAmount() != null) {
            Storage.getInstance().setIndiggWalletAmt(getWalletBalanceResponse.getAmount().toString());
        }

    }
}
