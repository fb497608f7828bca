/*
 * Click handler that dismisses the AutoPlayDialog it was built with, whatever view was clicked.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class AutoPlayOkListener implements View.OnClickListener {
   public final AutoPlayDialog dialog;

   public AutoPlayOkListener(AutoPlayDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
