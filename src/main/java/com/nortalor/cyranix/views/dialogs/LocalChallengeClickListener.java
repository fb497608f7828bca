/*
 * Handles taps on the local multiplayer challenge screen, with a case id choosing the action. Case
 * 0 checks location permission and either goes on to the location check or asks MainActivity for
 * the permission. Case 1 creates a room from the entered name, makes this player id "1", shows the
 * host layout, starts listening and posts DialogActionRunnable case 5 two seconds later to start
 * discovery and the server. Case 2 starts a match only while discovering with at least two
 * players. The other ids switch the layout or game type, or go back.
 */
package com.nortalor.cyranix.views.dialogs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

public final class LocalChallengeClickListener implements View.OnClickListener {

    public final int caseId;
    public final LocalChallengeFragment fragment;

    public LocalChallengeClickListener(LocalChallengeFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 0:
                if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {

                    // On SDK O or lower the check is skipped; on newer versions
                    // ACCESS_FINE_LOCATION must be granted, otherwise permission is requested with
                    // a callback that holds the fragment.
                    if (fragment.getActivity() != null && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        fragment.checkLocationEnabled();
                    } else {
                        ((MainActivity) fragment.getActivity()).requestLocationPermission(new LocalLocationPermissionCallback(fragment));
                    }
                }
                break;
            case 1:
                if (fragment.getActivity() != null)
                    CommonUtil.hideKeyboard(fragment.getActivity());
                // Nothing happens when the room name is empty or null, or when there is no
                // multiplayer instance.
                if (Utilities.isNotEmptyOrNull(fragment.binding.getRoomName())) {

                    if (fragment.multiplayer != null) {
                        fragment.multiplayer.createRoom(fragment.binding.getRoomName());
                        fragment.playerId = "1";
                        fragment.binding.setLayoutType(2);
                        fragment.binding.btnStartMatch.setVisibility(View.VISIBLE);
                        fragment.binding.setRoom(fragment.multiplayer.room);

                        fragment.multiplayer.startListeningThread();
                        // Posted 2000 ms after the room is created and listening has started, so
                        // discovery and the server start only after both.
                        fragment.binding.getRoot().postDelayed(new DialogActionRunnable(fragment, 5), 2000);

                        // The slots are filled straight away from the new room.
                        fragment.updatePlayerSlots(fragment.multiplayer.room);
                    }

                }
                break;
            case 2:
                LocalMultiplayer multiplayer = fragment.multiplayer;
                if (multiplayer != null && multiplayer.state == LocalMultiplayer.State.DISCOVERING) {
                    // With fewer than two players, a toast shows the not_enough_players string
                    // instead of starting a match.
                    if (fragment.playerCount >= 2) {
                        multiplayer.createMatch(fragment.getActivity());
                    } else {
                        fragment.getActivity();
                        FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                        toast.message = fragment.getString(R.string.not_enough_players);
                        toast.show();
                    }
                }
                break;
            case 3:
                if (fragment.getActivity() != null) {
                    // The info button is disabled before the click animation, so further taps are
                    // ignored while SharedDialogCallback handles this one.
                    fragment.binding.modeInfoButton.setEnabled(false);
                    CommonUtil.animateClick(
                            fragment.binding.modeInfoButton,
                            new SharedDialogCallback(fragment)
                    );
                }
                break;
            case 4:
                // Layout type 1 comes from here, 2 after a room is created, and 3 from case 5.
                fragment.binding.setLayoutType(1);
                break;
            case 5:
                fragment.binding.setLayoutType(3);
                break;
            case 6:
                fragment.binding.setGameType(0);
                break;
            // Any id above 6 acts as back, unless the activity is gone or finishing.
            default:
                Fragment fragment = this.fragment;
                if(fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                fragment.getActivity().onBackPressed();
                break;
        }
    }

}
