/*
 * One click listener shared by many dialogs. The int passed with the target picks a branch in
 * onClick, which casts the target to the type that branch expects, so a mismatched pair throws
 * ClassCastException. Most branches close their dialog, several only while an activity or a usable
 * fragment manager is present. Others first notify a callback, start a rewarded ad or hand the
 * click to the dialog's own methods. Any type outside 0 to 12 falls to the default branch, which
 * treats the target as ResumeTheGame.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.ProcessCallback;

import java.util.UUID;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have their own cases and every other value,
     * including negatives, reaches the ResumeTheGame branch.
     */
    public final int type;
    /**
     * The dialog or view acted on; its runtime type must match the cast made by the branch that
     * type selects.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                BlitzModeStartedIngameNotification blitzModeStartedIngameNotification = (BlitzModeStartedIngameNotification) obj;
                // The server time is fetched only when the limited blitz flag is on and the
                // regular blitz flag is off. setStatusSafely(true) runs first, and
                // BlitzServerTimeCallback later calls dismissPleaseWaitDialog and may dismiss this
                // notification. In any other state the click does nothing.
                if (Storage.getInstance().isShowLimitedBlitzModeOn() && !Storage.getInstance().isShowBlitzModeOn() && blitzModeStartedIngameNotification.getActivity() != null) {
                    ((MainActivity) blitzModeStartedIngameNotification.getActivity()).setStatusSafely(true);
                    ((MainActivity) blitzModeStartedIngameNotification.getActivity()).mainViewModel.getISTTime(new BlitzServerTimeCallback(blitzModeStartedIngameNotification));
                    return;
                }
                return;
            case 1:
                EarnedCoinsFromMultiPlayerDialog earnedCoinsFromMultiPlayerDialog = (EarnedCoinsFromMultiPlayerDialog) obj;
                SoundHandler.playTap(earnedCoinsFromMultiPlayerDialog.getContext());
                // A fresh random placement id is stored on the dialog, so this click event and the
                // start event logged by EarnedCoinsAdCallback share one id. Any failure in this
                // logging is swallowed, so the ad is still requested.
                try {
                    String userID = Storage.getInstance().getUserID();
                    earnedCoinsFromMultiPlayerDialog.placement = UUID.randomUUID().toString();
                    if (earnedCoinsFromMultiPlayerDialog.getActivity() instanceof MainActivity) {
                        ((MainActivity) earnedCoinsFromMultiPlayerDialog.getActivity()).mainViewModel.logRewardedEvent(userID, "First Game Win", "click", earnedCoinsFromMultiPlayerDialog.placement, null);
                    }
                } catch (Exception unused) {
                }
                if (earnedCoinsFromMultiPlayerDialog.getActivity() != null) {
                    // Starts the rewarded ad with EarnedCoinsAdCallback for dismiss or failure and
                    // a RewardedAdCallback built with the value 2. The failure view is then hidden
                    // and the progress view shown, only when both views exist.
                    InitRewardedAds.INSTANCE.showRewardedAd(new EarnedCoinsAdCallback(earnedCoinsFromMultiPlayerDialog, view), new RewardedAdCallback(earnedCoinsFromMultiPlayerDialog, 2));
                    if (!(earnedCoinsFromMultiPlayerDialog.adProgressView == null || earnedCoinsFromMultiPlayerDialog.adFailedView == null)) {
                        earnedCoinsFromMultiPlayerDialog.adFailedView.setVisibility(View.GONE);
                        earnedCoinsFromMultiPlayerDialog.adProgressView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BlitzModeTimeDialog blitzModeTimeDialog = (BlitzModeTimeDialog) obj;
                // The callback, if set, receives a new placeholder Object, so it learns only that
                // the button was pressed.
                Callback callback = blitzModeTimeDialog.callback;
                if (callback != null) {
                    callback.onResponse(new Object());
                }
                // dismiss() runs only with a fragment manager present and isStateSaved() false.
                if (blitzModeTimeDialog.getFragmentManager() != null && !blitzModeTimeDialog.getFragmentManager().isStateSaved()) {
                    blitzModeTimeDialog.dismiss();
                    return;
                }
                return;
            case 3:
                ChallengeRoomDialog challengeRoomDialog = (ChallengeRoomDialog) obj;
                challengeRoomDialog.dismiss();
                return;
            case 4:
                CustomWebUrlDialog customWebUrlDialog = (CustomWebUrlDialog) obj;
                // Dismisses only while attached to an activity; an exception is logged and the
                // click ends without rethrowing.
                try {
                    if (customWebUrlDialog.getActivity() != null) {
                        customWebUrlDialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    return;
                }
            case 5:
                DefaultDialog defaultDialog = (DefaultDialog) obj;
                int id = view.getId();
                // A dismissible dialog has the clicked view disabled while the handler runs and
                // re-enabled after it; a non-dismissible dialog leaves the view enabled
                // throughout.
                if (defaultDialog.dismissible) {
                    view.setEnabled(false);
                }
                // The button id routes the call: the first button to onShown, the second to
                // onHidden, close to setupViews, and any other id to onButtonPressed with that id.
                if (id == R.id.btnDialogFirst) {
                    defaultDialog.onShown();
                } else if (id == R.id.btnDialogSecond) {
                    defaultDialog.onHidden();
                } else if (id == R.id.btnDialogClose) {
                    defaultDialog.setupViews();
                } else {
                    defaultDialog.onButtonPressed(id);
                }
                if (defaultDialog.dismissible) {
                    view.setEnabled(true);
                    return;
                }
                return;
            case 6:
                DialogChooseRoom dialogChooseRoom = (DialogChooseRoom) obj;
                ProcessCallback processCallback = dialogChooseRoom.onRoomSelected;
                // onRoomSelected is told with null before the dialog closes.
                if (processCallback != null) {
                    processCallback.onResponse(null);
                }
                dialogChooseRoom.closeDialog();
                return;
            case 7:
                ((FirstTimeLaunchDialog) obj).dismissSafely();
                return;
            case 8:
                FriendRequestRecived friendRequestRecived = (FriendRequestRecived) obj;
                friendRequestRecived.getClass();
                // The view is disabled before the callback gets the string challenge, so a second
                // tap on it cannot fire again; the dialog is closed afterwards.
                view.setEnabled(false);
                Callback callback2 = friendRequestRecived.callback;
                if (callback2 != null) {
                    callback2.onResponse("challenge");
                }
                friendRequestRecived.dismissDialog();
                return;
            case 9:
                LeaderboardUnlockDialog leaderboardUnlockDialog = (LeaderboardUnlockDialog) obj;
                Activity activity = leaderboardUnlockDialog.hostActivity;
                if (activity != null) {
                    MainActivity mainActivity2 = (MainActivity) activity;
                }
                leaderboardUnlockDialog.dismiss();
                return;
            case 10:
                ((TextView) obj).performClick();
                return;
            case 11:
                MultiplayerGameQuitDialog multiplayerGameQuitDialog = (MultiplayerGameQuitDialog) obj;
                // The dialog is made non-dismissable and non-cancelable before onQuit, so back
                // presses and outside touches no longer cancel it. With no listener set, it stays
                // that way and nothing else happens, not even the tap sound.
                multiplayerGameQuitDialog.dismissable = false;
                multiplayerGameQuitDialog.setCancelable(false);
                MultiplayerGameQuitDialog.GameQuitListener gameQuitListener = multiplayerGameQuitDialog.listener;
                if (gameQuitListener != null) {
                    gameQuitListener.onQuit();
                    SoundHandler.playTap(multiplayerGameQuitDialog.getContext());
                    return;
                }
                return;
            case 12:
                ((PleaseWaitDialog) obj).dismiss();
                return;
            default:
                // Any type value other than 0 to 12 lands here and casts the target to
                // ResumeTheGame.
                ResumeTheGame resumeTheGame = (ResumeTheGame) obj;
                resumeTheGame.dismiss();
                return;
        }
    }
}
