/*
 * Runs one deferred dialog action, chosen by a case id, against an untyped target that each case
 * casts to the type it expects, so an id paired with the wrong target throws ClassCastException.
 * The cases place the feedback dialog's privacy popup over its help icon and leave it hidden,
 * close the daily reward wall with result code 3, run a spin wheel action, widen the first-launch
 * rewarded video layout, hide the friend list's empty text, start local multiplayer discovery and
 * then the game server, or refresh the bid dialog's progress. LocalChallengeClickListener posts
 * case 5 two seconds after it creates a room.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.gameserver.GameServer;
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.DialogActionListener;

import java.net.BindException;

import app.dispatch2.DeferredAction;

public final class DialogActionRunnable implements Runnable {

    public final Object target;
    public final int caseId;

    public DialogActionRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (caseId) {

            case 0:
                final CustomFeedbackDialog linkPrivacyDialog = (CustomFeedbackDialog) target;

                try {
                    // Skipping while the icon is detached avoids positioning from a window
                    // location that is not yet known; getLocationInWindow fills loc with the
                    // icon's x and y.
                    if (linkPrivacyDialog.emailHelpIcon.isAttachedToWindow()) {
                        if (linkPrivacyDialog.emailPrivacyParent != null) {
                            final int[] loc = new int[2];
                            linkPrivacyDialog.emailHelpIcon.getLocationInWindow(loc);
                            // Centres the popup over the icon: with icon x 100, icon width 40 and
                            // popup width 200, x = 100 + 20 - 100 = 20.
                            linkPrivacyDialog.emailPrivacyParent.setX(loc[0] + (linkPrivacyDialog.emailHelpIcon.getWidth() / 2f) - (linkPrivacyDialog.emailPrivacyParent.getWidth() / 2f));
                            // Puts the popup's bottom edge on the icon's top edge.
                            linkPrivacyDialog.emailPrivacyParent.setY(loc[1] - linkPrivacyDialog.emailPrivacyParent.getHeight());
                            linkPrivacyDialog.emailPrivacyParent.requestLayout();
                            // A bottom-centre pivot makes the scale changes applied by
                            // DialogAnimationUpdateListener grow the popup out of the point just
                            // above the icon.
                            linkPrivacyDialog.emailPrivacyParent.setPivotX(linkPrivacyDialog.emailPrivacyParent.getWidth() / 2f);
                            linkPrivacyDialog.emailPrivacyParent.setPivotY(linkPrivacyDialog.emailPrivacyParent.getHeight());
                            // The popup is positioned but left GONE here, so it already has its
                            // place when it is later shown.
                            linkPrivacyDialog.emailPrivacyParent.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    CommonUtil.logException(e);
                }
                break;

            case 1:
                DailyRewardWallDialog dialog = (DailyRewardWallDialog) target;
                // The fragment is dismissed before code 3 is reported, and the field is cleared
                // afterwards so this dialog cannot invoke the same callback again.
                dialog.dismissFragment();
                DialogActionListener callback = dialog.resultCallback;
                if (callback != null) {
                    callback.invoke(3);
                }
                dialog.resultCallback = null;
                break;

            case 2:
                DailySpinWheelAction dailySpinWheelAction = (DailySpinWheelAction) target;
                dailySpinWheelAction.invoke();
                break;

            case 3:
                FirstTimeLaunchDialog firstTimeLaunchDialog = (FirstTimeLaunchDialog) target;
                if(firstTimeLaunchDialog.getActivity() == null)
                    return;
                // The dimension is read through the activity's resources, which is why a null
                // activity returns early above.
                int ad_width = (int) firstTimeLaunchDialog.getActivity().getResources().getDimension(R.dimen.dialog_medium_width);
                RelativeLayout.LayoutParams adLp = (RelativeLayout.LayoutParams) firstTimeLaunchDialog.rewardedVideoLayout.getLayoutParams();
                adLp.width = ad_width;
                firstTimeLaunchDialog.rewardedVideoLayout.setLayoutParams(adLp);
                break;
            case 4:
                ((FriendListFragmentDialog) target).emptyText.setVisibility(View.GONE);
                break;
            case 5: {
                LocalChallengeFragment fragment = (LocalChallengeFragment) target;

                // Start discovering rooms, then start the local game server
                LocalMultiplayer multiplayer = fragment.multiplayer;
                try {
                    multiplayer.discovery.start();
                    multiplayer.state = LocalMultiplayer.State.DISCOVERING;
                } catch (BindException e) {
                    CommonUtil.logException(e);
                    break;
                }

                // The server thread starts only once discovery has bound above. This branch is
                // posted 2000 ms after room creation.
                LocalMultiplayer hostMultiplayer = fragment.multiplayer;
                if (hostMultiplayer != null) {
                    GameServer gameServer = hostMultiplayer.gameServer;
                    (gameServer.serverThread = new Thread(new DeferredAction(gameServer, 26))).start();
                    hostMultiplayer.serverStarted = true;
                }
                break;
            }
            // default is grouped with case 6, so any id above 5 updates the bid dialog.
            default:
            case 6:
                MakeABidDialog dialog2 = (MakeABidDialog) target;
                dialog2.updateProgress();
                break;
        }

    }

}
