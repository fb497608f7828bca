/*
 * Click handler that dismisses its AutoPlayDialog on any click, with no attachment or state check
 * first.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class AutoPlayRootDismissListener implements View.OnClickListener {
   public final AutoPlayDialog dialog;

   public AutoPlayRootDismissListener(AutoPlayDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
