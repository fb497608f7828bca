/*
 * Answers the saved-room question raised while a bet is being chosen. No closes the prompt and
 * starts a fresh match. Yes joins the saved room when CommonUtil reports enough coins for the bet;
 * otherwise it passes the bet to MainActivity.setRewardStartTime. Both answers do nothing once the
 * dialog has no context.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;

class BetSavedRoomListener implements SavedRoomDialog.SavedRoomDialogListener {
   public final BetSelectedDialog dialog;
   public final long bet;
   public final String roomName;

   public BetSavedRoomListener(BetSelectedDialog dialog, long bet, String roomName) {
      this.dialog = dialog;
      this.bet = bet;
      this.roomName = roomName;
   }

   @Override
   public void onNoClicked() {
      if(this.dialog.getContext() != null) {
         this.dialog.dismissSavedRoomDialog();
         this.dialog.startMatch();
      }

   }

   @Override
   public void onYesClicked() {
      if(this.dialog.getContext() != null) {
         if(CommonUtil.hasEnoughCoins(this.bet)) {
            this.dialog.dismissSavedRoomDialog();
            if(this.dialog.mainActivity != null) {
               // Passes the saved room name and the dialog's own roomName; a null mainActivity
               // skips the join, but the dialog is still dismissed below.
               this.dialog.mainActivity.joinSavedRoom(this.roomName, this.dialog.roomName);
            }

            this.dialog.dismissIfSafe();
         } else if(this.dialog.getActivity() != null) {
            ((MainActivity)this.dialog.getActivity()).setRewardStartTime(this.bet);
         }
      }

   }
}
