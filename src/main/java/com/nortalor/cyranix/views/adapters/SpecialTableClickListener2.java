/*
 * Another click listener visible only inside the adapters package.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;

class SpecialTableClickListener2 implements View.OnClickListener {

   @Override
   public final void onClick(View view) {
      throw null;
   }
}
