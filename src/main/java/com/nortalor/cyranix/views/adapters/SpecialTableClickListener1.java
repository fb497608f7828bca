/*
 * A click listener that only classes in the adapters package can use.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;

class SpecialTableClickListener1 implements View.OnClickListener {

   @Override
   public final void onClick(View view) {
      throw null;
   }
}
