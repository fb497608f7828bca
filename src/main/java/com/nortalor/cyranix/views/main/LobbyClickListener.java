/*
 * Handles three lobby taps chosen by action. Action 0 shows a plain toast, and action 1 asks the
 * Indigg view model for active tournaments when online or shows a no-internet toast when offline.
 * Any other value dismisses the promotion and logs any exception instead of throwing it.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.widget.Toast;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;

public final class LobbyClickListener implements View.OnClickListener {
    public final int action;
    public final LobbyFragment fragment;

    public LobbyClickListener(LobbyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.fragment.getActivity() != null) {
                    Toast.makeText(this.fragment.getContext(), "Clicked", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                if (this.fragment.isOnline()) {
                    this.fragment.indiggProgressBar.setVisibility(View.VISIBLE);
                    this.fragment.indiggViewModel.onEvent(new IndiggOnEventState.GetActiveTournaments(false));
                    // A disabled view receives no clicks, so further taps are ignored until the
                    // container is enabled again.
                    this.fragment.indiggIconContainer.setEnabled(false);
                    return;
                }
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = this.fragment.getString(R.string.no_internet);
                toast.show();
                return;
            default:
                try {
                    this.fragment.dismissPromotion();
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.logException(e);
                }
                return;
        }
    }
}
