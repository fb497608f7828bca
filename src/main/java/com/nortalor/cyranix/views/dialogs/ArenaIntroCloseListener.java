/*
 * Closes an ArenaInroDialog on any click, but only while the dialog is still attached to an
 * activity. Any exception raised while dismissing is printed and logged, not rethrown.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.rdb.util.CommonUtil;

class ArenaIntroCloseListener implements View.OnClickListener {
   public final ArenaInroDialog dialog;

   public ArenaIntroCloseListener(ArenaInroDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      try {
         if(this.dialog.getActivity() != null) {
            this.dialog.dismiss();
         }
      } catch (Exception e) {
         e.printStackTrace();
         CommonUtil.logException(e);
      }
   }
}
