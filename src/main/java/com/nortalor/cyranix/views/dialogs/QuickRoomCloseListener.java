package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Close handler: sends null to listener in place of a bet key. It then calls dismiss() only when a
 * fragment manager exists and isStateSaved() is false.
 */
class QuickRoomCloseListener implements View.OnClickListener {
   public final BetSelectedDialogForQuickAndRandomRoom dialog;

   public QuickRoomCloseListener(BetSelectedDialogForQuickAndRandomRoom dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.listener != null) {
         this.dialog.listener.onResponse(null);
      }

      if(this.dialog.getFragmentManager() != null && !this.dialog.getFragmentManager().isStateSaved()) {
         this.dialog.dismiss();
      }

   }
}
