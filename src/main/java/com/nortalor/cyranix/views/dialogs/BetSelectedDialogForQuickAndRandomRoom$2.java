package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Close handler: sends null to listener in place of a bet key. It then calls R0 only when a
 * fragment manager exists and J() is false.
 */
class BetSelectedDialogForQuickAndRandomRoom$2 implements View.OnClickListener {
   public final BetSelectedDialogForQuickAndRandomRoom dialog;

   public BetSelectedDialogForQuickAndRandomRoom$2(BetSelectedDialogForQuickAndRandomRoom dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.listener != null) {
         this.dialog.listener.onResponse(null);
      }

      if(this.dialog.getFragmentManager() != null && !this.dialog.getFragmentManager().J()) {
         this.dialog.R0(false, false);
      }

   }
}
